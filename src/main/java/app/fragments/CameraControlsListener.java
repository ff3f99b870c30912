/*
 * Handles clicks on the camera screen's controls. Each instance is bound to one action code and to
 * the WisdomCameraFragment whose fields it reads and updates. Code 0 switches lensFacing and
 * rebinds the camera, 1 opens the gallery destination when the output directory has files, 2
 * toggles the torch and its icon, 3 saves a timestamped JPEG into the output directory, and any
 * other code launches an image picker. The fragment must already hold the fields each branch uses,
 * and an unset outputDirectory or cameraExecutor raises Kotlin's uninitialized-property exception.
 */
package app.fragments;

import android.hardware.camera2.CameraAccessException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.camera.core.ImageCapture;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.support.NativeAdBinder;

import app.databinding.FragmentCameraBinding;

import capture.PhotoSavedCallback;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.WisdomCameraFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import binding.CameraControlsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CameraControlsListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0, 1, 2 or 3, with every other value taking the default branch.
     */
    public final int action;
    public final WisdomCameraFragment fragment;

    public CameraControlsListener(WisdomCameraFragment wisdomCameraFragment, int i) {
        this.action = i;
        this.fragment = wisdomCameraFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Flips 0 to 1 and any other value to 0, so after one click lensFacing only
                // alternates between 0 and 1.
                fragment.lensFacing = fragment.lensFacing == 0 ? 1 : 0;
                // Called after the flip so it reads the new lensFacing.
                fragment.bindCamera();
                return;
            case 1:
                File file = fragment.outputDirectory;
                // A null here mirrors a Kotlin lateinit read: the helper throws, so the throw null
                // after it is never reached.
                if (file == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                    throw null;
                }
                File[] files = file.listFiles();
                // listFiles gives null when the path is not a listable directory; that and an
                // empty directory both make the click do nothing.
                if (files != null && files.length != 0) {
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    NavController navController = Navigation.findNavController(requireActivity, R.id.nav_host_fragment);
                    File directory = fragment.outputDirectory;
                    if (directory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                        throw null;
                    }
                    String absolutePath = directory.getAbsolutePath();
                    // The argument map is checked and copied into a Bundle holding the single
                    // string root_directory; the null check rejects a missing path with
                    // IllegalArgumentException before anything is put.
                    HashMap map = new HashMap();
                    if (absolutePath == null) {
                        throw new IllegalArgumentException("Argument \"root_directory\" is marked as non-null but was passed a null value.");
                    }
                    map.put("root_directory", absolutePath);
                    Bundle args = new Bundle();
                    if (map.containsKey("root_directory")) {
                        args.putString("root_directory", (String) map.get("root_directory"));
                    }
                    // Navigates with the action declared on the current destination; "root_directory"
                    // always holds the absolute output path.
                    navController.navigate(R.id.action_camera_to_gallery, args);
                    return;
                }
                return;
            case 2:
                // A camera without a flash unit gets a short no_flash toast, and the torch state
                // is left alone.
                if (!fragment.camera.getCameraInfo().hasFlashUnit()) {
                    com.bumptech.glide.ToastsAndEvents.showShort(fragment.requireActivity(), fragment.getString(R.string.no_flash));
                    return;
                }
                try {
                    // keeps the CameraAccessException handler below valid for javac
                    if (false) {
                        throw (CameraAccessException) null;
                    }
                    // isCameraStarted records the last value passed to enableTorch, not whether the camera
                    // is running. The icon and flag are set only after that call returns, so a
                    // CameraAccessException leaves them matching the previous state.
                    if (fragment.isCameraStarted) {
                        fragment.camera.getCameraControl().enableTorch(false);
                        CameraControlsBinding controls = fragment.controlsBinding;
                        ImageButton flashButton = controls != null ? controls.torchButton : null;
                        // Throws if the controls binding or its torchButton is gone, after the
                        // torch has already been switched off but before the flag changes.
                        Intrinsics.checkNotNull(flashButton);
                        flashButton.setImageResource(R.drawable.torch_off);
                        fragment.isCameraStarted = false;
                        return;
                    }
                    fragment.camera.getCameraControl().enableTorch(true);
                    CameraControlsBinding controls = fragment.controlsBinding;
                    ImageButton flashButton = controls != null ? controls.torchButton : null;
                    Intrinsics.checkNotNull(flashButton);
                    flashButton.setImageResource(R.drawable.torch_on);
                    fragment.isCameraStarted = true;
                    return;
                } catch (CameraAccessException unused) {
                    return;
                }
            case 3:
                ImageCapture imageCapture = fragment.imageCapture;
                // Without an ImageCapture use case the click is ignored.
                if (imageCapture != null) {
                    File outputDir = fragment.outputDirectory;
                    if (outputDir == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                        throw null;
                    }
                    // The name is the capture time down to milliseconds in the
                    // yyyy-MM-dd-HH-mm-ss-SSS pattern plus .jpg, formatted with Locale.US so it
                    // does not vary with the device locale; names of this form sort by time.
                    File photoFile = new File(outputDir, new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + ".jpg");
                    ImageCapture.Metadata metadata = new ImageCapture.Metadata();
                    boolean mirrored = true;
                    // The image is mirrored only when lensFacing is 0 (the front camera).
                    if (fragment.lensFacing != 0) {
                        mirrored = false;
                    }
                    metadata.setReversedHorizontal(mirrored);
                    ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build();
                    ExecutorService executorService = fragment.cameraExecutor;
                    if (executorService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                        throw null;
                    }
                    // Saving runs on cameraExecutor, and PhotoSavedCallback receives the target file and
                    // the fragment to handle the outcome.
                    imageCapture.takePicture(outputOptions, executorService, new PhotoSavedCallback(18, photoFile, fragment));
                    FragmentCameraBinding layoutBinding = fragment.binding;
                    Intrinsics.checkNotNull(layoutBinding);
                    // Posted on the root layout to run on the main thread 100 ms later, regardless
                    // of when the save callback arrives.
                    layoutBinding.rootLayout.postDelayed(new CameraViewTask(fragment, 1), 100L);
                    return;
                }
                return;
            default:
                // Clears the shared static adsEnabled flag before the external picker opens.
                NativeAdBinder.adsEnabled = false;
                ActivityResultLauncher activityLauncher = fragment.galleryLauncher;
                // A null galleryLauncher fails here, after the flag has already been cleared.
                Intrinsics.checkNotNull(activityLauncher);
                activityLauncher.launch("image/*");
                return;
        }
    }
}
