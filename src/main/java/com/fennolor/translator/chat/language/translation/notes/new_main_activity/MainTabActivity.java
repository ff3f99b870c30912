/*
 * Builds the main tabbed screen. It inflates and checks the required views, binds a ViewPager2 to
 * MainPagerAdapter through TabLayoutMediator, and wires the menu, premium and favourites buttons.
 * During onCreate it also requests app-update info, may create an AppOpenManager, opens a
 * BillingConnection, starts or stops the clipboard service from a stored flag, and preloads an
 * interstitial when online. Back returns to the first tab, or from there shows an exit dialog or
 * an interstitial whose close callback runs afterwards. onStop unregisters the install listener
 * and onDestroy releases billing. The exit dialog and the menu dialog both reuse the notesDialog
 * field.
 */
package com.fennolor.translator.chat.language.translation.notes.new_main_activity;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.startup.BaseActivity;

import ads.interstitial.InterstitialManager;

import app.sheet.NotesDialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import bindings.MenuDialogBinding;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.handle_all_admob_ads.applovin_admob_inter.AppOpenManager;
import com.fennolor.translator.chat.language.translation.notes.myclasses_wisdom.ApplicationClass;
import com.fennolor.translator.chat.language.translation.notes.sevices_wisdom.MyAuto_Clipboard_Service;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.listener.GenericDispatcher;

import app.support.DispatchingCallback;

import app.dispatch.ProductQueryBuilder;

import actions.ActivityAction;

import app.purchase.BillingConnection;

import maintab.InstallStateListener;
import maintab.ItemClickHandler;
import maintab.MainPagerAdapter;
import maintab.MainTabCallback;
import maintab.TabSelectedListener;

import views.ViewFinder;

import util.ActivityMainTabBinding;

