/*
 * Exercises the main activity's dictionary tab under Robolectric. Setup stores a dictionary
 * language position, builds the activity, moves the ViewPager2 to page 1 and finds the
 * DictionaryFragment. lookUp types a word, clicks search and waits for the loading view to go from
 * VISIBLE to GONE; tab.lastText then holds the result. DictionaryServer.v2Enabled is a static
 * switch that one test turns off, so it is set back after every test.
 */
package com.fennolor.translator.chat.language.translation.notes;

import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.clipboardText;
import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.drainStarted;
import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.nextStarted;
import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

import org.junit.After;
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
import java.util.ArrayList;
import java.util.Arrays;

import app.fragments.DictionaryFragment;
import app.settings.AppSettings;
import dictserver.DictionaryServer;

/** The dictionary tab, answered by the local dictionary service (stubs/dictserver). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DictionaryTabTest {
    /**
     * Main activity built in setup; its shadow records intents started by the tab's mic and share
     * buttons.
     */
    MainTabActivity activity;
    /**
     * Dictionary fragment found after the page change; the tests read its binding, lastText,
     * player and languageDialog.
     */
    DictionaryFragment tab;

    @Before
    public void openDictionaryTab() throws Exception {
        LocalServices.start();
        ScreenTests.deviceServices();
        AppSettings.getInstance(RuntimeEnvironment.getApplication());
        // commit writes synchronously before the activity is built; looksUpTwoWords checks the
        // language title this position shows.
        AppSettings.prefs.edit().putInt("DictionarySpinner", 3).commit();
        activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(0x7f0903cf)).setCurrentItem(1, false);
        ShadowLooper.shadowMainLooper().idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DictionaryFragment) tab = (DictionaryFragment) f;
        }
        assertNotNull("dictionary tab shown", tab);
        // Empties the intents started during launch, so nextStarted in later tests returns the
        // intent caused by their own clicks.
        drainStarted(activity);
    }

    @After
    public void v2Back() {
        // Set back to true because the flag is static and would otherwise stay off for later tests
        // in the same JVM.
        DictionaryServer.v2Enabled = true;
    }

    void lookUp(String word) throws Exception {
        // lastText is reset so text from an earlier lookup cannot satisfy the caller's asserts.
        // The loading view must show right after the click, and the wait ends only once it is
        // GONE.
        tab.lastText = "";
        tab.binding.inputText.setText(word);
        tab.binding.searchButton.performClick();
        assertEquals(View.VISIBLE, tab.binding.loadingView.getVisibility());
        waitUntil(() -> tab.binding.loadingView.getVisibility() == View.GONE);
    }

    @Test
    public void looksUpTwoWords() throws Exception {
        assertEquals("English", tab.binding.languageText.getText().toString());
        lookUp("hello");
        // A second lookup follows. The capitalised "Book" must still return both the noun and the
        // verb senses asserted below.
        assertTrue(tab.lastText, tab.lastText.contains("Used as a greeting or to begin a phone call."));
        assertTrue(tab.lastText.contains("hi"));
        assertEquals(View.VISIBLE, tab.binding.webView.getVisibility());
        assertEquals(View.VISIBLE, tab.binding.copyResultButton.getVisibility());
        lookUp("Book");
        assertTrue(tab.lastText, tab.lastText.contains("A written or printed work of pages bound together."));
        assertTrue(tab.lastText.contains("To reserve a place"));
    }

    @Test
    public void missingWordGivesItsMessage() throws Exception {
        // An unknown word must toast its message, leave lastText empty, and leave the copy button
        // INVISIBLE rather than GONE.
        lookUp("qwertyuiop");
        assertEquals("Result not available!", ShadowToast.getTextOfLatestToast());
        assertEquals("", tab.lastText);
        assertEquals(View.INVISIBLE, tab.binding.copyResultButton.getVisibility());
    }

    @Test
    public void fallsBackToTheOlderService() throws Exception {
        // With the flag off, the search must still succeed and its result must include the word
        // "Meaning".
        DictionaryServer.v2Enabled = false;
        lookUp("water");
        assertTrue(tab.lastText, tab.lastText.contains("A clear liquid"));
        assertTrue(tab.lastText.contains("Meaning"));
    }

    @Test
    public void emptyWordAsksForOne() {
        // Input of spaces only counts as empty and gets the prompt toast.
        tab.binding.inputText.setText("  ");
        tab.binding.searchButton.performClick();
        assertEquals("Enter Word for Search", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosesTheLanguageThroughItsDialog() throws Exception {
        tab.binding.dictionaryLanguageButton.performClick();
        assertTrue(tab.languageDialog.isShowing());
        RecyclerView list = tab.languageDialog.findViewById(R.id.list_view);
        // The dialog lists 13 languages, and typing "spa" must filter that down to one row. The
        // row is created and bound directly through the adapter so its click can be performed.
        assertEquals(13, list.getAdapter().getItemCount());
        ((EditText) tab.languageDialog.findViewById(R.id.edt_txt)).setText("spa");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        assertFalse(tab.languageDialog.isShowing());
        // The click must close the dialog, save position 11 and show Spanish; a lookup of "libro"
        // then returns Spanish text.
        assertEquals(11, AppSettings.getDictionarySpinner());
        assertEquals("Spanish", tab.binding.languageText.getText().toString());
        lookUp("libro");
        assertTrue(tab.lastText, tab.lastText.contains("Conjunto de hojas impresas"));
    }

    @Test
    public void dictatesTheWord() {
        tab.binding.micLayout.performClick();
        Intent listen = nextStarted(activity);
        assertEquals(ScreenTests.RECOGNIZE_SPEECH, listen.getAction());
        // The mic must ask the recognizer for en-US and at most one result, and the returned
        // phrase goes straight into the input.
        assertEquals("en-US", listen.getStringExtra("android.speech.extra.LANGUAGE"));
        assertEquals(1, listen.getIntExtra("android.speech.extra.MAX_RESULTS", 0));
        shadowOf(activity).receiveResult(listen, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("android.speech.extra.RESULTS", new ArrayList<>(Arrays.asList("friend"))));
        assertEquals("friend", tab.binding.inputText.getText().toString());
    }

    @Test
    public void speaksCopiesSharesAndClearsTheResult() throws Exception {
        lookUp("friend");
        tab.binding.speakResultButton.performClick();
        // The status text moves between two string resources: the first once the player exists,
        // the second after up to 20 seconds of simulated looper time. The loop stops as soon as
        // the second appears.
        waitUntil(() -> tab.player != null && activity.getString(0x7f130184).equals(tab.binding.statusText.getText().toString()));
        assertNotNull(shadowOf(tab.player).getDataSource());
        for (int i = 0; i < 20 && !activity.getString(0x7f13017e).equals(tab.binding.statusText.getText().toString()); i++) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        }
        assertEquals(activity.getString(0x7f13017e), tab.binding.statusText.getText().toString());
        tab.binding.copyResultButton.performClick();
        assertEquals(tab.lastText, clipboardText());
        tab.binding.shareResultButton.performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(tab.lastText, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // actionView must empty lastText and the input and hide the web view.
        tab.binding.actionView.performClick();
        assertEquals("", tab.lastText);
        assertEquals("", tab.binding.inputText.getText().toString());
        assertEquals(View.GONE, tab.binding.webView.getVisibility());
    }
}
