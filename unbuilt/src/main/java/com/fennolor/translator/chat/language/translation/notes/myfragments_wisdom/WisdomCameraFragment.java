/*
 * Binds the camera use cases for this fragment, launches the crop and gallery pickers, sorts text
 * results and keeps a key-event receiver registered with the local broadcast registry. Binding
 * reads the window bounds for the current API level, builds a single lens-facing selector, then
 * configures preview, capture and analysis use cases from one aspect ratio and rotation, and
 * unbinds all bound use cases through the provider; analysis frames go to cardHolder on
 * cameraExecutor. initCameraProvider waits for the provider future on the main executor. The
 * receiver is registered in onViewCreated under its own list and under "key_event_action", and
 * onDestroyView removes it from both maps, so the two calls work as a pair.
 */
package com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom;

import camera.AnalyzerAdapter;
import camera.AnalyzerSink;
import camera.CameraSelector;
import camera.ImageAnalysisUseCase;
import camera.ImageCaptureUseCase;
import camera.PreviewUseCase;
import camera.WorkJob;
import coroutines.CallbackFactory;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;
import coroutines.SortKeyFactory;
import listeners.PasswordListener;
import cameraconfig.CameraConfig;
import cameraconfig.CaptureOptionKeys;
import cameraconfig.CommonOptionKeys;
import cameraconfig.ConfigValidator;
import cameraconfig.Defaults;
import cameraconfig.ImageAnalysisConfig;
import cameraconfig.LensFacingFilter;
import cameraconfig.OptionKey;
import cameraconfig.OptionsStore;
import cropper.FlashMode;
import cropper.ImagePickContract;
import cropper.ImageSaveOptions;
import cropper.ImageSaveRequest;
import checks.ArgumentChecks;
import cards.CardHolder;
import geometry.NoteDialogListener;
import metrics.VersionAwareFactory;
import app.version.VersionAwareHolder;
import metrics.VersionRegistry;
import metricscompat.MetricsStrategy;
import provider.BoundCamera;
import provider.CameraProvider;
import sorting.ComparatorAdapter;
import dispatchers.DefaultScheduler;
import dispatchers.IoScheduler;
import util.LazyValue;
import broadcast.BroadcastRegistry;
import broadcast.ReceiverRecord;
import futures.CameraProviderFuture;
import result.ActivityLauncher;
import java.util.LinkedHashSet;
import content.ColorResolver;

/* Library internals that the decompiler inlined into WisdomCameraFragment (first commit), replaced in src/ by the public CameraX, androidx and cropper calls. Not compiled. */
public final class WisdomCameraFragment extends Fragment {

    // fields: kotlin lazy, CameraX provider and use cases, LocalBroadcastManager
    public final LazyValue displayManagerLazy = new LazyValue(new PasswordListener(this, 9));
    public CameraProvider cameraProvider;
    /**
     * imageCapture is typed PreviewUseCase and preview is typed ImageCaptureUseCase; binding fills
     * each with the use case matching its type.
     */
    public PreviewUseCase imageCapture;
    /**
     * preview stays null until binding assigns the capture use case to it.
     */
    public ImageCaptureUseCase preview = null;

    /**
     * Assigned in onViewCreated with ImagePickContract(2); cropLauncher uses ImagePickContract(0)
     * and the same listener class built with 1 instead of 0.
     */
    public ActivityLauncher galleryLauncher;
    public ImageAnalysisUseCase imageAnalysis;
    public BoundCamera camera;
    /**
     * Set in onViewCreated and read in onDestroyView, so onDestroyView relies on onViewCreated
     * having run first; before that the field is null.
     */
    public BroadcastRegistry broadcastManager;

