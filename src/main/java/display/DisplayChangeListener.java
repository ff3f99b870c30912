/*
 * Listens for display changes and keeps the image capture and analysis use cases of a
 * WisdomCameraFragment aimed at the current screen rotation. Only onDisplayChanged does anything;
 * the added and removed events are ignored.
 */
package display;

import android.hardware.display.DisplayManager;
import android.view.View;

import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.WisdomCameraFragment;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final WisdomCameraFragment fragment;
    public final int kind;

    public DisplayChangeListener(WisdomCameraFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        View view = fragment.getView();
        // Only the display that shows the preview updates the use cases' target rotation.
        if (view != null && fragment.displayId == displayId && view.getDisplay() != null) {
            // Display.getRotation returns a Surface constant such as ROTATION_90 after a turn to
            // landscape. Passing it to both use cases orients new captures and new analysis frames
            // to match the screen.
            int rotation = view.getDisplay().getRotation();
            // Each use case is checked on its own, so if one is null the other is still updated.
            if (fragment.imageCapture != null) {
                fragment.imageCapture.setTargetRotation(rotation);
            }
            if (fragment.imageAnalysis != null) {
                fragment.imageAnalysis.setTargetRotation(rotation);
            }
        }
    }
}
