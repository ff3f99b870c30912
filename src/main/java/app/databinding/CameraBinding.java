package app.databinding;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CameraBinding {
    public final ConstraintLayout rootLayout;
    public final PreviewView previewView;

    public CameraBinding(ConstraintLayout rootLayout, PreviewView previewView) {
        this.rootLayout = rootLayout;
        this.previewView = previewView;
    }
}
