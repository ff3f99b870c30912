/*
 * Carries the camera translator screen's root layout, its ads container and the container that
 * hosts fragments; all three are final and set once by the constructor, so callers share fixed
 * references.
 */
package app.camera;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

public final class ActivityCameraTranslatorBinding {
    public final LinearLayout root;
    public final FrameLayout adsContainer;
    public final FragmentContainerView fragmentContainer;

    public ActivityCameraTranslatorBinding(LinearLayout root, FrameLayout adsContainer, FragmentContainerView fragmentContainer) {
        this.root = root;
        this.adsContainer = adsContainer;
        this.fragmentContainer = fragmentContainer;
    }
}
