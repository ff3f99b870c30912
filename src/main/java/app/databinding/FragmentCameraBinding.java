/*
 * Holds the camera fragment's root layout and the PreviewView that shows the camera feed, both set
 * once by the constructor.
 */
package app.databinding;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentCameraBinding {
    public final ConstraintLayout rootLayout;
    public final PreviewView previewView;

    public FragmentCameraBinding(ConstraintLayout rootLayout, PreviewView previewView) {
        this.rootLayout = rootLayout;
        this.previewView = previewView;
    }
}
