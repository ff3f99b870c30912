/*
 * Exercises the conversation activity under Robolectric. Setup stores the two conversation
 * language positions and builds the activity. speak answers the microphone's recognizer intent
 * with phrases, picks the first one from the activity's dialog, and waits until both text boxes
 * are filled. The tests build on that to check English and Spanish exchanges, the rows saved to
 * the database, playback state of each side, the two language pickers, and the copy, share,
 * full-screen, clear and back buttons.
 */
package com.fennolor.translator.chat.language.translation.notes;

import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.clipboardText;
import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.nextStarted;
import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.db.ChatDatabase;
import app.settings.AppSettings;
import app.support.TranslatorUtils;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.ConversationActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MyFullScreenTextWisdom;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The conversation screen (English and Spanish), opened from the text tab's conversation button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConversationScreenTest {
    /**
     * Built in open; leavingStopsSpeech replaces it with an activity whose controller it keeps, so
     * it can drive the lifecycle.
     */
    ConversationActivity activity;

    @Before
    public void open() throws Exception {
        LocalServices.start();
        // Clears the static helper left by an earlier test in the same JVM.
        ChatDatabase.databaseHelper = null;
        ScreenTests.deviceServices();
        AppSettings.getInstance(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the activity below is built with these two positions
        // already stored.
        AppSettings.prefs.edit().putInt("SpinnerValueFromConversation", 15).putInt("SpinnerValueToConversation", 56).commit();
        activity = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Speaks into one side: the recogniser answers with phrases, the first is picked from the dialog. */
    void speak(LinearLayout mic, String language, String... phrases) throws Exception {
        // secondText is emptied first, so the wait at the end cannot pass on text left over from
        // the previous exchange.
        activity.binding.secondText.setText("");
        mic.performClick();
        Intent listen = nextStarted(activity);
        // The mic click must start a speech intent whose language extra matches the side; the
        // phrases are returned as the recognizer's results list.
        assertEquals(ScreenTests.RECOGNIZE_SPEECH, listen.getAction());
        assertEquals(language, listen.getStringExtra("android.speech.extra.LANGUAGE"));
        shadowOf(activity).receiveResult(listen, Activity.RESULT_OK, new Intent().putStringArrayListExtra("android.speech.extra.RESULTS", new ArrayList<>(Arrays.asList(phrases))));
        // The activity shows a choice dialog for the results. Clicking row 0 picks the first
        // phrase and must close the dialog.
        assertTrue(activity.dialog.isShowing());
        ListView list = activity.dialog.findViewById(R.id.listViewPopUp);
        list.getOnItemClickListener().onItemClick(list, null, 0, 0);
        assertFalse(activity.dialog.isShowing());
        waitUntil(() -> activity.binding.secondText.getText().length() > 0 && activity.binding.firstText.getText().length() > 0);
    }

    @Test
    public void twoExchangesInBothDirections() throws Exception {
        // Each side speaks twice in turn. The expected strings are exactly what the translation
        // service used by this setup returns, such as "where is la station".
        speak(activity.binding.firstMicButton, "en-US", "good morning my friend", "good mourning");
        assertEquals("good morning my friend", activity.binding.firstText.getText().toString());
        assertEquals("buenos días mi amigo", activity.binding.secondText.getText().toString());
        speak(activity.binding.secondMicButton, "es-ES", "hola amigo");
        assertEquals("hello friend", activity.binding.firstText.getText().toString());
        assertEquals("hola amigo", activity.binding.secondText.getText().toString());
        speak(activity.binding.firstMicButton, "en-US", "thank you");
        assertEquals("gracias tú", activity.binding.secondText.getText().toString());
        speak(activity.binding.secondMicButton, "es-ES", "dónde es la estación");
        assertEquals("where is la station", activity.binding.firstText.getText().toString());
        // After four exchanges, the Checkdata column of the last two rows by id must be 6 and then
        // 5.
        try (Cursor c = ChatDatabase.database.rawQuery("select Checkdata from dbgreen order by id", null)) {
            assertTrue(c.moveToLast());
            assertEquals(6, c.getInt(0));
            assertTrue(c.moveToPrevious());
            assertEquals(5, c.getInt(0));
        }
    }

    @Test
    public void playsEachBox() throws Exception {
        speak(activity.binding.firstMicButton, "en-US", "good night");
        // The first speak button clears firstSideIdle until one second of looper time lets
        // playback end.
        activity.binding.firstSpeakButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertFalse(activity.firstSideIdle);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        assertTrue(activity.firstSideIdle);
        activity.binding.secondSpeakButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertFalse(activity.secondSideIdle);
        // The player's data source must be the Uri that TranslatorUtils.buildTtsUri builds for
        // "buenos noche" and "es", so the second box is played from that Uri.
        assertEquals(DataSource.toDataSource(activity, TranslatorUtils.buildTtsUri("buenos noche", "es")), shadowOf(activity.mediaPlayer).getDataSource());
        // A second click on a playing side sets secondSideIdle back to true at once.
        activity.binding.secondSpeakButton.performClick();
        assertTrue(activity.secondSideIdle);
    }

    @Test
    public void leavingStopsSpeech() throws Exception {
        // The controller is kept so the test can pause, stop and destroy the activity. The player
        // captured before that must end in ShadowMediaPlayer's END state, the state a released
        // MediaPlayer reaches.
        ActivityController<ConversationActivity> screen = Robolectric.buildActivity(ConversationActivity.class).setup();
        activity = screen.get();
        speak(activity.binding.firstMicButton, "en-US", "good night");
        activity.binding.firstSpeakButton.performClick();
        MediaPlayer player = activity.mediaPlayer;
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void changesEachSideLanguage() {
        // Each language button opens LanguageCountriesActivity with a positionLang extra, 7 for
        // the first side and 8 for the second.
        activity.binding.firstLanguageButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
        Intent picker = nextStarted(activity);
        assertEquals(LanguageCountriesActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(7, picker.getIntExtra("positionLang", 0));
        // The returned extra, fromChatLangPosition or toChatLangPosition, changes that side's
        // title and is saved; the last two asserts read the saved positions back.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("fromChatLangPosition", 19));
        assertEquals("French", activity.binding.firstLanguageTitle.getText().toString());
        activity.binding.secondLanguageButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
        picker = nextStarted(activity);
        assertEquals(8, picker.getIntExtra("positionLang", 0));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("toChatLangPosition", 22));
        assertEquals("German", activity.binding.secondLanguageTitle.getText().toString());
        assertEquals(19, AppSettings.getSpinnerValueFromConversation());
        assertEquals(22, AppSettings.getSpinnerValueToConversation());
    }

    @Test
    public void copiesSharesShowsFullScreenClearsAndLeaves() throws Exception {
        // After "hello" becomes "hola", each button works on its own side: copy takes the second
        // text, share sends the first, and full screen passes the second as full_text. Clear
        // empties both boxes and back finishes the activity.
        speak(activity.binding.firstMicButton, "en-US", "hello");
        activity.binding.secondCopyButton.performClick();
        assertEquals("hola", clipboardText());
        activity.binding.firstShareButton.performClick();
        Intent chooser = nextStarted(activity);
        assertEquals("hello", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        activity.binding.secondFullScreenButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
        Intent full = nextStarted(activity);
        assertEquals(MyFullScreenTextWisdom.class.getName(), full.getComponent().getClassName());
        assertEquals("hola", full.getStringExtra("full_text"));
        activity.binding.clearButton.performClick();
        assertEquals("", activity.binding.firstText.getText().toString());
        assertEquals("", activity.binding.secondText.getText().toString());
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
