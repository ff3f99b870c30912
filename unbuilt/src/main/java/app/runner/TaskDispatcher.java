package app.runner;

import app.assign.AssignmentFuture;
import app.billing.BillingCallback;
import app.billing.BillingQuery;
import app.camera.DbExecutor;
import app.camera.ReceiverHolder;
import app.camera.SurfaceEvent;
import app.camera.SurfaceRequest;
import app.camera.CameraPipeline;
import app.camera.core.ResultDispatcher;
import app.camera.result.ResultConsumer;
import app.cards.CardHolder;
import app.cards.source.CardSource;
import app.capture.CaptureSpec;
import app.common.ListenerRegistry;
import app.common.PendingSurface;
import app.core.TaskRegistry;
import app.core.TransportFactory;
import app.crashlytics.report.ReportSender;
import app.dispatch.MultiTaskHandler;
import app.dispatch.ActionHandle;
import app.docx.DocxTextExtractor;
import app.docx.TextExtractionTask;
import app.fonts.FontCallback;
import app.futures.FutureUtil;
import app.items.ItemListener;
import app.lifecycle.ForegroundState;
import app.lifecycle.ForegroundTracker;
import app.lifecycle.StateEvent;
import app.network.NetworkResponse;
import app.preview.PreviewConfig;
import app.preview.PreviewController;
import app.preview.PreviewSurfaceCallback;
import app.prefs.PrefsHolder;
import app.priority.Priority;
import app.scheduling.TaskHost;
import app.selection.SelectionHolder;
import app.surface.SurfaceCallback;
import app.surface.SurfaceUtils;
import app.threading.MainThreadExecutor;
import app.trace.TraceConfig;
import app.util.ActionRunnable;
import app.util.ListenerBinding;
import app.util.RowMapper;
import app.work.store.WorkState;
import app.work.store.WorkStore;
import app.work.util.ExecutionGuard;
import app.work.util.WorkTagUtil;
import app.work.worker.WorkListener;
import app.work.worker.WorkQueue;
import app.work.worker.WorkerRecord;
import app.work.worker.WorkerState;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.util.ArrayMap;
import android.view.Surface;
import androidx.camera.view.PreviewView;
import androidx.work.impl.WorkDatabase;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.metrics.AppStartTrace;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import app.camera.CameraRuntime;
import app.camera.provider.CameraProvider;
import app.camera.config.CameraConfigHolder;
import app.camera.core.CameraInfo;
import app.camera.core.CameraInfoSource;
import app.image.ImageOptions;
import app.image.ImageOptionsBuilder;
import app.image.ScaleTransform;
import app.image.ScaleType;
import app.util.KotlinUtils;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import java.util.Iterator;
        // Kinds 0 to 28 have their own branches. Any other value falls to default, which expects a
        // TaskHost target and a ResultDispatcher payload.
            case 0:
                ActivityResultCallback activityResultCallback = (ActivityResultCallback) target;
                MainThreadExecutor mainThreadExecutor = activityResultCallback.executor;
                ViewEventListener viewEventListener = (ViewEventListener) payload;
                // The output surface is keyed by its listener so it can be found again by that
                // listener.
                Surface outputSurface = viewEventListener.getSurface(mainThreadExecutor, new SurfaceCallback(1, activityResultCallback, viewEventListener));
                activityResultCallback.surfaceHandle.setSurface(outputSurface);
                activityResultCallback.surfaces.put(viewEventListener, outputSurface);
                return;
            case 1:
                ActivityResultCallback activityResultCallback2 = (ActivityResultCallback) target;
                // Counts surfaces in flight. SurfaceReleaseConsumer decrements it once the
                // provided surface is released, so every pass through here must reach
                // provideSurface.
                activityResultCallback2.pendingCount++;
                SurfaceHandle surfaceHandle = activityResultCallback2.surfaceHandle;
                SurfaceUtils.setAttached(surfaceHandle.owner, true);
                SurfaceUtils.clear(surfaceHandle.target);
                SurfaceTexture surfaceTexture = new SurfaceTexture(surfaceHandle.textureId);
                SurfaceRequest surfaceRequest = (SurfaceRequest) payload;
                // The texture buffer is sized to the request, so frames match the requested
                // resolution.
                surfaceTexture.setDefaultBufferSize(surfaceRequest.size.getWidth(), surfaceRequest.size.getHeight());
                Surface surface2 = new Surface(surfaceTexture);
                MultiTaskHandler multiTaskHandler = new MultiTaskHandler(17, activityResultCallback2, surfaceRequest);
                MainThreadExecutor mainThreadExecutor2 = activityResultCallback2.executor;
                surfaceRequest.registerCallback(mainThreadExecutor2, multiTaskHandler);
                // The consumer takes ownership of the texture and surface created above and
                // releases both when the request is done.
                surfaceRequest.provideSurface(surface2, mainThreadExecutor2, new SurfaceReleaseConsumer(activityResultCallback2, surfaceRequest, surfaceTexture, surface2));
                // Frames from this texture are reported to the callback object itself.
                surfaceTexture.setOnFrameAvailableListener(activityResultCallback2, activityResultCallback2.frameListener);
                return;
            case 2:
                ViewEventListener viewEventListener2 = (ViewEventListener) payload;
                // Throws NullPointerException on a null payload before the reference is read, so
                // no event with a null listener is built.
                viewEventListener2.getClass();
                ((ResultConsumer) ((AtomicReference) target).get()).accept(new SurfaceEvent(viewEventListener2));
                return;
            case 5:
                PreviewController previewController = (PreviewController) target;
                previewController.pendingCount++;
                SurfaceRequest surfaceRequest2 = (SurfaceRequest) payload;
                PreviewConfig previewConfig = previewController.config;
                SurfaceUtils.setAttached(previewConfig.mainSurface, true);
                SurfaceUtils.clear(previewConfig.mainTarget);
                boolean frontCamera = surfaceRequest2.isFrontCamera;
                // The texture id depends on lens facing. Front and back use separate textures.
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(frontCamera ? previewConfig.frontTextureId : previewConfig.backTextureId);
                surfaceTexture2.setDefaultBufferSize(surfaceRequest2.size.getWidth(), surfaceRequest2.size.getHeight());
                Surface surface3 = new Surface(surfaceTexture2);
                surfaceRequest2.provideSurface(surface3, previewController.executor, new PreviewSurfaceCallback(previewController, surfaceTexture2, surface3));
                // Only the back texture gets a frame listener. The front path stores its texture
                // and returns without one.
                if (frontCamera) {
                    previewController.frontTexture = surfaceTexture2;
                    return;
                }
                previewController.backTexture = surfaceTexture2;
                surfaceTexture2.setOnFrameAvailableListener(previewController, previewController.frameListener);
                return;
            case 6:
                PreviewController previewController2 = (PreviewController) target;
                MainThreadExecutor mainThreadExecutor3 = previewController2.executor;
                ViewEventListener viewEventListener3 = (ViewEventListener) payload;
                Surface outputSurface2 = viewEventListener3.getSurface(mainThreadExecutor3, new SurfaceCallback(2, previewController2, viewEventListener3));
                previewController2.config.setSurface(outputSurface2);
                previewController2.surfaces.put(viewEventListener3, outputSurface2);
                return;
            case 7:
                ReportSender reportSender = (ReportSender) target;
                reportSender.getClass();
                try {
                    // Any scheduling failure is swallowed, and the latch is counted down either
                    // way. A thread waiting on it is released even when sending fails.
                    Priority priority = Priority.HIGHEST;
                    MultiTypeHolder multiTypeHolder = reportSender.transport;
                    TransportFactory transportFactory = ((TransportFactory) multiTypeHolder.primary).withPriority(priority);
                    TaskRegistry.instance().scheduler.schedule(transportFactory, 1);
                } catch (Exception unused) {
                }
                ((CountDownLatch) payload).countDown();
                return;
            case 8:
                HashSet hashSet = new HashSet();
                SelectionHolder selectionHolder = (SelectionHolder) target;
                if (selectionHolder != null) {
                    hashSet.addAll(selectionHolder.items);
                }
                CameraPipeline cameraPipeline = ((ReceiverHolder) payload).pipeline;
                cameraPipeline.getClass();
                return;
            case 9:
                WorkQueue workQueue = (WorkQueue) target;
                WorkState workState = (WorkState) payload;
                // Listeners are called while the queue lock is held, so each notification sees one
                // fixed set of listeners.
                synchronized (workQueue.lock) {
                    Iterator it = workQueue.listeners.iterator();
                    while (it.hasNext()) {
                        ((WorkListener) it.next()).onStateChanged(workState, false);
                    }
                }
                return;
            case 10:
                ((PreviewView) ((ProductQueryBuilder) target).owner).n0.d((SurfaceRequest) payload);
                return;
            case 11:
                PendingSurface pendingSurface = (PendingSurface) target;
                SurfaceRequest surfaceRequest3 = pendingSurface.request;
                // The pending request is cleared only if it is the very instance that finished. A
                // newer request stored meanwhile is left alone.
                if (surfaceRequest3 != null && surfaceRequest3 == ((SurfaceRequest) payload)) {
                    pendingSurface.request = null;
                    pendingSurface.surface = null;
                }
                AssignmentFuture assignmentFuture = pendingSurface.assignment;
                // Any outstanding assignment is cancelled whether or not the request matched.
                if (assignmentFuture != null) {
                    assignmentFuture.cancel();
                    pendingSurface.assignment = null;
                    return;
                }
                return;
            case 12:
                ((CardHolder) ((CardSource) target).owner).dispatch((WorkerState) payload, 3);
                return;
            case 14:
                // Every listener receives the same response body, in list order.
                for (ItemListener itemListener : (List<ItemListener>) target) {
                    itemListener.onItem(((NetworkResponse) payload).body);
                }
                return;
            case 15:
                ListenerBinding listenerBinding = (ListenerBinding) target;
                ActionHandle actionHandle = (ActionHandle) payload;
                ActionRunnable actionRunnable = new ActionRunnable(1, actionHandle, listenerBinding);
                listenerBinding.executor.execute(actionRunnable);
                return;
            case 18:
                WorkDatabase workDatabase = (WorkDatabase) target;
                WorkStore workStore = workDatabase.w();
                workStore.getClass();
                // Each string the query returns is added as a tag on the record.
                Iterator tagIterator = ((List) DbExecutor.query(workStore.database, true, false, new RowMapper(14))).iterator();
                while (tagIterator.hasNext()) {
                    WorkTagUtil.addTag((WorkerRecord) payload, (String) tagIterator.next());
                }
                return;
            case 19:
                // The record is tagged with the string form of its UUID.
                String workId = ((UUID) payload).toString();
                KotlinUtils.checkNotNullExpressionValue(workId, "toString(...)");
                WorkTagUtil.addTag((WorkerRecord) target, workId);
                return;
            case 20:
                Runnable runnable = (Runnable) payload;
                ExecutionGuard executionGuard = (ExecutionGuard) target;
                executionGuard.getClass();
                // The guard is released in finally, so it is freed even when the task throws.
                try {
                    runnable.run();
                    return;
                } finally {
                    executionGuard.release();
                }
            // Same run-then-release as kind 20, but here target is the runnable and payload is the
            // guard.
            case 21:
                ((BillingCallback) target).handle((Intent) payload);
                return;
            case 22:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
                BillingQuery billingQuery = (BillingQuery) target;
                try {
                    // The completion source gets either the query result or the thrown exception,
                    // never both from this path.
                    taskCompletionSource.setResult(billingQuery.execute());
                    return;
                } catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                    return;
                }
            case 24:
                PrefsHolder prefsHolder = (PrefsHolder) target;
                Context context = (Context) payload;
                // Preferences are opened once. A null context leaves them null, so a later run can
                // still open them.
                if (prefsHolder.prefs == null && context != null) {
                    prefsHolder.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                return;
            case 25:
                ((FontCallback) target).onFontRetrieved((Typeface) payload);
                return;
            case 26:
                Runnable runnable2 = (Runnable) target;
                ExecutionGuard executionGuard2 = (ExecutionGuard) payload;
                try {
                    runnable2.run();
                    return;
                } finally {
                    executionGuard2.release();
                }
            case 27:
                TraceConfig traceConfig = AppStartTrace.v0;
                AppStartTrace appStartTrace = (AppStartTrace) target;
                appStartTrace.getClass();
                appStartTrace.Y.c((ForegroundState) ((ForegroundTracker) payload).getState(), StateEvent.FOREGROUND_BACKGROUND);
                return;
            case 28:
                TaskHost taskHost = (TaskHost) target;
                // The timeout is read once, when the extraction task is built.
                long timeout = taskHost.getTimeout();
                FutureUtil.addCallback(DocxTextExtractor.extract(new TextExtractionTask(taskHost, timeout)), (CaptureSpec) payload);
                return;
            default:
                // The dispatcher is removed from both the listener set and the callback map so
                // neither keeps a stale entry.
                ListenerRegistry listenerRegistry = ((TaskHost) target).registry;
                ((HashSet) listenerRegistry.listeners).remove((ResultDispatcher) payload);
                ((ArrayMap) listenerRegistry.callbacks).remove((ResultDispatcher) payload);
                return;

    /**
     * Always kind 2. The listener becomes the payload and the reference becomes the target, the
     * reverse of the argument order.
     */
    public TaskDispatcher(ViewEventListener viewEventListener, AtomicReference atomicReference) {
        this.kind = 2;
        this.payload = viewEventListener;
        this.target = atomicReference;
    }

                wisdomCameraFragment.lensFacing = facing;
                CameraProvider cameraProvider3 = wisdomCameraFragment.cameraProvider;
                Boolean noCameras = null;
                // With a null provider, noCameras stays null and the check below throws.
                if (cameraProvider3 != null) {
                    CameraConfigHolder configHolder = cameraProvider3.configHolder;
                    Trace.beginSection(com.bumptech.glide.d_2.q("CX:getAvailableCameraInfos"));
                    ArrayList cameraInfos;
                    try {
                        cameraInfos = new ArrayList();
                        CameraRuntime runtime = (CameraRuntime) configHolder.runtime;
                        KotlinUtils.checkNotNull(runtime);
                        Iterator cameraIterator = runtime.repository.getCameras().iterator();
                        while (cameraIterator.hasNext()) {
                            CameraInfo cameraInfo = ((CameraInfoSource) cameraIterator.next()).getCameraInfo();
                            KotlinUtils.checkNotNullExpressionValue(cameraInfo, "getCameraInfo(...)");
                            cameraInfos.add(cameraInfo);
                        }
            case 17:
                ImageButton imageButton = (ImageButton) target;
                RequestManager requestManager = Glide.with(imageButton);
                requestManager.getClass();
                RequestBuilder requestBuilder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
                Uri uri = (Uri) payload;
                RequestBuilder loadBuilder = requestBuilder.A(uri);
                // Only android.resource URIs get the extra builder step.
                if ("android.resource".equals(uri.getScheme())) {
                    loadBuilder = requestBuilder.v(loadBuilder);
                }
                // Builds the shared options once and locks them against further changes
                if (ImageOptions.sharedOptions == null) {
                    ImageOptionsBuilder optionsBuilder = new ImageOptions();
                    ScaleType scaleType = ScaleType.DEFAULT;
                    ImageOptions options = (ImageOptions) optionsBuilder.transform(new ScaleTransform());
                    if (options.locked && !options.autoClone) {
                        throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
                    }
                    options.autoClone = true;
                    options.locked = true;
                    ImageOptions.sharedOptions = options;
                }
                // Every button loads its image with the same shared options instance.
                loadBuilder.a(ImageOptions.sharedOptions).z(imageButton);
                return;