    // bindCamera: androidx.window WindowMetricsCalculator
            VersionAwareFactory.instance.getClass();
            VersionRegistry registry = VersionRegistry.instance;
            VersionAwareHolder holder = VersionRegistry.current;
            FragmentActivity activity = requireActivity();
            /**
             * For example API 33 selects api30, API 34 and above select api34, and API 29 or lower
             * selects legacy.
             */
            int sdkInt = Build.VERSION.SDK_INT;
            // Window metrics are read with the strategy matching the running API level
            NoteDialogListener b = (sdkInt >= 34 ? MetricsStrategy.api34 : sdkInt >= 30 ? MetricsStrategy.api30 : MetricsStrategy.legacy)
                    .computeWindowMetrics(activity, holder.strategy).bounds;
            /**
             * The bounds are copied into a new Rect, so screenBounds is a separate object from the
             * computed metrics.
             */
            Rect screenBounds = new Rect(b.left, b.top, b.right, b.bottom);

    // bindCamera: CameraSelector.Builder().requireLensFacing(..).build()
                LinkedHashSet cameraFilterSet = new LinkedHashSet<>();
                int i = this.lensFacing;
                // A lens facing of -1 fails this check. The outer catch swallows the exception,
                // and no camera is bound.
                ArgumentChecks.checkArgument("The specified lens facing is invalid.", i != -1);
                /**
                 * The filter set holds just this one lens filter, and the selector below is built
                 * from it alone.
                 */
                cameraFilterSet.add(new LensFacingFilter(i));

                CameraSelector cameraSelector = new CameraSelector(cameraFilterSet);

    // bindCamera: Preview/ImageCapture/ImageAnalysis builders and ImageAnalysis.setAnalyzer
                WorkJob objSoket = new WorkJob(2);
                OptionKey keyA = CommonOptionKeys.aspectRatio;
                /**
                 * An aspect ratio of -1 is stored as 0, and any other value, such as 1, is stored
                 * unchanged; the capture and analysis options repeat the same mapping.
                 */
                Integer intA = screenAspectRatio == -1 ? 0 : screenAspectRatio;
                objSoket.options.put(keyA, intA);
                OptionKey key = CommonOptionKeys.targetRotation;
                Integer intb = rotation;
                OptionsStore store = objSoket.options;
                store.put(key, intb);
                // The display rotation is stored under both rotation keys of the preview options.
                store.put(CommonOptionKeys.rotation, rotation);
                /**
                 * The preview config is built only after all three keys, aspect ratio and both
                 * rotation keys, are in the store.
                 */
                CameraConfig b3 = new CameraConfig(Defaults.fromOptions(objSoket.options));
                // Validation runs on the finished config before the use case is built from it.
                ConfigValidator.validate(b3);
                PreviewUseCase b2 = new PreviewUseCase(b3);
                b2.surfaceProviderExecutor = PreviewUseCase.defaultSurfaceProviderExecutor;
                // This field holds the preview use case. It is passed first to bindToLifecycle and
                // receives the surface provider below.
                this.imageCapture = b2;
                WorkJob objS = new WorkJob(1);
                OptionKey key2 = CaptureOptionKeys.captureMode;
                /**
                 * Capture mode 1 is the only extra option for the capture use case; unlike the
                 * preview, it gets only targetRotation and not the second rotation key.
                 */
                Integer gt = 1;
                objS.options.put(key2, gt);
                OptionKey keyA2 = CommonOptionKeys.aspectRatio;
                Integer intA2 = screenAspectRatio == -1 ? 0 : screenAspectRatio;
                objS.options.put(keyA2, intA2);
                OptionKey key23 = CommonOptionKeys.targetRotation;
                Integer intb2 = rotation;
                objS.options.put(key23, intb2);
                // The preview field holds the capture use case built from these options.
                preview = objS.build();
                WorkJob objK = new WorkJob(0);
                OptionKey keyA3 = CommonOptionKeys.aspectRatio;
                Integer intA3 = screenAspectRatio == -1 ? 0 : screenAspectRatio;
                objK.options.put(keyA3, intA3);
                OptionKey key3 = CommonOptionKeys.targetRotation;
                Integer intb3 = rotation;
                objK.options.put(key3, intb3);
                /**
                 * The analysis options carry only aspect ratio and targetRotation, and the config
                 * is validated before the use case is built.
                 */
                ImageAnalysisConfig b4 = new ImageAnalysisConfig(Defaults.fromOptions(objK.options));
                ConfigValidator.validate(b4);
                ImageAnalysisUseCase build = new ImageAnalysisUseCase(b4);
                /**
                 * The fragment's executor is read once into a local so the sink and the use case
                 * are given the same executor.
                 */
                ExecutorService cameraExecutor = this.cameraExecutor;
                /**
                 * cardHolder is the analyzer: it is wrapped in an AnalyzerAdapter for the sink and
                 * also stored as build.analyzer, so both paths reach the same object.
                 */
                CardHolder cardHolder = new CardHolder(new CallbackFactory(21));
                // The analyzer sink, executor and analyzer change under the use case's lock, so
                // they are updated as one step. ensureInitialized runs only when no analyzer was
                // set before.
                synchronized (build.lock) {
                    AnalyzerSink analyzerSink = build.analyzerSink;
                    // analyzerSink can be null; then only the use case's own executor and analyzer
                    // fields are set.
                    if (analyzerSink != null) {
                        analyzerSink.setAnalyzer(cameraExecutor, new AnalyzerAdapter(cardHolder, 1));
                    }
                    if (build.analyzer == null) {
                        build.ensureInitialized();
                    }
                    // Frames are analysed on cameraExecutor, which is single-threaded, so they run
                    // one at a time in arrival order.
                    build.analyzerExecutor = cameraExecutor;
                    build.analyzer = cardHolder;
                }
                /**
                 * The analysis use case is stored in the field after the lock is released, once
                 * its analyzer is in place.
                 */
                this.imageAnalysis = build;

