package com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom;

import camera.AnalyzerAdapter;
import camera.AnalyzerSink;
import camera.CameraSelector;
import camera.ImageAnalysisUseCase;
import camera.ImageCaptureUseCase;
import camera.PreviewUseCase;
import camera.WorkJob;

import dialogs.DismissListener;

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

import receivers.KeyEventReceiver;

import app.runner.TaskDispatcher;

import ads.AdsHolder;

import sorting.ComparatorAdapter;

import dispatchers.DefaultScheduler;
import dispatchers.IoScheduler;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import util.LazyValue;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.WisdomCameraTranslator;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import broadcast.BroadcastRegistry;
import broadcast.ReceiverRecord;

import app.fragments.CameraControlsListener;
import app.fragments.CameraViewTask;
import app.fragments.GalleryResultListener;
import app.fragments.LatestPhotoLoader;

import display.DisplayChangeListener;

import futures.CameraProviderFuture;

import result.ActivityLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import content.ColorResolver;

import views.ViewFinder;

import binding.ActivityBinding;

/**
 * Implements the camera operations including:
 * - Viewfinder
 * - Photo taking
 * - Image analysis
 */
public final class WisdomCameraFragment extends Fragment {

    public final LazyValue displayManagerLazy = new LazyValue(new PasswordListener(this, 9));

    public final StringBuilder recognizedText = new StringBuilder();
    public ExecutorService cameraExecutor;
    public CameraProvider cameraProvider;
    public PreviewUseCase imageCapture;
    public File outputDirectory;
    public DismissListener binding;
    public ImageCaptureUseCase preview = null;

    public ActivityLauncher galleryLauncher;
    public ImageAnalysisUseCase imageAnalysis;
    public BoundCamera camera;
    public BroadcastRegistry broadcastManager;

    public ActivityBinding controlsBinding;

    public Integer selectedItem = -1;

    public int lensFacing = 1;
    public boolean isCameraStarted = false;

    public final KeyEventReceiver broadcastReceiver = new KeyEventReceiver(this, 2);


