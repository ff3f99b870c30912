/*
 * Holds the camera screen's control views as final fields so callers reach them directly. The
 * constructor only stores its arguments. Five of them are ImageButtons, so they must be passed in
 * slot order or handlers end up on the wrong button.
 */
package binding;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CameraControlsBinding {
    public final ConstraintLayout root;
    public final ImageButton captureButton;
    public final ImageButton cameraSwitch;
    public final ImageButton pickImageButton;
    public final ImageButton galleryButton;
    public final ImageButton torchButton;

    public CameraControlsBinding(ConstraintLayout root, ImageButton captureButton, ImageButton cameraSwitch, ImageButton pickImageButton, ImageButton galleryButton, ImageButton torchButton) {
        this.root = root;
        this.captureButton = captureButton;
        this.cameraSwitch = cameraSwitch;
        this.pickImageButton = pickImageButton;
        this.galleryButton = galleryButton;
        this.torchButton = torchButton;
    }
}
