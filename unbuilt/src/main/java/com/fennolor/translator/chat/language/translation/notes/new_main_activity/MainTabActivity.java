/*
 * Sets up the main tabbed screen: two activity-result launchers are registered while the object is
 * built, then a window-insets listener is installed and a shared update component is fetched or
 * created once under the ViewFinder class lock. The update manager from that component asks the
 * update service about this app's package. Without a service connection that request fails at
 * once; with one, it is posted to the connector's handler and finishes through a completion
 * source, and only a success reaches an ActivityAction. Last, a TabLayout and a ViewPager2 are
 * linked by hand: the mediator attaches only after the pager has an adapter, listeners keep tabs
 * and pages in step, and tabs are then built and the current one selected.
 */
package com.fennolor.translator.chat.language.translation.notes.new_main_activity;

import compat.ViewCompat;
import compat.ViewCompat2;
import app.core.PlayCoreFactory;
import contracts.ResultContract;
import logging.PlayLogger;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;
import activityresult.ActivityLauncher;
import component.UpdateComponent;
import ipc.LazyProvider;
import ipc.ServiceConnector;
import java.util.ArrayList;
import java.util.WeakHashMap;
import observers.PagerDataObserver;
import tabs.TabLayoutMediator;
import tabs.TabLayoutOnPageChangeCallback;
import update.UpdateManager;
import update.UpdateService;
import update.UpdateTask;
import update.ViewFinder;
import android.util.Log;

  /**
   * Both launchers are registered as field initialisers, so this happens at construction, before
   * onCreate.
   */
  public final ActivityLauncher updateLauncher =
      (ActivityLauncher) p(new ResultContract(7), new MainTabCallback(this, 0));

  public final ActivityLauncher secondLauncher =
      (ActivityLauncher) p(new ResultContract(6), new MainTabCallback(this, 5));

                WeakHashMap viewMap = ViewCompat.a;
                ViewCompat2.setWindowInsetsListener(findViewById, insetsCallback);

                UpdateComponent updateComponent;
                // Creates the shared update component only once, under the class lock, so
                // concurrent callers get one instance.
                synchronized (ViewFinder.class) {
                  if (ViewFinder.instance == null) {
                    Context applicationContext = getApplicationContext();
                    // The application context is preferred so the singleton does not hold this
                    // activity. It falls back to this only when that context is null.
                    Context context = applicationContext == null ? this : applicationContext;
                    PlayCoreFactory factory = new PlayCoreFactory(context, 6);
                    ViewFinder.instance = new UpdateComponent(factory);
                  }
                  updateComponent = ViewFinder.instance;
                }

                /**
                 * The manager comes from a lazy provider on the shared component; when it yields
                 * null the whole update check is skipped, but tab setup below still runs.
                 */
                UpdateManager manager = (UpdateManager) ((LazyProvider) updateComponent.managerProvider).get();
                this.updateManager = manager;
                if (manager != null) {
                  // The request names this app's own package, so the service reports on this app's
                  // update state.
                  String packageName = manager.context.getPackageName();
                  UpdateService updateService = manager.service;
                  ServiceConnector connector = updateService.connection;
                  Task updateInfoTask;
                  // Without a service connection the request fails at once with
                  // InstallException(-9). Error level (6) is logged only if loggable.
                  if (connector == null) {
                    Object[] objArr = {-9};
                    PlayLogger logger = UpdateService.logger;
                    logger.getClass();
                    if (Log.isLoggable("PlayCore", 6)) {
                      Log.e("PlayCore", PlayLogger.format(logger.prefix, "onError(%d)", objArr));
                    }
                    updateInfoTask = Tasks.forException(new InstallException(-9));
                  } else {
                    Object[] objArr2 = {packageName};
                    UpdateService.logger.info("requestUpdateInfo(%s)", objArr2);
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                    // The request is wrapped in a dispatch task posted to the connector's handler.
                    // The returned task completes through the shared completion source.
                    UpdateTask request =
                        new UpdateTask(updateService, taskCompletionSource, packageName, taskCompletionSource);
                    UpdateTask dispatch =
                        new UpdateTask(connector, taskCompletionSource, taskCompletionSource, request, 2);
                    connector.getHandler().post(dispatch);
                    updateInfoTask = taskCompletionSource.getTask();
                  }

                  if (updateInfoTask != null) {
                    ActivityAction onUpdateInfo = new ActivityAction(this, 11);

                    // Only success is handled; a failed update lookup does nothing here.
                    updateInfoTask.addOnSuccessListener(new GenericDispatcher(onUpdateInfo, 10));
                  }
                }

                TabLayoutMediator mediator =
                    new TabLayoutMediator(tabLayout, viewPager2, tabConfig);
                // The mediator is attached inline. It throws if already attached or if the pager
                // has no adapter, so setAdapter must come first.
                if (mediator.attached) {
                  throw new IllegalStateException("TabLayoutMediator is already attached");
                }
                if ((mediator.adapter = viewPager2.getAdapter()) == null) {
                  throw new IllegalStateException(
                      "TabLayoutMediator attached before ViewPager2 has an adapter");
                }
                /**
                 * The flag is set before any callbacks are wired, so a second attach throws even
                 * if the wiring below fails partway.
                 */
                mediator.attached = true;

                TabLayoutOnPageChangeCallback pageChangeCallback =
                    new TabLayoutOnPageChangeCallback(tabLayout);
                ((ArrayList) viewPager2.e0.b).add(pageChangeCallback);

                /**
                 * This listener is given viewPager2, which closes the two-way link between tab
                 * selections and pager pages.
                 */
                tabLayout.a(new TabSelectedListener(viewPager2, 2));

                /**
                 * Registering on the adapter's observable lets the mediator respond to adapter
                 * data changes after this first population.
                 */
                PagerDataObserver dataObserver = new PagerDataObserver(mediator, 1);
                mediator.adapter.X.registerObserver(dataObserver);

                /**
                 * Tabs are filled from the adapter only once all links are in place, and the
                 * selection on the next line needs these tabs to exist.
                 */
                mediator.populateTabsFromPagerAdapter();
                // Selects the tab for the pager's current page with zero offset.
                tabLayout.m(viewPager2.getCurrentItem(), 0.0f, true, true, true);