import app.settings.AppSettings;
import app.support.ConsentHelper;
import app.support.TranslatorUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MainTabActivity extends BaseActivity {
  public static final int mode = 0;

  public ActivityMainTabBinding viewBinding;
  public BillingConnection billingConnection;
  /**
   * Holds whichever dialog was built last, either the exit dialog or the menu. Each builder
   * replaces it with a new NotesDialog.
   */
  public NotesDialog notesDialog;
  /**
   * Created with the activity. onStop unregisters it from updateManager.
   */
  public final InstallStateListener installListener = new InstallStateListener(this);
  public AppUpdateManager updateManager;
  /**
   * Result launchers must be registered before the activity reaches STARTED. Registering them in
   * field initializers meets that rule.
   */
  public final ActivityResultLauncher<IntentSenderRequest> updateLauncher =
      registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new MainTabCallback(this, 0));

  public final ActivityResultLauncher<Intent> secondLauncher =
      registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainTabCallback(this, 5));

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    EdgeToEdge.enable(this);

    View inflate = getLayoutInflater().inflate(R.layout.activity_main_tab, null, false);
    int missingId = R.id.menu_button;
    LinearLayout menuButton = ViewFinder.findChildViewById(R.id.menu_button, inflate);
    if (menuButton != null) {
      RelativeLayout rootLayout = (RelativeLayout) inflate;
      missingId = R.id.favourites_button;
      LinearLayout favouritesButton = ViewFinder.findChildViewById(R.id.favourites_button, inflate);
      if (favouritesButton != null) {
        missingId = R.id.premium_button;
        LinearLayout premiumButton = ViewFinder.findChildViewById(R.id.premium_button, inflate);
        if (premiumButton != null) {
          missingId = R.id.tab_layout;
          TabLayout tabs = ViewFinder.findChildViewById(R.id.tab_layout, inflate);
          if (tabs != null) {
            missingId = R.id.toolbar;
            // The toolbar is only checked for presence. It is not kept in the binding.
            if ((RelativeLayout) ViewFinder.findChildViewById(R.id.toolbar, inflate) != null) {
              missingId = R.id.view_pager;
              ViewPager2 pager = ViewFinder.findChildViewById(R.id.view_pager, inflate);
              if (pager != null) {
                // rootLayout fills both the root slot and the slot after the menu button.
                viewBinding = new ActivityMainTabBinding(rootLayout, menuButton, rootLayout, favouritesButton, premiumButton, tabs, pager);
                setContentView(rootLayout);

                // creative_framelayout is not part of the binding, so it is looked up after
                // setContentView has attached the layout.
                View findViewById = findViewById(R.id.creative_framelayout);
                DispatchingCallback insetsCallback = new DispatchingCallback(29);
                ViewCompat.setOnApplyWindowInsetsListener(findViewById, insetsCallback);

                com.bumptech.glide.ToastsAndEvents.logEvent(this, "MainTabCreate");

                // If the status-bar setup fails, the error is ignored and the screen still loads.
                try {
                  setFullScreen();
                } catch (Exception e) {
                }

                try {
                  Intent intent = getIntent();

                  Bundle extras = intent.getExtras();
                  if (extras != null) {
                    // An absent "text" gives "", which overwrites any earlier value.
                    TranslatorUtils.pendingInputText = extras.getString("text", "");
                  }
                } catch (Exception e) {
                }

                // The update check is asynchronous. On success, GenericDispatcher passes the
                // result to ActivityAction code 11.
                AppUpdateManager manager = AppUpdateManagerFactory.create(this);
                this.updateManager = manager;
                if (manager != null) {
                  Task updateInfoTask = manager.getAppUpdateInfo();
                  if (updateInfoTask != null) {
                    ActivityAction onUpdateInfo = new ActivityAction(this, 11);

                    updateInfoTask.addOnSuccessListener(new GenericDispatcher(onUpdateInfo, 10));
                  }
                }


                try {
                  ApplicationClass applicationClass = ApplicationClass.getInstance();

                  applicationClass.getClass();
                  // The flag is set to true before the purchase check. A later onCreate that finds
                  // it still true skips creating another AppOpenManager. Purchased users never get
                  // one.
                  if (!applicationClass.isInForeground) {
                    applicationClass.isInForeground = true;

                    AppSettings instance =
                        AppSettings.getInstance(applicationClass);
                    instance.getClass();
                    if (!AppSettings.isAppPurchased()) {

                      AppSettings openAdSettings =
                          AppSettings.getInstance(applicationClass);
                      ConsentHelper openAdConsent =
                          ConsentHelper.getInstance(
                              applicationClass);
                      new AppOpenManager(applicationClass, openAdSettings, openAdConsent);
                    }
                  }
                } catch (Exception e) {
                }

                try {
                  TranslatorUtils.buildFilteredLanguages();
                } catch (Exception e) {
                }

                ProductQueryBuilder activityFirstLaunch =
                    new ProductQueryBuilder(this, 21);

                // The connection is kept in a field so that onDestroy can release it.
                BillingConnection billingConnection2 =
                    new BillingConnection(this, activityFirstLaunch);
                this.billingConnection = billingConnection2;

                MainPagerAdapter mainPagerAdapter =
                    new MainPagerAdapter(this);
                ActivityMainTabBinding activityMainBinding = viewBinding;
                if (activityMainBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                ((ViewPager2) activityMainBinding.viewPager)
                    .setAdapter(mainPagerAdapter);

                ActivityMainTabBinding activityMainBinding2 = viewBinding;
                if (activityMainBinding2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                TabLayout tabLayout = (TabLayout) activityMainBinding2.tabLayout;
                ViewPager2 viewPager2 = (ViewPager2) activityMainBinding2.viewPager;
                MainTabCallback tabConfig = new MainTabCallback(this, 6);

                // attach() links tabs to pages. tabConfig (code 6) is called for each tab as it is
                // created.
                new TabLayoutMediator(tabLayout, viewPager2, tabConfig).attach();

                activityMainBinding2 = viewBinding;
                if (activityMainBinding2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                ((LinearLayout) activityMainBinding2.menuButton)
                    .setOnClickListener(new ItemClickHandler(this, 11));

                activityMainBinding2 = viewBinding;
                if (activityMainBinding2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                ((LinearLayout) activityMainBinding2.premiumButton)
                    .setOnClickListener(new ItemClickHandler(this, 12));

                activityMainBinding2 = viewBinding;
                if (activityMainBinding2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                ((LinearLayout) activityMainBinding2.favouritesButton)
                    .setOnClickListener(new ItemClickHandler(this, 13));

                // The clipboard service follows the "boolValue" preference. true starts it; false
                // or an absent key stops it. Any exception is swallowed.
                try {
                  AppSettings clipboardSettings = purchaseHelper;
                  clipboardSettings.getClass();
                  if (AppSettings.prefs
                      .getBoolean("boolValue", false)) {

                    startService(
                        new Intent(baseActivity,
                            MyAuto_Clipboard_Service.class));
                  } else {
                    stopService(
                        new Intent(baseActivity,
                            MyAuto_Clipboard_Service.class));
                  }
                } catch (Exception e2) {
                }

                activityMainBinding2 = viewBinding;
                if (activityMainBinding2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                ((TabLayout) activityMainBinding2.tabLayout)
                    .addOnTabSelectedListener(new TabSelectedListener(this, 0));

                InterstitialManager interstitialManager = InterstitialManager.instance;
                AppSettings appSettings = purchaseHelper;
                Intrinsics.checkNotNullExpressionValue(appSettings, "sharedPrefClass");
                // The interstitial is preloaded only while a network connection exists.
                if (ConsentHelper.getInstance(this).hasNetworkConnection()) {
                  InterstitialManager.loadAdIfNeeded(appSettings, this);
                }

                // optionT1 is reset only after onCreate has finished successfully.
                TranslatorUtils.optionT1 = false;
                return;
              }
            }
          }
        }
      }
    }
    // Reached only when one of the required views was null. missingId names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
  }

  /**
   * Sets a white status bar with dark (light-status-bar) icons. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
   * must be set and FLAG_TRANSLUCENT_STATUS cleared, otherwise setStatusBarColor has no effect.
   */
  private void setFullScreen() {
    Window window2 = getWindow();
    Intrinsics.checkNotNullExpressionValue(window2, "getWindow(...)");

    window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window2.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window2.getDecorView()
        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    window2.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
  }

  /**
   * The field is set to null after release, so a repeated call does nothing.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
    BillingConnection billingConnection2 = billingConnection;
    if (billingConnection2 != null) {
      if (billingConnection2 != null) {
        billingConnection2.release();
      }
      billingConnection = null;
    }
  }

  /**
   * The listener is unregistered before super.onStop(), and the unregister call is synchronized on
   * the manager object.
   */
  @Override
  public final void onStop() {
    AppUpdateManager manager = updateManager;
    if (manager != null) {
      InstallStateListener listener = installListener;

      synchronized (manager) {
        manager.unregisterListener(listener);
      }
    }
    super.onStop();
  }

  /**
   * From any tab other than 0, back moves to tab 0 and stops there. On tab 0, it either shows the
   * exit dialog or runs the ad or close path below.
   */
  @Override
  public final void handleBack() {
    ActivityMainTabBinding activityMainBinding = viewBinding;
    if (activityMainBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    int currentItem = ((ViewPager2) activityMainBinding.viewPager).getCurrentItem();
    if (currentItem != 0) {
      ActivityMainTabBinding activityMainBinding2 = viewBinding;
      if (activityMainBinding2 != null) {
        ((ViewPager2) activityMainBinding2.viewPager)
            .setCurrentItem(0);
        return;
      }
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    // The dialog with rate and cancel buttons is shown when no interstitial is loaded or the exit flag
    // is false.
    if (InterstitialManager.interstitialAd == null || !TranslatorUtils.interstitialExitFeatureDialogEnable) {
      notesDialog = new NotesDialog(this);

      View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null, false);


      int missingId = R.id.creative_pop_cancel;
      TextView cancelButton =
          (TextView) ViewFinder.findChildViewById(R.id.creative_pop_cancel, dialogView);
      if (cancelButton != null) {
        missingId = R.id.creative_pop_rate;
        TextView rateButton = (TextView) ViewFinder.findChildViewById(R.id.creative_pop_rate, dialogView);
        if (rateButton != null) {
          missingId = R.id.creative_pop2_title;
          TextView titleText =
              (TextView) ViewFinder.findChildViewById(R.id.creative_pop2_title, dialogView);
          if (titleText != null) {
            LinearLayout dialogLayout = (LinearLayout) dialogView;
            titleText.setText(getString(R.string.exit_title));

            // Rate and cancel use ItemClickHandler codes 9 and 10.
            rateButton.setOnClickListener(
                new ItemClickHandler(this, 9));

            cancelButton.setOnClickListener(
                new ItemClickHandler(this, 10));

            NotesDialog notesDialog = this.notesDialog;
            if (notesDialog != null) {
              notesDialog.setContentView(dialogLayout);
            }

            // The window background is made transparent, so only dialogLayout is drawn.
            Dialog notesdialog = this.notesDialog;
            if ((notesdialog != null ? notesdialog.getWindow() : null) != null) {
              Dialog notesdialog2 = this.notesDialog;
              Window dialogWindow = (notesdialog2 != null) ? notesdialog2.getWindow() : null;
              Intrinsics.checkNotNull(dialogWindow);
              dialogWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
            }

            NotesDialog notesdialog3 = this.notesDialog;
            if (notesdialog3 != null) {
              notesdialog3.setCanceledOnTouchOutside(true);
            }

            Dialog notesdialog4 = this.notesDialog;
            if (notesdialog4 != null) {
              notesdialog4.show();
            }

            return;
          }
        }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
    }

    // This path is reached only when an interstitial is loaded and the exit-feature flag is true.
    com.bumptech.glide.ToastsAndEvents.logEvent(this, "Lang_Change_Click");
    AppSettings appSettings = purchaseHelper;
    Intrinsics.checkNotNullExpressionValue(appSettings, "sharedPrefClass");

    MainTabCallback closeCallback = new MainTabCallback(this, 3);
    // Purchased users, or those with optionS1 or optionR1 set, skip the ad and get closeCallback
    // at once.
    if (AppSettings.isAppPurchased() || TranslatorUtils.optionS1 || TranslatorUtils.optionR1) {
      closeCallback.onAdClosed();
      return;
    }
    if (InterstitialManager.interstitialAd != null) {
      // Before showing, the counter is reset and the manager disabled. closeCallback runs when the ad closes.
      TranslatorUtils.counter = 0;
      InterstitialManager.disabled = true;
      InterstitialManager.closeListener = closeCallback;

      // InterstitialManager.show is given purchaseHelper, the same settings object used when the
      // ad was loaded.
      InterstitialManager.show(appSettings, this);
      return;
    }
    closeCallback.onAdClosed();
    return;
  }

  /**
   * Any exception while building or showing the menu is swallowed, so a failure simply shows no
   * menu.
   */
  public final void showMenuDialog() {
    try {
      notesDialog = new NotesDialog(this);
      MenuDialogBinding binding = MenuDialogBinding.inflate(LayoutInflater.from(this));

      purchaseHelper.getClass();
      boolean isPurchased = AppSettings.isAppPurchased();

      // Premium is hidden only when the user has purchased and is offline. In all other cases it
      // keeps the layout's own visibility.
      if (isPurchased && !ConsentHelper.getInstance(this).hasNetworkConnection()) {
        binding.menuPremium.setVisibility(View.GONE);
      }

      // Each menu row gets ItemClickHandler with its own code, 0 to 7. The switch uses 8.
      binding.menuNotes.setOnClickListener(new ItemClickHandler(this, 0));
      binding.menuPremium.setOnClickListener(new ItemClickHandler(this, 1));
      binding.menuTodo.setOnClickListener(new ItemClickHandler(this, 2));
      binding.menuSettings.setOnClickListener(new ItemClickHandler(this, 3));
      binding.menuLanguage.setOnClickListener(new ItemClickHandler(this, 4));
      binding.menuPrivacy.setOnClickListener(new ItemClickHandler(this, 5));
      binding.menuShare.setOnClickListener(new ItemClickHandler(this, 6));
      binding.menuRate.setOnClickListener(new ItemClickHandler(this, 7));

      // The clipboard row is shown only below Android 10 (API 29).
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        binding.menuClipboardRow.setVisibility(View.GONE);
      } else {
        binding.menuClipboardRow.setVisibility(View.VISIBLE);
      }

      purchaseHelper.getClass();

      // The switch shows the same "boolValue" flag that onCreate uses to start or stop the
      // clipboard service.
      binding.menuClipboardSwitch.setChecked(AppSettings.prefs.getBoolean("boolValue", false));
      binding.menuClipboardSwitch.setOnClickListener(new ItemClickHandler(this, 8));

      if (notesDialog != null) {
        notesDialog.setContentView(binding.root);
      }

      Dialog dialog = notesDialog;
      if (dialog != null && dialog.getWindow() != null) {
        Window dialogWindow = notesDialog.getWindow();
        Intrinsics.checkNotNull(dialogWindow);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
      }

      if (notesDialog != null) {
        notesDialog.setCanceledOnTouchOutside(true);
      }

      if (notesDialog != null) {
        notesDialog.show();
      }
    } catch (Exception e) {
    }
  }

}
