/*
 * One class serves three roles for MainTabActivity: activity-result callback, tab configurator for
 * TabLayoutMediator, and interstitial close listener. kind is read only in onActivityResult; the
 * tab and ad methods behave the same for every instance.
 */
package maintab;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

import ads.interstitial.AdCloseListener;
import ads.interstitial.InterstitialManager;

/**
 * Kind 0: result of the in-app update flow. Kind 5: result of the purchase screen. Kind 6: titles
 * and icons of the main tabs. Kind 3: the exit interstitial closed, so the app closes.
 */
public final class MainTabCallback implements ActivityResultCallback<ActivityResult>,
        TabLayoutMediator.TabConfigurationStrategy, AdCloseListener {
    /**
     * TAB_TITLES and TAB_ICONS are parallel arrays indexed by tab position. Both need the same
     * length as the pager's page count, or onConfigureTab indexes out of bounds.
     */
    public static final int[] TAB_TITLES = {R.string.tab_translate, R.string.tab_dictionary, R.string.tab_history,
            R.string.tab_documents};
    public static final int[] TAB_ICONS = {R.drawable.ic_tab_translate, R.drawable.ic_tab_dictionary,
            R.drawable.ic_tab_history, R.drawable.ic_tab_documents};

    public final MainTabActivity activity;
    public final int kind;

    public MainTabCallback(MainTabActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (kind == 0) {
            if (result.getResultCode() != Activity.RESULT_OK) {
                Log.d("MainTabActivity", "Update flow failed: " + result.getResultCode());
            }
            return;
        }
        // Any kind other than 0 takes this path. Only an OK result whose data carries purchase
        // true clears the static interstitial; for example, a cancelled purchase screen leaves it
        // in place.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                && result.getData().getBooleanExtra("purchase", false)) {
            InterstitialManager.interstitialAd = null;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(TAB_TITLES[position]);
        tab.setIcon(TAB_ICONS[position]);
    }

    @Override
    public final void onAdClosed() {
        // Closing the ad closes the task's activities that share this affinity, rather than
        // returning to the main screen.
        activity.finishAffinity();
    }
}
