/*
 * Checks the history tab under Robolectric. Setup starts the local services, pins the spinner
 * prefs, opens the main activity, empties the dbgreen table, then translates "good night" and
 * "water" on the text tab; each translation alone adds a row, with no favourite tap. It then moves
 * the pager to page 2 without animation and finds the HistoryFragment. Tests compare the
 * fragment's history list, its bound RecyclerView rows and the raw table count from rows().
 */
package com.fennolor.translator.chat.language.translation.notes;

import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.db.ChatDatabase;
import app.filter.TrackViewHolder;
import app.fragments.HistoryFragment;
import app.fragments.TranslateFragment;
import app.model.HistoryItem;
import app.settings.AppSettings;

/** The history tab: translations made on the text tab, newest first; delete one, delete all. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HistoryTabTest {
    MainTabActivity activity;
    /**
     * Found after the pager reaches page 2; its history list, binding and dialog are what the
     * tests read and drive.
     */
    HistoryFragment history;

    @Before
    public void translateTwiceThenOpenHistory() throws Exception {
        LocalServices.start();
        ScreenTests.deviceServices();
        AppSettings.getInstance(RuntimeEnvironment.getApplication());
        AppSettings.prefs.edit().putInt("SpinnerValueFrom", 27).putInt("SpinnerValueTo", 108).commit();
        activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ShadowLooper.shadowMainLooper().idle();
        // Cleared after the activity is up and before the two translations, so both tables and
        // lists start from two.
        ChatDatabase.database.delete("dbgreen", null, null);
        TranslateFragment text = find(TranslateFragment.class);
        for (String s : new String[]{"good night", "water"}) {
            // Emptying the output first makes the wait below mean this phrase's translation
            // arrived, not the previous one.
            text.binding.outputText.setText("");
            text.binding.inputText.setText(s);
            text.binding.swapButton.performClick();
            waitUntil(() -> text.binding.outputText.getText().length() > 0);
        }
        ((ViewPager2) activity.findViewById(0x7f0903cf)).setCurrentItem(2, false);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
        history = find(HistoryFragment.class);
        assertNotNull("history tab shown", history);
    }

    <T extends Fragment> T find(Class<T> type) {
        // Returns the first fragment of the given type held by the activity's own fragment
        // manager, or null if there is none; child fragments are not searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    long rows() {
        // Counts the table directly, so deletes are checked in the database as well as in memory.
        return DatabaseUtils.queryNumEntries(ChatDatabase.database, "dbgreen");
    }

    @Test
    public void listsTranslationsNewestFirst() {
        RecyclerView list = (RecyclerView) history.binding.historyList;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // Index 0 is the newest entry, "water", which was translated second.
        assertEquals("water", ((HistoryItem) history.history.get(0)).sourceText);
        assertEquals("agua", ((HistoryItem) history.history.get(0)).translatedText);
        assertEquals("good night", ((HistoryItem) history.history.get(1)).sourceText);
    }

    @Test
    public void deletesOneRow() {
        RecyclerView list = (RecyclerView) history.binding.historyList;
        // Measure and layout at 720 by 1280 pixels make RecyclerView bind holders; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        TrackViewHolder row = (TrackViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("water", row.sourceTextView.getText().toString());
        // Deleting the newest row must shrink both the in-memory list and the table to one entry,
        // leaving "good night" at index 0.
        row.itemView.findViewById(R.id.btnDelete).performClick();
        assertEquals(1, history.history.size());
        assertEquals(1, rows());
        assertEquals("good night", ((HistoryItem) history.history.get(0)).sourceText);
    }

    @Test
    public void rowCopiesSharesAndExpands() {
        RecyclerView list = (RecyclerView) history.binding.historyList;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        TrackViewHolder row = (TrackViewHolder) list.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.btnCopyLower).performClick();
        // The row's copy button must put the source text on the clipboard and show the copied
        // toast.
        assertEquals("water", ScreenTests.clipboardText());
        assertEquals(activity.getString(R.string.has_been_copied), ShadowToast.getTextOfLatestToast());
        row.itemView.findViewById(R.id.textShare2).performClick();
        // Share goes through a chooser, so the text sits on the wrapped intent in EXTRA_INTENT,
        // and it must be the translation, not the source.
        Intent chooser = ScreenTests.nextStarted(activity);
        assertEquals("agua", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // Each tap flips layout2, so two taps show it and then hide it again.
        row.targetToggleButton.performClick();
        assertEquals(View.VISIBLE, row.layout2.getVisibility());
        row.targetToggleButton.performClick();
        assertEquals(View.GONE, row.layout2.getVisibility());
    }

    @Test
    public void clearsAllThroughTheDialog() {
        history.binding.clearButton.performClick();
        assertTrue(history.dialog.isShowing());
        // Clicking this dialog view must empty the table and replace the list with emptyLayout.
        history.dialogView.findViewById(0x7f09039c).performClick();
        assertEquals(0, rows());
        assertEquals(View.VISIBLE, history.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, history.binding.historyList.getVisibility());
    }

    @Test
    public void dismissKeepsTheRows() {
        history.binding.clearButton.performClick();
        // The dialog's other view must close it without deleting, so both rows stay.
        history.dialogView.findViewById(0x7f09039b).performClick();
        assertEquals(2, rows());
    }
}
