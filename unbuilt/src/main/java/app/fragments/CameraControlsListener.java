package app.fragments;

import B.W_2;
import B.Y_2;

/* Library internals that the decompiler inlined into CameraControlsListener (first commit), replaced in src/ by NavController.navigate(0x7f09005b, args) and the public CameraX calls. Not compiled. */
public final class CameraControlsListener implements View.OnClickListener {

    // case 1: Navigation.findNavController(activity, 0x7f090185)
                    f1.y_2 navController = com.bumptech.glide.d_2.d(requireActivity);

    // case 1: NavController.navigate internals (getAction(0x7f09005b) lost its argument)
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

    // case 2: Camera.getCameraInfo().hasFlashUnit(), getCameraControl().enableTorch(..)
                if (!((H.c_2) wisdomCameraFragment3.camera.b()).b.m()) {
                        wisdomCameraFragment3.camera.Z.X.Z.i(false);
                    wisdomCameraFragment3.camera.Z.X.Z.i(true);

    // case 3: ImageCapture metadata, OutputFileOptions, takePicture
                Y_2 imageCapture = wisdomCameraFragment4.preview;
                    File file3 = new File(file2, A5.r_2.F(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())), ".jpg"));
                    W_2 metadata = new W_2(0);
                    metadata.b = z;
                    B.y_2 outputOptions = new B.y_2(1, file3, metadata);
                    // Saving runs on cameraExecutor, and PhotoSavedCallback receives the target file and

    // default: ActivityResultLauncher.launch
                f.c_2 activityLauncher = wisdomCameraFragment5.galleryLauncher;
                r6.j.b(activityLauncher);
                activityLauncher.a("image/*");
}
