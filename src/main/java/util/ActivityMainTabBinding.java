/*
 * Holds the main screen's views as plain View references, root first. Code that needs tabLayout or
 * viewPager as their widget types must cast them. creativeFramelayout is kept under that name.
 */
package util;

import android.view.View;

/**
 * Views of the main screen's layout, in the order MainTabActivity passes them.
 */
public final class ActivityMainTabBinding {
    public final View root;
    public final View menuButton;
    public final View creativeFramelayout;
    public final View favouritesButton;
    public final View premiumButton;
    public final View tabLayout;
    public final View viewPager;

    public ActivityMainTabBinding(View root, View menuButton, View creativeFramelayout, View favouritesButton, View premiumButton,
                           View tabLayout, View viewPager) {
        this.root = root;
        this.menuButton = menuButton;
        this.creativeFramelayout = creativeFramelayout;
        this.favouritesButton = favouritesButton;
        this.premiumButton = premiumButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
