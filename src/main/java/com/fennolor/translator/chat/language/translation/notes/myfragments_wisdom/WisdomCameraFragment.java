/*
 * Runs a camera screen on CameraX. It builds the preview, capture and analysis use cases, lays out
 * a row of control buttons, hands picked images to a cropper, and reads text from bitmaps,
 * returning that text to the calling activity as its result. onCreateView wraps the preview view
 * in the binding. onViewCreated then creates the analyzer executor, registers the key-event
 * receiver and display listener, chooses the output directory and posts a task on the preview
 * view. bindCamera needs cameraProvider to be set, which initCameraProvider does asynchronously,
 * and the preview view to have a display, otherwise it binds nothing. onDestroyView releases what
 * onViewCreated acquired.
 */
package com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import app.databinding.FragmentCameraBinding;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import com.fennolor.translator.chat.language.translation.notes.R;
import receivers.KeyEventReceiver;

import app.runner.TaskDispatcher;

import ads.AdsHolder;

import android.app.Activity;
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
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.util.Preconditions;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.google.common.util.concurrent.ListenableFuture;

import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import app.fragments.CameraControlsListener;
import app.fragments.CameraViewTask;
import app.fragments.GalleryResultListener;
import app.fragments.LatestPhotoLoader;

import display.DisplayChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import views.ViewFinder;

import binding.CameraControlsBinding;

/**
 * Implements the camera operations including:
 * - Viewfinder
 * - Photo taking
 * - Image analysis
 */
public final class WisdomCameraFragment extends Fragment {

    /**
     * Lazy because requireContext throws before the fragment is attached, so the service is
     * fetched on first getValue, which happens in onViewCreated.
     */
    public final Lazy displayManagerLazy = LazyKt.lazy(() -> requireContext().getSystemService(Context.DISPLAY_SERVICE));

    /**
     * recognizeText appends each detected block plus a newline here, and the whole buffer becomes
     * the result extra.
     */
    public final StringBuilder recognizedText = new StringBuilder();
    /**
     * Created per view in onViewCreated and shut down in onDestroyView; bindCamera passes it to
     * the analyzer, so it must exist before binding.
     */
    public ExecutorService cameraExecutor;
    /**
     * Stays null until set elsewhere; bindCamera throws without it and updateCameraSwitch treats
     * null as no cameras.
     */
    public ProcessCameraProvider cameraProvider;
    public Preview preview;
    public File outputDirectory;
    public FragmentCameraBinding binding;
    /**
     * Null until bindCamera reaches the builder, which needs a display on the preview view and a
     * provider.
     */
    public ImageCapture imageCapture = null;

