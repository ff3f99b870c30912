/*
 * Runs the main screen's text-translation tab with English-to-Spanish positions and checks
 * translation, history, language pickers, swapping, favourites, clipboard, sharing, full-screen
 * editing, speech output and dictation. openTextTab stores the two language positions, builds the
 * activity and finds the TranslateFragment that every test works through. translate empties the
 * output, types, taps and waits for new output, and most tests start from that call and then tap
 * buttons by their binding names. Results from other screens are fed back with receiveResult, the
 * way the pickers and the editor would return them.
 */
package com.fennolor.translator.chat.language.translation.notes;

import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.clipboardText;
import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.drainStarted;
import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.nextStarted;
import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.db.ChatDatabase;
import app.fragments.TranslateFragment;
import app.settings.AppSettings;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.ConversationActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MyFullScreenTextWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.WisdomCameraTranslator;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The text-translation tab of the main screen (English to Spanish), one job a test. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TranslateTabTest {
    /**
     * Kept so a test can drive pause and resume on the same activity.
     */
    ActivityController<MainTabActivity> controller;
    MainTabActivity activity;
    TranslateFragment tab;

    @Before
    public void openTextTab() throws Exception {
        LocalServices.start();
        // Clearing the static helper makes ChatDatabase open its database again for this test.
        ChatDatabase.databaseHelper = null;
        ScreenTests.deviceServices();
        AppSettings.getInstance(RuntimeEnvironment.getApplication());
        // Source 27 and target 108: the swap test shows 108 named Spanish, and dictation from 27
        // uses en-US.
        AppSettings.prefs.edit().putInt("SpinnerValueFrom", 27).putInt("SpinnerValueTo", 108).commit();
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        activity = controller.get();
        ShadowLooper.shadowMainLooper().idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TranslateFragment) tab = (TranslateFragment) f;
        }
        assertNotNull("text tab shown", tab);
        drainStarted(activity);
    }

    void translate(String text) throws Exception {
        // Output is emptied first so the wait below ends only on the new translation.
        tab.binding.outputText.setText("");
        tab.binding.inputText.setText(text);
        tab.binding.swapButton.performClick();
        waitUntil(() -> tab.binding.outputText.getText().length() > 0);
    }

    @Test
    public void translatesTypedTextAndKeepsHistory() throws Exception {
        translate("Good morning, my friend!");
        assertEquals("Buenos días, mi amigo!", tab.binding.outputText.getText().toString());
        assertEquals(View.VISIBLE, tab.binding.outputLayout.getVisibility());
        translate("Where is the station?");
        assertEquals("Dónde es el estación?", tab.binding.outputText.getText().toString());
        // The last row of dbgreen, ordered by id, must be the most recent pair.
        try (Cursor c = ChatDatabase.database.rawQuery("select from_text, to_text from dbgreen order by id", null)) {
            assertTrue(c.moveToLast());
            assertEquals("Where is the station?", c.getString(0));
            assertEquals("Dónde es el estación?", c.getString(1));
        }
    }

    @Test
    public void leavingAndReturningKeepsOneInputWatcher() {
        // The number of TextWatchers on the input must stay the same across two pause and resume
        // rounds.
        int before = shadowOf(tab.binding.inputText).getWatchers().size();
        controller.pause().resume().pause().resume();
        assertEquals(before, shadowOf(tab.binding.inputText).getWatchers().size());
    }

    @Test
    public void translatesALongTextInWholeWords() throws Exception {
        StringBuilder text = new StringBuilder();
        StringBuilder expected = new StringBuilder();
        // A thousand repeats make an input of about 13000 characters, and spaces are stripped
        // before comparing so only the words and their order count.
        for (int i = 0; i < 1000; i++) {
            text.append("good morning ");
            expected.append("buenos días ");
        }
        translate(text.toString().trim());
        assertEquals(expected.toString().replace(" ", ""), tab.binding.outputText.getText().toString().replace(" ", ""));
    }

    @Test
    public void emptyInputGivesItsMessage() {
        // Input of only spaces must not translate and must show enter_text_toast.
        tab.binding.inputText.setText("   ");
        tab.binding.swapButton.performClick();
        assertEquals(activity.getString(R.string.enter_text_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picksTargetLanguageAndTranslatesAgain() throws Exception {
        translate("hello");
        tab.binding.targetLanguageButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
        Intent picker = nextStarted(activity);
        assertEquals(LanguageCountriesActivity.class.getName(), picker.getComponent().getClassName());
        // positionLang 2 asks for a target, and the result comes back under toLangPosition;
        // position 33 gives French, translates again and is stored.
        assertEquals(2, picker.getIntExtra("positionLang", 0));
        tab.binding.outputText.setText("");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("toLangPosition", 33));
        waitUntil(() -> tab.binding.outputText.getText().length() > 0);
        assertEquals("bonjour", tab.binding.outputText.getText().toString());
        assertEquals("French", tab.binding.targetNameText.getText().toString());
        assertEquals(33, AppSettings.getSpinnerValueTo());
    }

    Intent pickSource(int position) {
        tab.binding.sourceLanguageButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
        Intent picker = nextStarted(activity);
        // The picker result is fed straight back under fromLangPosition, as the picker would
        // return it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("fromLangPosition", position));
        return picker;
    }

    @Test
    public void picksSourceLanguageAndOffersSpeechOnlyWhereItIsHeard() {
        // The source button sends positionLang 1.
        assertEquals(1, pickSource(37).getIntExtra("positionLang", 0));
        assertEquals("German", tab.binding.sourceNameText.getText().toString());
        assertEquals(37, AppSettings.getSpinnerValueFrom());
        View word = tab.binding.rootView.findViewById(R.id.speak_now_label);
        pickSource(1);
        assertEquals("Albanian", tab.binding.sourceNameText.getText().toString());
        // For Albanian the speech button and its label are hidden, and position 27 shows them
        // again.
        assertEquals(View.GONE, tab.binding.infoButton.getVisibility());
        assertEquals(View.GONE, word.getVisibility());
        pickSource(27);
        assertEquals(View.VISIBLE, tab.binding.infoButton.getVisibility());
        assertEquals(View.VISIBLE, word.getVisibility());
    }

    @Test
    public void swapsLanguagesAndTexts() throws Exception {
        translate("thank you");
        // favoriteButton swaps both the texts and the stored positions.
        tab.binding.favoriteButton.performClick();
        assertEquals("gracias tú", tab.binding.inputText.getText().toString());
        assertEquals("thank you", tab.binding.outputText.getText().toString());
        assertEquals(108, AppSettings.getSpinnerValueFrom());
        assertEquals(27, AppSettings.getSpinnerValueTo());
        assertEquals("Spanish", tab.binding.sourceNameText.getText().toString());
    }

    @Test
    public void favouriteIsStoredOnce() throws Exception {
        translate("good night");
        // The first tap stores the translation as a favourite, and the second gives the remove
        // message.
        tab.binding.conversationButton.performClick();
        assertEquals(activity.getString(R.string.add_fav), ShadowToast.getTextOfLatestToast());
        assertTrue(ChatDatabase.isFavourite("buenos noche"));
        tab.binding.conversationButton.performClick();
        assertEquals(activity.getString(R.string.remove_fav), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copiesOutputAndPastesIntoInput() throws Exception {
        translate("water");
        // copyButton puts the output on the clipboard, and menuButton pastes it into the emptied
        // input.
        tab.binding.copyButton.performClick();
        assertEquals("agua", clipboardText());
        tab.binding.inputText.setText("");
        tab.binding.menuButton.performClick();
        assertEquals("agua", tab.binding.inputText.getText().toString());
    }

    @Test
    public void sharesOutput() throws Exception {
        translate("bread");
        tab.binding.shareButton.performClick();
        Intent chooser = nextStarted(activity);
        // Sharing goes through a chooser whose inner intent carries the output as EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("pan", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void clearsOutputThenAll() throws Exception {
        translate("cat");
        // cameraButton clears only the output, and clearButton then clears the input.
        tab.binding.cameraButton.performClick();
        assertEquals("", tab.binding.outputText.getText().toString());
        assertEquals("cat", tab.binding.inputText.getText().toString());
        tab.binding.clearButton.performClick();
        assertEquals("", tab.binding.inputText.getText().toString());
    }

    @Test
    public void editsInputAndShowsOutputFullScreen() throws Exception {
        translate("dog");
        tab.binding.micButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
        Intent editor = nextStarted(activity);
        assertEquals(MyFullScreenTextWisdom.class.getName(), editor.getComponent().getClassName());
        // micButton opens the full-screen editor at pos 1 with the input, and its MESSAGE result
        // replaces the input text.
        assertEquals(1, editor.getIntExtra("pos", 0));
        assertEquals("dog", editor.getStringExtra("full_text"));
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("MESSAGE", "big dog"));
        assertEquals("big dog", tab.binding.inputText.getText().toString());
        // pasteButton opens the same screen with the last output, which is still perro, as nothing
        // translated the edited input.
        tab.binding.pasteButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
        Intent viewer = nextStarted(activity);
        assertEquals(MyFullScreenTextWisdom.class.getName(), viewer.getComponent().getClassName());
        assertEquals("perro", viewer.getStringExtra("full_text"));
    }

    @Test
    public void fullScreenOpensWithoutText() {
        MyFullScreenTextWisdom viewer = Robolectric.buildActivity(MyFullScreenTextWisdom.class).setup().get();
        // Opened with no extras, the screen shows empty text.
        assertEquals("", viewer.binding.contentText.getText().toString());
    }

    @Test
    public void speaksOutput() throws Exception {
        translate("good morning");
        tab.binding.speakButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
        // After the tap the status shows one string resource, and after one second of looper time
        // it shows another.
        assertEquals(activity.getString(0x7f130184), tab.binding.speakStatusText.getText().toString());
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(0x7f13017e), tab.binding.speakStatusText.getText().toString());
    }

    @Test
    public void speaksLongOutputInPieces() throws Exception {
        StringBuilder text = new StringBuilder();
        // Twelve sentences make a text long enough to be spoken in more than one piece, and a
        // second later the player's data source must have changed.
        for (int i = 0; i < 12; i++) text.append("Good morning my friend, where is the station number ").append(i).append("? ");
        translate(text.toString().trim());
        tab.binding.speakButton.performClick();
        waitUntil(() -> tab.mediaPlayer != null && activity.getString(0x7f130184).equals(tab.binding.speakStatusText.getText().toString()));
        DataSource first = shadowOf(tab.mediaPlayer).getDataSource();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        assertNotEquals(first, shadowOf(tab.mediaPlayer).getDataSource());
    }

    @Test
    public void sharesSpokenOutputAsAudio() throws Exception {
        translate("hello");
        tab.binding.premiumButton.performClick();
        Intent[] chooser = new Intent[1];
        // The chooser is read from the application's started queue once it appears, and the
        // one-element array lets the lambda keep the intent.
        waitUntil(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/mpeg", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void dictatesIntoInputAndTranslates() throws Exception {
        tab.binding.infoButton.performClick();
        Intent listen = nextStarted(activity);
        assertEquals(ScreenTests.RECOGNIZE_SPEECH, listen.getAction());
        // Dictation asks the recogniser for en-US, the language of source position 27.
        assertEquals("en-US", listen.getStringExtra("android.speech.extra.LANGUAGE"));
        shadowOf(activity).receiveResult(listen, Activity.RESULT_OK, new Intent().putStringArrayListExtra("android.speech.extra.RESULTS", new ArrayList<>(Arrays.asList("good night", "good knight"))));
        // Two recognised results open a suggestions dialog, and choosing the first puts it in the
        // input and translates it.
        assertTrue(tab.suggestionsDialog.isShowing());
        ListView list = tab.suggestionsDialog.findViewById(R.id.suggestionsList);
        list.getOnItemClickListener().onItemClick(list, null, 0, 0);
        assertEquals("good night", tab.binding.inputText.getText().toString());
        waitUntil(() -> tab.binding.outputText.getText().length() > 0);
        assertEquals("buenos noche", tab.binding.outputText.getText().toString());
    }

    @Test
    public void withoutRecogniserGivesItsMessage() {
        // With no activity left to handle the recognise intent, tapping the speech button must
        // show open_voice_prompt.
        shadowOf(activity.getPackageManager()).removeResolveInfosForIntent(new Intent(ScreenTests.RECOGNIZE_SPEECH), "com.example.host");
        tab.binding.infoButton.performClick();
        assertEquals(activity.getString(R.string.open_voice_prompt), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensPronounceConversationAndCamera() {
        tab.binding.pronounceButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(PronounceActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        tab.binding.communicationButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(ConversationActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // Camera permission is granted before backButton is tapped, and with it the tap must start
        // WisdomCameraTranslator.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        tab.binding.backButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(WisdomCameraTranslator.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