    // bindCamera: ProcessCameraProvider.unbindAll()
                cameraProvider.lifecycleCameraRepository.unbindAll();

    // handleImageResult: CropImageOptions() + guidelines, CropImageContractOptions
                // The launcher is registered with ImagePickContract(0). The request carries the
                // picked uri together with these save options.
                ActivityLauncher permissionLauncher = fragment.cropLauncher;
                /**
                 * Apart from -1, -1 and 63 at the end, every argument is null, zero or false;
                 * flashMode_v is the only option set by name afterwards.
                 */
                ImageSaveOptions options = new ImageSaveOptions(
                        null,
                        null,
                        0f,
                        0f,
                        0f,
                        null, null,
                        false, false, false,
                        false, false, false,
                        0,
                        0f,
                        false,
                        0,
                        0,
                        0f,
                        0,
                        0f,
                        0f,
                        0f,
                        0,
                        0, 0f, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0f, 0,
                        null,
                        -1,
                        -1,
                        63);
                // flashMode_v is set after construction and replaces the value the constructor
                // assigned.
                options.flashMode_v = FlashMode.ON;
                /**
                 * The picked uri and these options travel in one request, and the result comes
                 * back to the GalleryResultListener built with 1 that was registered with
                 * cropLauncher.
                 */
                permissionLauncher.launch(new ImageSaveRequest(uri, options));

    // recognizeText: Kotlin compareBy comparator
                Collections.sort(arrayList, new ComparatorAdapter(new SortKeyFactory(7), 2));

    // initCameraProvider: ProcessCameraProvider.getInstance, ContextCompat.getMainExecutor
            CameraProvider provider = CameraProvider.instance;
            /**
             * requireContext throws if the fragment is not attached, so this runs only while the
             * fragment has a context.
             */
            Context context = requireContext();
            CameraProviderFuture future = android.support.v4.media.session.a_2.i(context);
            // The listener runs on the main executor once the provider future completes.
            future.addListener(
                    new TaskDispatcher(16, this, future),
                    ColorResolver.getMainExecutor(requireContext())
            );

    // cropper launcher: CropImageContract
    public final ActivityLauncher cropLauncher = registerForActivityResult(new ImagePickContract(0), new GalleryResultListener(this, 1));

    // inflateControls: BuildersKt.launch(lifecycleScope, Dispatchers.IO, ..)
                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                            DefaultScheduler defaultScheduler = CoroutineDispatchers.defaultDispatcher;
                            // The latest-photo loader runs on the IO dispatcher in the lifecycle
                            // scope and is cancelled with it.
                            CoroutineLauncher.launch(
                                    scope,
                                    IoScheduler.instance, null,
                                    new LatestPhotoLoader(this, null),
                                    2);