    /**
     * Builds the preview, capture and analysis use cases from the current window size and display
     * rotation, then binds them to this fragment's lifecycle. Any exception ends the method
     * silently.
     */
    public final void bindCamera() {
        try {
            VersionAwareFactory.instance.getClass();
            VersionRegistry registry = VersionRegistry.instance;
            VersionAwareHolder holder = VersionRegistry.current;
            FragmentActivity activity = requireActivity();
            int sdkInt = Build.VERSION.SDK_INT;
            // Window metrics are read with the strategy matching the running API level
            NoteDialogListener b = (sdkInt >= 34 ? MetricsStrategy.api34 : sdkInt >= 30 ? MetricsStrategy.api30 : MetricsStrategy.legacy)
                    .computeWindowMetrics(activity, holder.strategy).bounds;
            Rect screenBounds = new Rect(b.left, b.top, b.right, b.bottom);

            Log.d("CameraXBasic", "Screen metrics: " + screenBounds.width() + " x " + screenBounds.height());
            int screenAspectRatio;
            // Long side over short side, so portrait and landscape give the same ratio. For
            // example, 1080 x 2340 gives 2.167, which is 0.833 from 4:3 and 0.389 from 16:9, so
            // 16:9 is chosen. 1200 x 1600 gives 1.333, so 4:3 is chosen.
            double ratio = (double) Math.max(screenBounds.width(), screenBounds.height())
                    / Math.min(screenBounds.width(), screenBounds.height());

            double ratio43 = Math.abs(ratio - 4.0 / 3);
            double ratio169 = Math.abs(ratio - 16.0 / 9);
            // 0 is the 4:3 ratio, 1 the 16:9 ratio
            screenAspectRatio = (ratio43 <= ratio169) ? 0 : 1;

            Log.d("CameraXBasic", "Preview aspect ratio: " + screenAspectRatio);
            DismissListener binding = this.binding;
            // With the preview view not yet attached to a display, no rotation can be read, so
            // nothing is bound and the controls listener is not set.
            if (((PreviewView) binding.previewView).getDisplay() != null) {
                DismissListener binding2 = this.binding;
                int rotation = ((PreviewView) binding2.previewView).getDisplay().getRotation();
                CameraProvider cameraProvider = this.cameraProvider;
                // This is thrown before anything is unbound. The outer catch swallows it, so an
                // earlier binding stays in place.
                if (cameraProvider == null) {
                    throw new IllegalStateException("Camera initialization failed.");
                }
                LinkedHashSet cameraFilterSet = new LinkedHashSet<>();
                int i = this.lensFacing;
                // A lens facing of -1 fails this check. The outer catch swallows the exception,
                // and no camera is bound.
                ArgumentChecks.checkArgument("The specified lens facing is invalid.", i != -1);
                cameraFilterSet.add(new LensFacingFilter(i));

                CameraSelector cameraSelector = new CameraSelector(cameraFilterSet);

                WorkJob objSoket = new WorkJob(2);
                OptionKey keyA = CommonOptionKeys.aspectRatio;
                Integer intA = screenAspectRatio == -1 ? 0 : screenAspectRatio;
                objSoket.options.put(keyA, intA);
                OptionKey key = CommonOptionKeys.targetRotation;
                Integer intb = rotation;
                OptionsStore store = objSoket.options;
                store.put(key, intb);
                // The display rotation is stored under both rotation keys of the preview options.
                store.put(CommonOptionKeys.rotation, rotation);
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
                ImageAnalysisConfig b4 = new ImageAnalysisConfig(Defaults.fromOptions(objK.options));
                ConfigValidator.validate(b4);
                ImageAnalysisUseCase build = new ImageAnalysisUseCase(b4);
                ExecutorService cameraExecutor = this.cameraExecutor;
                CardHolder cardHolder = new CardHolder(new CallbackFactory(21));
                // The analyzer sink, executor and analyzer change under the use case's lock, so
                // they are updated as one step. ensureInitialized runs only when no analyzer was
                // set before.
                synchronized (build.lock) {
                    AnalyzerSink analyzerSink = build.analyzerSink;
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
                this.imageAnalysis = build;
                // Earlier use cases are unbound first because this method runs again on every
                // configuration change.
                cameraProvider.lifecycleCameraRepository.unbindAll();
                try {
                    // The surface provider is attached only after binding succeeds. On failure the
                    // error is logged and the preview gets no surface.
                    camera = cameraProvider.bindToLifecycle(this, cameraSelector, imageCapture, preview, imageAnalysis);
                    PreviewUseCase b5 = this.imageCapture;
                    if (b5 != null) {
                        DismissListener binding3 = this.binding;
                        b5.setSurfaceProvider(((PreviewView) binding3.previewView).getSurfaceProvider());
                    }
                } catch (Exception e2) {
                    Log.e("CameraXBasic", "Use case binding failed", e2);
                }
                ActivityBinding controlsBinding = this.controlsBinding;
                // This returns when the controls are not inflated yet, so buttonFive gets its
                // listener only on a later call.
                if (controlsBinding == null) {
                    return;
                }
                ((ImageButton) controlsBinding.buttonFive).setOnClickListener(new CameraControlsListener(this, 2));
            }
        } catch (Exception e) {
        }
    }


    /** Request code 2 opens the image cropper for the uri; any other code hands the uri to the fourth button. */
    public static final void handleImageResult(WisdomCameraFragment fragment, Uri uri, int n) {
        if (n == 2) {
            try {
                // The launcher is registered with ImagePickContract(0). The request carries the
                // picked uri together with these save options.
                ActivityLauncher permissionLauncher = fragment.permissionLauncher;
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
                permissionLauncher.launch(new ImageSaveRequest(uri, options));
            } catch (Exception e) {
            }

        } else {
            ActivityBinding aObj = fragment.controlsBinding;
            if (aObj != null) {
                View buttonFour = (ImageButton) aObj.buttonFour;
                // The task is posted so it runs on the button's UI message queue. It is skipped
                // when the controls are not inflated.
                buttonFour.post(new TaskDispatcher(17, buttonFour, uri));

            }
        }
    }


    /**
     * Detected text is appended to recognizedText without clearing it first. Text from earlier
     * calls in this fragment therefore stays at the front.
     */
    public final void recognizeText(Bitmap bitmap) {
        TextRecognizer build = new TextRecognizer.Builder(requireActivity()).build();
        try {
            boolean availableYet = build.isOperational();
            // When the recognizer is not operational, nothing is detected and no message is shown.
            // The recognizer is still released.
            if (availableYet) {
                com.google.android.gms.vision.Frame.Builder builder = new Frame.Builder();
                SparseArray<TextBlock> detect = build.detect(builder.setBitmap(bitmap).build());
                ArrayList arrayList = new ArrayList();
                int size = detect.size();
                // The SparseArray is copied into a list so it can be sorted. Blocks are then
                // joined in comparator order, each followed by a newline.
                for (int i = 0; i < size; i++) {
                    TextBlock valueAt = detect.valueAt(i);
                    arrayList.add(valueAt);
                }
                Collections.sort(arrayList, new ComparatorAdapter(new SortKeyFactory(7), 2));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    this.recognizedText.append(((TextBlock) it.next()).getValue()).append("\n");
                }
                if (!TextUtils.isEmpty(this.recognizedText.toString())) {
                    try {
                        AdsHolder.languageActivity = true;
                        Intent objI = new Intent(requireContext(), MainTabActivity.class);
                        objI.putExtra("text", this.recognizedText.toString());
                        // The host activity returns RESULT_OK (-1) with the text in the "text"
                        // extra, then finishes.
                        requireActivity().setResult(-1, objI);
                        requireActivity().finish();
                    } catch (Exception e) {
                    }
                } else {
                    // This branch runs when no block yielded any text.
                    com.bumptech.glide.c_2.a(requireActivity(), getString(2131951922));
                }
            }
        } finally {
            try {
                // This sits in finally so the recognizer is released even when detection or the
                // result handling throws.
                build.release();
            } catch (Exception e2) {
            }
        }
    }


