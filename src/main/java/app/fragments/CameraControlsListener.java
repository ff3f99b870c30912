package app.fragments;

import B.W_2;
import B.Y_2;

import android.hardware.camera2.CameraAccessException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.support2.NativeAdBinder;

import bindings.LayoutBinding;

import capture.CardHolder;

import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.WisdomCameraFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import views.ActivityBinding;

/**
 * Click handler for the camera screen's buttons. The action value picks the behaviour: 0 switches
 * the lens, 1 navigates with the output directory as an argument, 2 toggles the flash state, 3
 * captures a photo, and any other value opens the image picker.
 */
public final class CameraControlsListener implements View.OnClickListener {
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
                WisdomCameraFragment wisdomCameraFragment = this.fragment;
                // Only 0 and 1 are expected here, and any value other than 0 becomes 0. bindCamera
                // has to run after the flip because it reads lensFacing.
                wisdomCameraFragment.lensFacing = wisdomCameraFragment.lensFacing == 0 ? 1 : 0;
                wisdomCameraFragment.bindCamera();
                return;
            case 1:
                WisdomCameraFragment wisdomCameraFragment2 = this.fragment;
                File file = wisdomCameraFragment2.outputDirectory;
                if (file == null) {
                    r6.j.k("outputDirectory");
                    // An unset outputDirectory ends the click with an exception instead of
                    // navigating without a root.
                    throw null;
                }
                File[] files = file.listFiles();
                // Navigation happens only when the directory has at least one entry. listFiles
                // returns null when the path is not a readable directory, so a missing folder and
                // an empty one both leave the click without effect.
                if (files != null && files.length != 0) {
                    FragmentActivity requireActivity = wisdomCameraFragment2.requireActivity();
                    r6.j.d(requireActivity, "requireActivity(...)");
                    f1.y_2 navController = com.bumptech.glide.d_2.d(requireActivity);
                    File directory = wisdomCameraFragment2.outputDirectory;
                    if (directory == null) {
                        r6.j.k("outputDirectory");
                        throw null;
                    }
                    String absolutePath = directory.getAbsolutePath();
                    HashMap map = new HashMap();
                    if (absolutePath == null) {
                        throw new IllegalArgumentException("Argument \"root_directory\" is marked as non-null but was passed a null value.");
                    }
                    map.put("root_directory", absolutePath);
                    Bundle args = new Bundle();
                    if (map.containsKey("root_directory")) {
                        args.putString("root_directory", (String) map.get("root_directory"));
                    }
                    i1.g_2 controllerImpl = navController.b;
                    f1.v_2 currentDestination;
                    // The current destination comes from controllerImpl.c while controllerImpl.f
                    // is empty, and otherwise from the last element of f. If neither gives one,
                    // navigation stops with an exception that names the controller.
                    if (controllerImpl.f.isEmpty()) {
                        currentDestination = controllerImpl.c;
                    } else {
                        currentDestination = ((f1.i_2) controllerImpl.f.last()).Y;
                    }
                    if (currentDestination == null) {
                        throw new IllegalStateException("No current destination found. Ensure a navigation graph has been set for NavController "
                                + navController + ".");
                    }
                    // resolve the navigation action declared on the current destination
                    f1.f_2 navAction = currentDestination.e();
                    f1.B_2 navOptions;
                    int destinationId;
                    Bundle navArgs;
                    // When the current destination has no action, the fixed id 2131296347 is used
                    // directly, with no options and no default arguments.
                    if (navAction != null) {
                        navOptions = navAction.b;
                        Bundle defaultArgs = navAction.c;
                        destinationId = navAction.a;
                        // Action defaults go into a separate bundle first, so the caller arguments
                        // merged next replace any default with the same key.
                        if (defaultArgs != null) {
                            navArgs = y4.a_2.d(Arrays.copyOf(new c6.h_2[0], 0));
                            navArgs.putAll(defaultArgs);
                        } else {
                            navArgs = null;
                        }
                    } else {
                        navOptions = null;
                        navArgs = null;
                        destinationId = 2131296347;
                    }
                    if (navArgs == null) {
                        navArgs = y4.a_2.d(Arrays.copyOf(new c6.h_2[0], 0));
                    }
                    // These are merged last, so "root_directory" always holds the absolute output
                    // path, even when the action declares its own default for it.
                    navArgs.putAll(args);
                    // Id 0 is accepted only together with options whose c is not -1. In that case
                    // nothing new is opened and the method returns after the pop attempt. Id 0
                    // without such options throws below.
                    if (destinationId == 0 && navOptions != null) {
                        int popUpToId = navOptions.c;
                        if (popUpToId != -1) {
                            if (popUpToId != -1 && controllerImpl.l(popUpToId, navOptions.d, false)) {
                                controllerImpl.b();
                            }
                            return;
                        }
                    }
                    if (destinationId == 0) {
                        throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
                    }
                    f1.v_2 destination = controllerImpl.c(destinationId, null);
                    // An id that cannot be resolved throws. The message names the action when one
                    // exists and the bare destination otherwise.
                    if (destination == null) {
                        int destinationField = f1.v_2.e0;
                        D3.k_2 navContext = navController.c;
                        String displayName = a.a_2.i(navContext, destinationId);
                        if (navAction == null) {
                            throw new IllegalArgumentException("Navigation action/destination " + displayName
                                    + " cannot be found from the current destination " + currentDestination);
                        }
                        String message = com.google.android.gms.internal.clearcut.a_2.j("Navigation destination ", displayName,
                                " referenced from action ").append(a.a_2.i(navContext, 2131296347))
                                .append(" cannot be found from the current destination ").append(currentDestination).toString();
                        throw new IllegalArgumentException(message.toString());
                    }
                    controllerImpl.k(destination, navArgs, navOptions);
                    return;
                }
                return;
            case 2:
                WisdomCameraFragment wisdomCameraFragment3 = this.fragment;
                // When this check is false, a message is shown and the flash state, icon and flag
                // all stay unchanged.
                if (!((H.c_2) wisdomCameraFragment3.camera.b()).b.m()) {
                    com.bumptech.glide.c_2.a(wisdomCameraFragment3.requireActivity(), wisdomCameraFragment3.getString(2131952030));
                    return;
                }
                try {
                    // keeps the CameraAccessException handler below valid for javac
                    if (false) {
                        throw (CameraAccessException) null;
                    }
                    // isCameraStarted records the last value passed to i, not whether the camera
                    // is running. The icon and flag are set only after that call returns, so a
                    // CameraAccessException leaves them matching the previous state.
                    if (wisdomCameraFragment3.isCameraStarted) {
                        wisdomCameraFragment3.camera.Z.X.Z.i(false);
                        ActivityBinding activityBinding = wisdomCameraFragment3.controlsBinding;
                        ImageButton flashButton = activityBinding != null ? (ImageButton) activityBinding.flashButton : null;
                        r6.j.b(flashButton);
                        flashButton.setImageResource(2131165694);
                        wisdomCameraFragment3.isCameraStarted = false;
                        return;
                    }
                    wisdomCameraFragment3.camera.Z.X.Z.i(true);
                    ActivityBinding activityBinding2 = wisdomCameraFragment3.controlsBinding;
                    ImageButton flashButton2 = activityBinding2 != null ? (ImageButton) activityBinding2.flashButton : null;
                    r6.j.b(flashButton2);
                    flashButton2.setImageResource(2131165695);
                    wisdomCameraFragment3.isCameraStarted = true;
                    return;
                } catch (CameraAccessException unused) {
                    return;
                }
            case 3:
                WisdomCameraFragment wisdomCameraFragment4 = this.fragment;
                Y_2 imageCapture = wisdomCameraFragment4.preview;
                // Without a preview use case the click does nothing.
                if (imageCapture != null) {
                    File file2 = wisdomCameraFragment4.outputDirectory;
                    if (file2 == null) {
                        r6.j.k("outputDirectory");
                        throw null;
                    }
                    // The name comes from the capture time, formatted with Locale.US so the digits
                    // stay ASCII under any device locale. The fixed-width, most-significant-first
                    // pattern makes names sort in time order, which LatestPhotoLoader relies on
                    // when it takes the greatest file.
                    File file3 = new File(file2, A5.r_2.F(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())), ".jpg"));
                    W_2 metadata = new W_2(0);
                    boolean z = true;
                    // The b flag of the metadata is set only when lensFacing is 0.
                    if (wisdomCameraFragment4.lensFacing != 0) {
                        z = false;
                    }
                    metadata.b = z;
                    B.y_2 outputOptions = new B.y_2(1, file3, metadata);
                    ExecutorService executorService = wisdomCameraFragment4.cameraExecutor;
                    if (executorService == null) {
                        r6.j.k("cameraExecutor");
                        throw null;
                    }
                    // Saving runs on cameraExecutor, and CardHolder receives the target file and
                    // the fragment to handle the outcome.
                    imageCapture.H(outputOptions, executorService, new CardHolder(18, file3, wisdomCameraFragment4));
                    LayoutBinding layoutBinding = wisdomCameraFragment4.binding;
                    r6.j.b(layoutBinding);
                    ((ConstraintLayout) layoutBinding.rootLayout).postDelayed(new CameraViewTask(wisdomCameraFragment4, 1), 100L);
                    return;
                }
                return;
            default:
                // The shared static flag is cleared before the picker opens, and nothing here sets
                // it back.
                NativeAdBinder.adsEnabled = false;
                WisdomCameraFragment wisdomCameraFragment5 = this.fragment;
                f.c_2 activityLauncher = wisdomCameraFragment5.galleryLauncher;
                r6.j.b(activityLauncher);
                activityLauncher.a("image/*");
                return;
        }
    }
}
