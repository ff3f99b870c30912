/*
 * Checks MainTabActivity's own controls under Robolectric. Setup starts the local services, builds
 * the activity, looks up the tab layout and the pager by id, and discards activities started while
 * opening, so each test's nextStarted sees only its own starts. Tests find page fragments by type
 * through page, drive the notesDialog menu through menuOption and read started intents and
 * services from Robolectric's shadows. Every started intent is taken off the queue as it is read,
 * so later reads never see an earlier one.
 */
package com.fennolor.translator.chat.language.translation.notes;

import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.drainStarted;
import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageLocaleActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MyFavouritesWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySettingsWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PrivacyPolicyWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PurchaseScreenActivity;
import com.fennolor.translator.chat.language.translation.notes.mytodo_list_wisdom.MyTodoListActivity;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.fragments.HistoryFragment;
import app.fragments.DocumentTranslateFragment;
import app.fragments.DictionaryFragment;
import app.fragments.TranslateFragment;

/** The main screen: its tabs, its three buttons, its menu and back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest {
    MainTabActivity activity;
    /**
     * Looked up once in setup; the tests expect the selected tab and the pager's current item to
     * stay in step in both directions.
     */
    TabLayout tabs;
    ViewPager2 pager;

    @Before
    public void openMainScreen() throws Exception {
        LocalServices.start();
        ScreenTests.deviceServices();
        activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ShadowLooper.shadowMainLooper().idle();
        tabs = activity.findViewById(0x7f090358);
        pager = activity.findViewById(0x7f0903cf);
        // Without this, an activity started while opening would be returned by the first
        // nextStarted call in a test.
        drainStarted(activity);
    }

    <T extends Fragment> T page(Class<T> type) {
        // Returns the first fragment of the type held by the activity's fragment manager, or null.
        // Callers select a page and idle the looper first, so its fragment has had the chance to
        // attach.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void showsTheTabsAndSwitchesPages() {
        // Exactly four tabs, in the order translate, dictionary, history, documents.
        assertEquals(4, tabs.getTabCount());
        assertEquals(activity.getString(R.string.tab_translate), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.tab_dictionary), tabs.getTabAt(1).getText().toString());
        assertEquals(activity.getString(R.string.tab_history), tabs.getTabAt(2).getText().toString());
        assertEquals(activity.getString(R.string.tab_documents), tabs.getTabAt(3).getText().toString());
        assertNotNull(page(TranslateFragment.class));
        // Selecting a tab must move the pager; further down, moving the pager must select the
        // matching tab.
        tabs.getTabAt(1).select();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(page(DictionaryFragment.class));
        pager.setCurrentItem(2, false);
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(2, tabs.getSelectedTabPosition());
        assertNotNull(page(HistoryFragment.class));
        tabs.getTabAt(3).select();
        ShadowLooper.shadowMainLooper().idle();
        assertNotNull(page(DocumentTranslateFragment.class));
    }

    /**
     * Opens the menu dialog, taps one option, asserts the dialog closed and returns the intent
     * that tap started. Because nextStarted consumes it, calls can be chained, one per option.
     */
    Intent menuOption(int id) {
        activity.findViewById(0x7f0900e2).performClick();
        assertTrue(activity.notesDialog.isShowing());
        activity.notesDialog.findViewById(id).performClick();
        assertFalse(activity.notesDialog.isShowing());
        ShadowLooper.shadowMainLooper().idle();
        return nextStarted(activity);
    }

    @Test
    public void menuOptionsOpenTheirScreens() {
        assertEquals(NotesActivityWisdom.class.getName(), menuOption(R.id.menu_notes).getComponent().getClassName());
        assertEquals(PurchaseScreenActivity.class.getName(), menuOption(R.id.menu_premium).getComponent().getClassName());
        assertEquals(MyTodoListActivity.class.getName(), menuOption(R.id.menu_todo).getComponent().getClassName());
        assertEquals(MySettingsWisdom.class.getName(), menuOption(R.id.menu_settings).getComponent().getClassName());
        Intent language = menuOption(R.id.menu_language);
        assertEquals(LanguageLocaleActivity.class.getName(), language.getComponent().getClassName());
        // Opened from the menu, the language screen must get a false isFromSplash; the default
        // false would also pass if the extra were absent.
        assertFalse(language.getBooleanExtra("isFromSplash", false));
        assertEquals(PrivacyPolicyWisdom.class.getName(), menuOption(R.id.menu_privacy).getComponent().getClassName());
        Intent share = menuOption(R.id.menu_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share text wrapped inside the chooser must end with the app's package name.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));
        Intent rate = menuOption(R.id.menu_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link must end with "id=" followed by the package name.
        assertTrue(rate.getDataString().endsWith("id=" + activity.getPackageName()));
    }

    @Test
    public void buttonsOpenPurchaseAndFavourites() {
        // Two button views by id: the first must start the purchase screen and the second the
        // favourites screen, each intent consumed before the next click.
        activity.findViewById(0x7f090265).performClick();
        assertEquals(PurchaseScreenActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(0x7f090220).performClick();
        assertEquals(MyFavouritesWisdom.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void clipboardSwitchStartsTheService() {
        activity.findViewById(0x7f0900e2).performClick();
        View row = activity.notesDialog.findViewById(R.id.menu_clipboard_row);
        // The clipboard row starts hidden. Flipping the switch must store true under boolValue and
        // start a service.
        assertEquals(View.GONE, row.getVisibility());
        activity.notesDialog.findViewById(R.id.menu_clipboard_switch).performClick();
        assertTrue(app.settings.AppSettings.prefs.getBoolean("boolValue", false));
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void backGoesToTheFirstPageThenAsksToExit() {
        pager.setCurrentItem(2, false);
        ShadowLooper.shadowMainLooper().idle();
        // The first back from page 2 returns to page 0 instead of leaving; the second back shows
        // the exit dialog.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.notesDialog.isShowing());
        // The dialog title must match that string resource.
        assertEquals(activity.getString(0x7f13002c),
                ((TextView) activity.notesDialog.findViewById(R.id.creative_pop2_title)).getText().toString());
        activity.notesDialog.findViewById(R.id.creative_pop_rate).performClick();
        // The dialog's rate view must start a VIEW intent. After another back, its cancel view
        // must finish the activity.
        assertEquals(Intent.ACTION_VIEW, nextStarted(activity).getAction());
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.notesDialog.findViewById(R.id.creative_pop_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textExtraFillsTheTranslateTab() {
        // A second activity built with a "text" extra must copy it into the translate tab's input;
        // opening a favourite sends this same extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class).putExtra("text", "good night");
        MainTabActivity second = Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
        ShadowLooper.shadowMainLooper().idle();
        TranslateFragment tab = null;
        for (Fragment f : second.getSupportFragmentManager().getFragments()) {
            if (f instanceof TranslateFragment) tab = (TranslateFragment) f;
        }
        assertEquals("good night", tab.binding.inputText.getText().toString());
    }
}