    public final void initCameraProvider() {
        try {
            CameraProvider provider = CameraProvider.instance;
            Context context = requireContext();
            CameraProviderFuture future = android.support.v4.media.session.a_2.i(context);
            // The listener runs on the main executor once the provider future completes.
            future.addListener(
                    new TaskDispatcher(16, this, future),
                    ColorResolver.getMainExecutor(requireContext())
            );
        } catch (Exception e) {
        }
    }

    public final void updateCameraSwitch() {
        try {
            ActivityBinding bindingC = this.controlsBinding;
            if (bindingC != null) {
                ImageButton imageButton = (ImageButton) bindingC.cameraSwitch;
                CameraProvider cameraProvider = this.cameraProvider;
                CameraSelector cameraSelector = CameraSelector.defaultBackCamera;
                // The switch is enabled only when both a back and a front camera exist. A null
                // provider disables it.
                boolean mentAvail = (cameraProvider != null && cameraProvider.hasCamera(cameraSelector));
                if (mentAvail) {
                    CameraProvider cameraProvider2 = this.cameraProvider;
                    CameraSelector defaultFrontCamera = CameraSelector.defaultFrontCamera;
                    mentAvail = cameraProvider2 != null ? cameraProvider2.hasCamera(defaultFrontCamera) : false;
                }
                imageButton.setEnabled(mentAvail);
            }
        } catch (CameraInfoUnavailableException e) {
            // If camera info cannot be read, the switch is disabled.
            ActivityBinding bindingD = this.controlsBinding;
            if (bindingD != null) {
                ((ImageButton) bindingD.cameraSwitch).setEnabled(false);
            }
        }
    }


    /**
     * This is registered in a field initializer, so it happens before the fragment is created, as
     * the Activity Result API requires.
     */
    public final ActivityLauncher permissionLauncher = registerForActivityResult(new ImagePickContract(0), new GalleryResultListener(this, 1));