    // onDestroyView: LocalBroadcastManager.unregisterReceiver
        BroadcastRegistry localBroadcastManager = this.broadcastManager;
        /**
         * This must be the same receiver object registered in onViewCreated, because records below
         * are matched by identity with ==, and a different instance would remove nothing.
         */
        KeyEventReceiver receiver = this.broadcastReceiver;

        // Unregisters the receiver from the receiver map and from every action it listened to
        synchronized (localBroadcastManager.receiversByReceiver) {

            // remove returns the receiver's record list, or null when it was never registered or
            // is already unregistered; in that case nothing else changes.
            ArrayList arrayList = (ArrayList) localBroadcastManager.receiversByReceiver.remove(receiver);

            if (arrayList != null) {

                // Both loops walk backwards, so removing by index does not skip the following
                // entry.
                for (int n = arrayList.size() - 1; n >= 0; n--) {
                    ReceiverRecord broadcastRecord = (ReceiverRecord) arrayList.get(n);
                    // Records are flagged as removed as well as dropped from the lists.
                    broadcastRecord.removed = true;
                    // Every action in each record's filter is visited; for the filter built in
                    // onViewCreated that is only key_event_action.
                    for (int i = 0; i < broadcastRecord.filter.countActions(); i++) {

                        String action = broadcastRecord.filter.getAction(i);
                        ArrayList actionRecords = (ArrayList) localBroadcastManager.receiversByAction.get(action);
                        if (actionRecords != null) {

                            for (int n2 = actionRecords.size() - 1; n2 >= 0; n2--) {
                                ReceiverRecord broadcastRecord2 = (ReceiverRecord) actionRecords.get(n2);
                                // Every record of this receiver under the action is removed,
                                // including extra records left by registering the same receiver
                                // more than once.
                                if (broadcastRecord2.receiver == receiver) {
                                    broadcastRecord2.removed = true;
                                    actionRecords.remove(n2);
                                }
                            }
                            // An action whose last receiver is gone is removed from the map
                            // entirely.
                            if (actionRecords.size() <= 0) {
                                localBroadcastManager.receiversByAction.remove(action);
                            }
                        }
                    }
                }
            }
        }

    // onViewCreated: LocalBroadcastManager.registerReceiver
        BroadcastRegistry instance = BroadcastRegistry.getInstance(view.getContext());
        /**
         * The registry is kept in the field so onDestroyView unregisters from the same instance.
         */
        this.broadcastManager = instance;
        IntentFilter intentFilter = new IntentFilter();
        /**
         * The filter holds only key_event_action, so the loop below adds the record to exactly one
         * action list.
         */
        intentFilter.addAction("key_event_action");
        BroadcastRegistry manager = this.broadcastManager;
        KeyEventReceiver invoke = broadcastReceiver;
        // Registers the receiver under itself and under each action of the filter
        synchronized (manager.receiversByReceiver) {
            // A single record is shared by the receiver's list and by each action's list.
            // Unregistering flags and removes it from all of them.
            ReceiverRecord broadcastRecord = new ReceiverRecord(intentFilter, invoke);
            // The first registration creates the receiver's list with room for one record;
            // registering again appends another record instead of replacing the old one.
            ArrayList arrayList = (ArrayList) manager.receiversByReceiver.get(invoke);
            if (arrayList == null) {
                arrayList = new ArrayList(1);
                manager.receiversByReceiver.put(invoke, arrayList);
            }
            arrayList.add(broadcastRecord);
            for (int i = 0; i < intentFilter.countActions(); i++) {
                String action = intentFilter.getAction(i);
                // arrayList is reused here for the action's list, since the receiver's list was
                // already filled above.
                arrayList = (ArrayList) manager.receiversByAction.get(action);
                if (arrayList == null) {
                    arrayList = new ArrayList<>(1);
                    manager.receiversByAction.put(action, arrayList);
                }
                arrayList.add(broadcastRecord);
            }
        }

    // onViewCreated: GetContent launcher (registered in a field initializer in src/)
        this.galleryLauncher = registerForActivityResult(new ImagePickContract(2), new GalleryResultListener(this, 0));
}
