package util;

import android.view.View;

/**
 * Views of the main screen's layout, in the order MainTabActivity passes them.
 */
public final class ActivityBinding {
    public final View root;
    public final View firstButton;
    public final View secondRoot;
    public final View thirdButton;
    public final View secondButton;
    public final View tabLayout;
    public final View viewPager;

    public ActivityBinding(View root, View firstButton, View secondRoot, View thirdButton, View secondButton,
                           View tabLayout, View viewPager) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondRoot = secondRoot;
        this.thirdButton = thirdButton;
        this.secondButton = secondButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
