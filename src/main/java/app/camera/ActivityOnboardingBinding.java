/*
 * Holds the onboarding screen's root layout and five child views, set once in the constructor.
 * Apart from the root, every view is typed as plain View, so callers must cast before using
 * type-specific methods such as setting text or progress.
 */
package app.camera;

import android.view.View;
import android.widget.RelativeLayout;

public final class ActivityOnboardingBinding {
    public final RelativeLayout root;
    public final View imageView;
    public final View mainLayout;
    public final View progressBar;
    public final View adContainer;
    public final View textView;

    public ActivityOnboardingBinding(RelativeLayout root, View imageView, View mainLayout, View progressBar, View adContainer, View textView) {
        this.root = root;
        this.imageView = imageView;
        this.mainLayout = mainLayout;
        this.progressBar = progressBar;
        this.adContainer = adContainer;
        this.textView = textView;
    }
}