    /**
     * Registered during construction, since activity-result launchers must be registered before
     * the fragment is created; results go to the listener built with code 0.
     */
    public final ActivityResultLauncher galleryLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new GalleryResultListener(this, 0));
    public ImageAnalysis imageAnalysis;
    public Camera camera;
    public LocalBroadcastManager broadcastManager;

    public CameraControlsBinding controlsBinding;

    public Integer displayId = -1;

    /**
     * bindCamera requires a camera with this facing and rejects -1 through Preconditions.
     */
    public int lensFacing = CameraSelector.LENS_FACING_BACK;
    public boolean isCameraStarted = false;

    /**
     * Registered in onViewCreated for "key_event_action" broadcasts and unregistered in
     * onDestroyView.
     */
    public final KeyEventReceiver broadcastReceiver = new KeyEventReceiver(this, 2);


    /**
     * Builds the preview, capture and analysis use cases from the current window size and display
     * rotation, then binds them to this fragment's lifecycle. Any exception ends the method
     * with a log line.
     */
    public final void bindCamera() {
        try {
            FragmentActivity activity = requireActivity();
            int sdkInt = Build.VERSION.SDK_INT;
            // Window metrics are read with the platform API matching the running API level
            Rect screenBounds = sdkInt >= Build.VERSION_CODES.R ? activity.getWindowManager().getCurrentWindowMetrics().getBounds()
                    : new Rect(0, 0, activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels);

            Log.d("CameraXBasic", "Screen metrics: " + screenBounds.width() + " x " + screenBounds.height());
            int screenAspectRatio;
            // Long side over short side, so portrait and landscape give the same ratio; for a 1080
            // x 2400 window it is about 2.222.
            double ratio = (double) Math.max(screenBounds.width(), screenBounds.height())
                    / Math.min(screenBounds.width(), screenBounds.height());

            // Continuing the example, the distance to 4:3 is 0.889 and to 16:9 is 0.444, so 16:9
            // wins. An exact tie picks 4:3 because of the <= below.
            double ratio43 = Math.abs(ratio - 4.0 / 3);
            double ratio169 = Math.abs(ratio - 16.0 / 9);
            // 0 is the 4:3 ratio, 1 the 16:9 ratio
            screenAspectRatio = (ratio43 <= ratio169) ? 0 : 1;

            Log.d("CameraXBasic", "Preview aspect ratio: " + screenAspectRatio);
            // With no display yet there is no rotation to target, so the method ends silently and
            // nothing is bound.
            if (binding.previewView.getDisplay() != null) {
                int rotation = binding.previewView.getDisplay().getRotation();
                ProcessCameraProvider cameraProvider = this.cameraProvider;
                if (cameraProvider == null) {
                    throw new IllegalStateException("Camera initialization failed.");
                }
                int facing = this.lensFacing;
                // Throws IllegalArgumentException for -1, which the outer catch logs as a setup
                // failure.
                Preconditions.checkArgument(facing != -1, "The specified lens facing is invalid.");

                CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(facing).build();

                // All three use cases share the same aspect ratio and rotation, so preview and
                // captured frames match in framing.
                this.preview = new Preview.Builder().setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation).build();
                // The imageCapture field holds the capture use case built from these options.
                imageCapture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation).build();
                ImageAnalysis analysis = new ImageAnalysis.Builder().setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation).build();
                // Runs on the single-thread cameraExecutor, so frames are handled one at a time,
                // in order.
                analysis.setAnalyzer(this.cameraExecutor, image -> {
                    Log.d("CameraXBasic", "Analyzed frame " + image.getWidth() + " x " + image.getHeight());
                    // CameraX delivers no further frames until each ImageProxy is closed, so
                    // closing here keeps the analyzer fed.
                    image.close();
                });
                this.imageAnalysis = analysis;
                // Clears whatever was bound before, so a call after a rotation or lens switch
                // replaces the old use cases instead of adding to them.
                cameraProvider.unbindAll();
                try {
                    camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis);
                    Preview boundPreview = this.preview;
                    if (boundPreview != null) {
                        // Attached only after a successful bind; if binding threw, the preview
                        // keeps its previous surface provider.
                        boundPreview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
                    }
                } catch (Exception e2) {
                    Log.e("CameraXBasic", "Use case binding failed", e2);
                }
                CameraControlsBinding controlsBinding = this.controlsBinding;
                // This returns when the controls are not inflated yet, so torchButton gets its
                // listener only on a later call.
                if (controlsBinding == null) {
                    return;
                }
                ((ImageButton) controlsBinding.torchButton).setOnClickListener(new CameraControlsListener(this, 2));
            }
        } catch (Exception e) {
            Log.e("CameraXBasic", "Camera setup failed", e);
        }
    }


    /** Request code 2 opens the image cropper for the uri; any other code hands the uri to the gallery button. */
    public static final void handleImageResult(WisdomCameraFragment fragment, Uri uri, int requestCode) {
        // Other request codes are not checked for a specific value; every one other than 2 takes
        // the gallery-button path.
        if (requestCode == 2) {
            try {
                // The launcher is registered with CropImageContract. The request carries the
                // picked uri together with these crop options.
                ActivityResultLauncher cropLauncher = fragment.cropLauncher;
                CropImageOptions options = new CropImageOptions();
                // guidelines is set after construction and replaces the value the constructor
                // assigned.
                options.guidelines = CropImageView.Guidelines.ON;
                // Any failure in building or launching the crop request is swallowed, so the pick
                // simply ends with no crop.
                cropLauncher.launch(new CropImageContractOptions(uri, options));
            } catch (Exception e) {
            }

        } else {
            CameraControlsBinding controls = fragment.controlsBinding;
            if (controls != null) {
                View galleryButton = (ImageButton) controls.galleryButton;
                // Posting runs the task on the button's UI thread queue, after any pending layout
                // of the controls.
                galleryButton.post(new TaskDispatcher(17, galleryButton, uri));

            }
        }
    }


    /**
     * Reads text from the bitmap with the Play services TextRecognizer and finishes the host
     * activity with RESULT_OK and the text under "text". When nothing is found it shows a no-text
     * toast instead. When the recognizer is not operational it does nothing visible. The
     * recognizer is released in finally on every path.
     */
    public final void recognizeText(Bitmap bitmap) {
        TextRecognizer build = new TextRecognizer.Builder(requireActivity()).build();
        try {
            // Reports false while the recognizer's on-device dependencies are unavailable; the
            // method then skips detection and only releases.
            boolean availableYet = build.isOperational();
            if (availableYet) {
                com.google.android.gms.vision.Frame.Builder builder = new Frame.Builder();
                SparseArray<TextBlock> detect = build.detect(builder.setBitmap(bitmap).build());
                ArrayList arrayList = new ArrayList();
                int size = detect.size();
                for (int i = 0; i < size; i++) {
                    TextBlock valueAt = detect.valueAt(i);
                    arrayList.add(valueAt);
                }
                // Orders blocks by the top edge of their bounding box, giving top-to-bottom
                // reading order: tops 300, 40 and 120 are appended as 40, 120, 300.
                Collections.sort(arrayList, (a, b) -> Integer.compare(((TextBlock) a).getBoundingBox().top, ((TextBlock) b).getBoundingBox().top));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    this.recognizedText.append(((TextBlock) it.next()).getValue()).append("\n");
                }
                if (!TextUtils.isEmpty(this.recognizedText.toString())) {
                    try {
                        // Set before building the result intent, so it stays true even if setting
                        // the result or finishing then throws into the empty catch.
                        AdsHolder.languageActivity = true;
                        Intent resultIntent = new Intent(requireContext(), MainTabActivity.class);
                        resultIntent.putExtra("text", this.recognizedText.toString());
                        requireActivity().setResult(Activity.RESULT_OK, resultIntent);
                        requireActivity().finish();
                    } catch (Exception e) {
                    }
                } else {
                    com.bumptech.glide.ToastsAndEvents.showShort(requireActivity(), getString(R.string.no_text_detected));
                }
            }
        } finally {
            try {
                build.release();
            } catch (Exception e2) {
            }
        }
    }


    public final void initCameraProvider() {
        try {
            Context context = requireContext();
            ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(context);
            // The listener is given the main executor, so the task built with code 16 runs on the
            // UI thread once the provider future completes.
            future.addListener(
                    new TaskDispatcher(16, this, future),
                    ContextCompat.getMainExecutor(requireContext())
            );
        } catch (Exception e) {
        }
    }

    /**
     * Enables the camera-switch button only when the provider reports both a default back and a
     * default front camera. With a null provider it is disabled; when camera info is unavailable
     * the catch disables it.
     */
    public final void updateCameraSwitch() {
        try {
            CameraControlsBinding controls = this.controlsBinding;
            if (controls != null) {
                ImageButton switchButton = (ImageButton) controls.cameraSwitch;
                ProcessCameraProvider cameraProvider = this.cameraProvider;
                CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                boolean hasBothCameras = (cameraProvider != null && cameraProvider.hasCamera(cameraSelector));
                if (hasBothCameras) {
                    CameraSelector defaultFrontCamera = CameraSelector.DEFAULT_FRONT_CAMERA;
                    // Reached only when the back camera exists, so the result is true only when
                    // both facings are present.
                    hasBothCameras = cameraProvider != null ? cameraProvider.hasCamera(defaultFrontCamera) : false;
                }
                switchButton.setEnabled(hasBothCameras);
            }
        } catch (CameraInfoUnavailableException e) {
            CameraControlsBinding controls = this.controlsBinding;
            if (controls != null) {
                ((ImageButton) controls.cameraSwitch).setEnabled(false);
            }
        }
    }


    /**
     * Like galleryLauncher, initialized during construction; handleImageResult launches crop
     * requests through it, and crop results go to the listener built with code 1.
     */
    public final ActivityResultLauncher cropLauncher = registerForActivityResult(new CropImageContract(), new GalleryResultListener(this, 1));


    /**
     * Replaces the control overlay. It removes the previous controls root, inflates
     * camera_controls into rootLayout and checks for all five required buttons. It then stores a
     * new CameraControlsBinding, starts LatestPhotoLoader and attaches click listeners. A missing
     * button throws NullPointerException naming its resource.
     */
    public final void inflateControls() {
        CameraControlsBinding oldControls = this.controlsBinding;
        if (oldControls != null) {
            ConstraintLayout oldControlsRoot = (ConstraintLayout) oldControls.root;
            if (oldControlsRoot != null) {
                // Without this removal, each call would stack another controls layer over the
                // preview.
                binding.rootLayout.removeView(oldControlsRoot);
            }
        }
        LayoutInflater from = LayoutInflater.from(requireContext());
        ViewGroup container = binding.rootLayout;
        // Inflated unattached so the layout gets rootLayout's parameters, then added on the next
        // line.
        View controlsView = from.inflate(R.layout.camera_controls, container, false);
        container.addView(controlsView);
        // Holds the id of the first required view that is missing
        int missingId = R.id.capture_button;
        ImageButton captureButton = ViewFinder.findChildViewById(R.id.capture_button, controlsView);
        if (captureButton != null) {
            // Each step first moves missingId to the next id to check, so the throw below names
            // the first absent view. If gallery_button is missing, missingId holds
            // R.id.gallery_button when control falls out.
            missingId = R.id.camera_switch_button;
            ImageButton cameraSwitchButton = ViewFinder.findChildViewById(R.id.camera_switch_button, controlsView);
            if (cameraSwitchButton != null) {
                ConstraintLayout controlsRoot = (ConstraintLayout) controlsView;
                missingId = R.id.pick_image_button;
                ImageButton pickImageButton = ViewFinder.findChildViewById(R.id.pick_image_button, controlsView);
                if (pickImageButton != null) {
                    missingId = R.id.gallery_button;
                    ImageButton galleryButton = ViewFinder.findChildViewById(R.id.gallery_button, controlsView);
                    if (galleryButton != null) {
                        missingId = R.id.torch_button;
                        ImageButton torchButton = ViewFinder.findChildViewById(R.id.torch_button, controlsView);
                        if (torchButton != null) {
                            this.controlsBinding = new CameraControlsBinding(controlsRoot, captureButton, cameraSwitchButton, pickImageButton, galleryButton, torchButton);

                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                            // Runs the loader on the IO dispatcher within the fragment's lifecycle
                            // scope, so it is cancelled when that lifecycle is destroyed.
                            BuildersKt.launch(
                                    scope,
                                    Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                    new LatestPhotoLoader(this, null));

                            CameraControlsBinding bindingC2 = this.controlsBinding;
                            if (bindingC2 != null) {
                                ((ImageButton) bindingC2.captureButton).setOnClickListener(new CameraControlsListener(this, 3));
                            }

                            CameraControlsBinding bindingF = this.controlsBinding;
                            if (bindingF != null) {
                                ((ImageButton) bindingF.pickImageButton).setOnClickListener(new CameraControlsListener(this, 4));
                            }

                            CameraControlsBinding bindingG = this.controlsBinding;
                            if (bindingG != null) {
                                View cameraSwitch = (ImageButton) bindingG.cameraSwitch;
                                // Starts disabled; updateCameraSwitch enables it once both lenses
                                // are confirmed.
                                cameraSwitch.setEnabled(false);
                                cameraSwitch.setOnClickListener(new CameraControlsListener(this, 0));
                            }

                            CameraControlsBinding bindingH = this.controlsBinding;
                            if (bindingH != null) {
                                ((ImageButton) bindingH.galleryButton).setOnClickListener(new CameraControlsListener(this, 1));
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the required buttons is absent from the inflated layout.
        String name = controlsView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Rebinds so the use cases pick up the new display rotation and aspect ratio, then rechecks
     * the switch button; exceptions from either are ignored.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            bindCamera();
            updateCameraSwitch();
        } catch (Exception e) {
        }
    }

    /**
     * Inflates fragment_camera unattached and returns its root as the fragment view. The binding
     * is kept for the other methods; a missing preview_view throws NullPointerException with the
     * resource name.
     */
    @Override
    public final View onCreateView(android.view.LayoutInflater layoutInflater,
                                   ViewGroup viewGroup, Bundle bundle) {
        View fragmentView = layoutInflater.inflate(R.layout.fragment_camera, viewGroup, false);
        int missingId;
        PreviewView previewView = ViewFinder.findChildViewById(R.id.preview_view, fragmentView);
        if (previewView == null) {
            missingId = R.id.preview_view;
        }
        else {
            ConstraintLayout rootLayout = (ConstraintLayout) fragmentView;
            this.binding = new FragmentCameraBinding(rootLayout, previewView);

            return rootLayout;
        }
        String resourceName = fragmentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Clears the binding before the superclass call, so nothing can use the destroyed views
     * through it. It then stops the executor and unregisters the receiver and display listener
     * that onViewCreated registered. Because cameraExecutor and broadcastManager are dereferenced
     * directly, onViewCreated must have run first.
     */
    @Override
    public final void onDestroyView() {
        this.binding = null;
        super.onDestroyView();

        ExecutorService cameraExecutor = this.cameraExecutor;
        // shutdown lets tasks already queued finish but refuses new ones.
        cameraExecutor.shutdown();
        // Unregisters the receiver from the receiver map and from every action it listened to
        this.broadcastManager.unregisterReceiver(this.broadcastReceiver);
        ((DisplayManager) displayManagerLazy.getValue()).unregisterDisplayListener(displayListener);
    }

    /**
     * Registered in onViewCreated and unregistered in onDestroyView with the same instance, so the
     * listener pairs up.
     */
    public final DisplayChangeListener displayListener = new DisplayChangeListener(this, 1);

    /**
     * Sets up per-view resources in this order: analyzer executor, key-event receiver, display
     * listener, output directory. It then posts the task built with code 0 to the preview view.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        this.cameraExecutor = singleThreadExecutor;
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(view.getContext());
        this.broadcastManager = broadcasts;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("key_event_action");
        // Registers the receiver under itself and under each action of the filter
        this.broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
        ((DisplayManager) displayManagerLazy.getValue()).registerDisplayListener(displayListener, null);

        Context context = requireContext();
        Context applicationContext = context.getApplicationContext();

        // Entries in this array can be null when shared storage is unavailable; the check below
        // handles both an empty array and a null first entry.
        File[] externalMediaDirs = context.getExternalMediaDirs();
        File outputDir;
        if ((outputDir = externalMediaDirs.length == 0 ? null : externalMediaDirs[0]) == null) {
            outputDir = null;
        }
        else {
            File appDir = new File(outputDir, applicationContext.getResources().getString(R.string.app_name));
            // The result of mkdirs is ignored; the exists check below decides whether the folder
            // is usable.
            appDir.mkdirs();
            outputDir = appDir;
        }
        // Falls back to internal app storage when there is no external media dir or the app folder
        // could not be created.
        if (outputDir == null || !outputDir.exists()) {
            outputDir = applicationContext.getFilesDir();
        }

        this.outputDirectory = outputDir;


        PreviewView previewView = binding.previewView;
        // Posting defers the task until the preview view is attached to a window, when getDisplay
        // can return a display.
        previewView.post(new CameraViewTask(this, 0));

    }

}
