/*
 * Supplies a fresh fragment for each page of the main ViewPager2, one page per tab title.
 */
package maintab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragments.HistoryFragment;
import app.fragments.DocumentTranslateFragment;
import app.fragments.DictionaryFragment;
import app.fragments.TranslateFragment;

/**
 * Pages of the main screen: text translation, dictionary, history and documents, in the order of
 * MainTabCallback's titles.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Positions 0 to 2 map directly, and position 3 or any higher one gets the document page,
        // so a new page needs its own case placed before default.
        switch (position) {
            case 0:
                return new TranslateFragment();
            case 1:
                return new DictionaryFragment();
            case 2:
                return new HistoryFragment();
            default:
                return new DocumentTranslateFragment();
        }
    }

    @Override
    public int getItemCount() {
        // The page count follows TAB_TITLES, so adding a page also needs a title entry and an icon
        // entry.
        return MainTabCallback.TAB_TITLES.length;
    }
}