    public final void inflateControls() {
        ActivityBinding bindingE = this.controlsBinding;
        // An earlier controls layout is removed first so repeated calls don't leave stacked copies
        // in the root.
        if (bindingE != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) bindingE.root;
            if (constraintLayout != null) {
                DismissListener binding = this.binding;
                ((ConstraintLayout) binding.root).removeView(constraintLayout);
            }
        }
        LayoutInflater from = LayoutInflater.from(requireContext());
        DismissListener binding = this.binding;
        ViewGroup container = (ConstraintLayout) binding.root;
        // The layout is inflated against the root for layout params only and then added by hand.
        View viewInflate = from.inflate(2131492908, container, false);
        container.addView(viewInflate);
        // Holds the id of the first required view that is missing
        int missingId = 2131296453;
        ImageButton buttonOne = (ImageButton) ViewFinder.findChildViewById(2131296453, viewInflate);
        if (buttonOne != null) {
            missingId = 2131296455;
            ImageButton cameraSwitchButton = (ImageButton) ViewFinder.findChildViewById(2131296455, viewInflate);
            if (cameraSwitchButton != null) {
                ConstraintLayout layout = (ConstraintLayout) viewInflate;
                missingId = 2131296658;
                ImageButton buttonThree = (ImageButton) ViewFinder.findChildViewById(2131296658, viewInflate);
                if (buttonThree != null) {
                    missingId = 2131296919;
                    ImageButton buttonFour = (ImageButton) ViewFinder.findChildViewById(2131296919, viewInflate);
                    if (buttonFour != null) {
                        missingId = 2131297177;
                        ImageButton buttonFive = (ImageButton) ViewFinder.findChildViewById(2131297177, viewInflate);
                        if (buttonFive != null) {
                            this.controlsBinding = new ActivityBinding(layout, buttonOne, cameraSwitchButton, buttonThree, buttonFour, buttonFive);

                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                            DefaultScheduler defaultScheduler = CoroutineDispatchers.defaultDispatcher;
                            // The latest-photo loader runs on the IO dispatcher in the lifecycle
                            // scope and is cancelled with it.
                            CoroutineLauncher.launch(
                                    scope,
                                    IoScheduler.instance, null,
                                    new LatestPhotoLoader(this, null),
                                    2);

                            ActivityBinding bindingC2 = this.controlsBinding;
                            if (bindingC2 != null) {
                                ((ImageButton) bindingC2.buttonOne).setOnClickListener(new CameraControlsListener(this, 3));
                            }

                            ActivityBinding bindingF = this.controlsBinding;
                            if (bindingF != null) {
                                ((ImageButton) bindingF.buttonThree).setOnClickListener(new CameraControlsListener(this, 4));
                            }

                            ActivityBinding bindingG = this.controlsBinding;
                            if (bindingG != null) {
                                View cameraSwitch = (ImageButton) bindingG.cameraSwitch;
                                // The switch starts disabled until updateCameraSwitch confirms
                                // that both lenses exist.
                                cameraSwitch.setEnabled(false);
                                cameraSwitch.setOnClickListener(new CameraControlsListener(this, 0));
                            }

                            ActivityBinding bindingH = this.controlsBinding;
                            if (bindingH != null) {
                                ((ImageButton) bindingH.buttonFour).setOnClickListener(new CameraControlsListener(this, 1));
                            }
                            return;
                        }
                    }
                }
            }
        }
        String name = viewInflate.getResources().getResourceName(missingId);
        // Reached only when one of the five lookups above returned null. The message names that
        // view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            // Rebinding picks up the new display rotation and aspect ratio. Failures are ignored
            // here, as they are inside bindCamera.
            bindCamera();
            updateCameraSwitch();
        } catch (Exception e) {
        }
    }

    @Override
    public final View onCreateView(android.view.LayoutInflater layoutInflater,
                                   ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(2131492944, viewGroup, false);
        int n;
        PreviewView previewView = (PreviewView) ViewFinder.findChildViewById(2131297228, viewInflate);
        if (previewView == null) {
            n = 2131297228;
        }
        else {
            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
            // The binding keeps the root and the preview view. Other methods read this.binding
            // without a null check, so they assume a view exists.
            this.binding = new DismissListener(24, constraintLayout, previewView);

            return constraintLayout;
        }
        String resourceName = viewInflate.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // The binding is cleared before the superclass runs, so no view references are kept past
        // view destruction.
        this.binding = null;
        super.onDestroyView();

        ExecutorService cameraExecutor = this.cameraExecutor;
        // shutdown lets queued analysis tasks finish but accepts no new ones.
        cameraExecutor.shutdown();
        BroadcastRegistry localBroadcastManager = this.broadcastManager;
        KeyEventReceiver receiver = this.broadcastReceiver;

        // Unregisters the receiver from the receiver map and from every action it listened to
        synchronized (localBroadcastManager.receiversByReceiver) {

            ArrayList arrayList = (ArrayList) localBroadcastManager.receiversByReceiver.remove(receiver);

            if (arrayList != null) {

                // Both loops walk backwards, so removing by index does not skip the following
                // entry.
                for (int n = arrayList.size() - 1; n >= 0; n--) {
                    ReceiverRecord broadcastRecord = (ReceiverRecord) arrayList.get(n);
                    // Records are flagged as removed as well as dropped from the lists.
                    broadcastRecord.removed = true;
                    for (int i = 0; i < broadcastRecord.filter.countActions(); i++) {

                        String action = broadcastRecord.filter.getAction(i);
                        ArrayList actionRecords = (ArrayList) localBroadcastManager.receiversByAction.get(action);
                        if (actionRecords != null) {

                            for (int n2 = actionRecords.size() - 1; n2 >= 0; n2--) {
                                ReceiverRecord broadcastRecord2 = (ReceiverRecord) actionRecords.get(n2);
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
        ((DisplayManager) displayManagerLazy.getValue()).unregisterDisplayListener(displayListener);
    }

    public final DisplayChangeListener displayListener = new DisplayChangeListener(this, 1);

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each view creation gets a fresh single-thread executor, which replaces the one shut down
        // in onDestroyView.
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        this.cameraExecutor = singleThreadExecutor;
        BroadcastRegistry instance = BroadcastRegistry.getInstance(view.getContext());
        this.broadcastManager = instance;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("key_event_action");
        BroadcastRegistry manager = this.broadcastManager;
        KeyEventReceiver invoke = broadcastReceiver;
        // Registers the receiver under itself and under each action of the filter
        synchronized (manager.receiversByReceiver) {
            // A single record is shared by the receiver's list and by each action's list.
            // Unregistering flags and removes it from all of them.
            ReceiverRecord broadcastRecord = new ReceiverRecord(intentFilter, invoke);
            ArrayList arrayList = (ArrayList) manager.receiversByReceiver.get(invoke);
            if (arrayList == null) {
                arrayList = new ArrayList(1);
                manager.receiversByReceiver.put(invoke, arrayList);
            }
            arrayList.add(broadcastRecord);
            for (int i = 0; i < intentFilter.countActions(); i++) {
                String action = intentFilter.getAction(i);
                arrayList = (ArrayList) manager.receiversByAction.get(action);
                if (arrayList == null) {
                    arrayList = new ArrayList<>(1);
                    manager.receiversByAction.put(action, arrayList);
                }
                arrayList.add(broadcastRecord);
            }
        }
        ((DisplayManager) displayManagerLazy.getValue()).registerDisplayListener(displayListener, null);

        int i = WisdomCameraTranslator.defaultCode;
        Context context = requireContext();
        android.content.Context applicationContext = context.getApplicationContext();

        File[] externalMediaDirs = context.getExternalMediaDirs();
        File firstOrNull;
        // The first external media directory is used, with a subfolder named by a string resource.
        // mkdirs failing is caught by the exists check below.
        if ((firstOrNull = externalMediaDirs.length == 0 ? null : externalMediaDirs[0]) == null) {
            firstOrNull = null;
        }
        else {
            File fileMkdirs = new File(firstOrNull, applicationContext.getResources().getString(2131951655));
            fileMkdirs.mkdirs();
            firstOrNull = fileMkdirs;
        }
        if (firstOrNull == null || !firstOrNull.exists()) {
            // This is the fallback when there is no external media directory or the subfolder
            // could not be created.
            firstOrNull = applicationContext.getFilesDir();
        }

        this.outputDirectory = firstOrNull;


        DismissListener binding = this.binding;
        PreviewView previewView2 = (PreviewView) binding.previewView;
        // The task is posted so it runs after the preview view is attached to a window, when its
        // display can be read.
        previewView2.post(new CameraViewTask(this, 0));

        this.galleryLauncher = registerForActivityResult(new ImagePickContract(2), new GalleryResultListener(this, 0));
    }

}
