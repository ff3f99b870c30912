/*
 * Tab listener for the main screen that acts only on selection; unselecting and reselecting a tab
 * do nothing.
 */
package maintab;

import android.view.inputmethod.InputMethodManager;

import com.google.android.material.tabs.TabLayout;

import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

/**
 * On a tab change the soft keyboard of the page left behind is hidden.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MainTabActivity activity;
    public final int kind;

    public TabSelectedListener(MainTabActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // "input_method" is the platform's service name for the input method manager.
        InputMethodManager manager = (InputMethodManager) activity.getSystemService("input_method");
        // With no focused view there is no window token to hide from, so nothing is done; flag 0
        // hides the keyboard without extra conditions.
        if (manager != null && activity.getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
