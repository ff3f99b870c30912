/*
 * Exercises the pronunciation screen under Robolectric: text-to-speech playback, language choice
 * through the language picker, dictation, picks from translation history, camera and full-screen
 * text input, and the copy, clear and back buttons. open applies the shared device setup and
 * stores preferences, then builds the main screen and then PronounceActivity, in that order.
 * Playback is checked through ShadowMediaPlayer's data source and the status text, with looper
 * time advanced past the 500 ms clip length that ScreenTests sets. Answers from other screens
 * arrive through receiveResult; for the picker, the test builds it from the started intent and
 * passes back the result it set.
 */
package com.fennolor.translator.chat.language.translation.notes;

import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.clipboardText;
import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.nextStarted;
import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.ChatDatabase;
import app.settings.AppSettings;
import app.support.TranslatorUtils;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MyFullScreenTextWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.WisdomCameraTranslator;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The pronunciation screen, opened from the text tab's pronounce button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PronounceScreenTest {
    PronounceActivity activity;

    @Before
    public void open() throws Exception {
        LocalServices.start();
        ChatDatabase.databaseHelper = null;
        ScreenTests.deviceServices();
        AppSettings.getInstance(RuntimeEnvironment.getApplication());
        // Stored before PronounceActivity is built, so the values are already in place when the
        // screen starts.
        AppSettings.prefs.edit().putInt("Pronounce", 27).putBoolean("appendvoice", false).commit();
        // The main screen, which the user comes from, builds the picker's list of spoken languages.
        Robolectric.buildActivity(MainTabActivity.class).setup();
        // Only this instance is kept; the main screen's controller is dropped after setup.
        activity = Robolectric.buildActivity(PronounceActivity.class).setup().get();
        ShadowLooper.shadowMainLooper().idle();
    }

    /**
     * Idling after the tap runs the work the click posted, so the player and status text are
     * updated before any assert.
     */
    void play(String text) {
        activity.binding.inputText.setText(text);
        activity.binding.speakButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Taps the language, searches the picker the screen opens for name and taps the row found. */
    void pickLanguage(String name) {
        activity.binding.languageText.performClick();
        ShadowLooper.shadowMainLooper().idle();
        Intent request = nextStarted(activity);
        assertEquals(LanguageCountriesActivity.class.getName(), request.getComponent().getClassName());
        // The picker is built from the very intent the screen started, so it sees the same extras;
        // typing the name then filters its list.
        LanguageCountriesActivity picker = Robolectric.buildActivity(LanguageCountriesActivity.class, request).setup().get();
        ((EditText) picker.findViewById(0x7f090150)).setText(name);
        ShadowLooper.shadowMainLooper().idle();
        RecyclerView list = picker.findViewById(0x7f0902b2);
        // Zero for both specs measures without constraint; the layout then gives 720 by 1280 px,
        // the screen size at xhdpi, so the first filtered row exists as child 0.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).performClick();
        // The row tap sets the picker's result; passing its code and intent back delivers the
        // choice to the screen as if the picker had finished.
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void playsDictatesAndKeepsTheLanguagePickedInThePicker() {
        play("good morning");
        // While playing, the status shows one string; after one second, past the 500 ms clip, it
        // shows another.
        assertEquals(activity.getString(0x7f130184), activity.binding.statusText.getText().toString());
        assertEquals(DataSource.toDataSource(activity, TranslatorUtils.buildTtsUri("good morning", "en")), shadowOf(activity.mediaPlayer).getDataSource());
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(0x7f13015d), activity.binding.statusText.getText().toString());

        pickLanguage("Spanish");
        assertEquals("Spanish", activity.binding.languageText.getText().toString());
        // After Spanish is picked the clip's URI uses "es".
        play("buenos días");
        assertEquals(DataSource.toDataSource(activity, TranslatorUtils.buildTtsUri("buenos días", "es")), shadowOf(activity.mediaPlayer).getDataSource());
        assertEquals(activity.getString(0x7f130184), activity.binding.statusText.getText().toString());
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        activity.binding.voiceButton.performClick();
        // Dictation asks the recogniser for "es-ES" once Spanish is picked.
        assertEquals("es-ES", nextStarted(activity).getStringExtra("android.speech.extra.LANGUAGE"));
        // A new instance shows Spanish, so the choice outlives the activity that made it.
        PronounceActivity reopened = Robolectric.buildActivity(PronounceActivity.class).setup().get();
        assertEquals("Spanish", reopened.binding.languageText.getText().toString());

        pickLanguage("Albanian");
        // For Albanian the dictation button and its label are hidden, yet playback still works
        // with "sq"; picking Spanish again shows both.
        assertEquals(View.GONE, activity.binding.voiceButton.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.voice_input_label).getVisibility());
        play("mirëmëngjes");
        assertEquals(DataSource.toDataSource(activity, TranslatorUtils.buildTtsUri("mirëmëngjes", "sq")), shadowOf(activity.mediaPlayer).getDataSource());
        pickLanguage("Spanish");
        assertEquals(View.VISIBLE, activity.binding.voiceButton.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.voice_input_label).getVisibility());
    }

    @Test
    public void playsALongTextWithoutSpacesInTwoPieces() throws Exception {
        StringBuilder text = new StringBuilder();
        // 75 repetitions of a four-character string make 300 characters with no space to split at;
        // the test expects the second piece to be characters 150 to 299.
        for (int i = 0; i < 75; i++) text.append("你好世界");
        play(text.toString());
        DataSource second = DataSource.toDataSource(activity, TranslatorUtils.buildTtsUri(text.substring(150), "en"));
        // The player appears only after background work posts to the main looper, so this polls
        // for it; three more seconds cover the first 500 ms piece and the move to the second.
        waitUntil(() -> activity.mediaPlayer != null);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));
        assertEquals(second, shadowOf(activity.mediaPlayer).getDataSource());
    }

    @Test
    public void emptyInputGivesItsMessage() {
        // Input of only spaces counts as empty and shows the message instead of playing.
        play("  ");
        assertEquals(activity.getString(0x7f13018d), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dictationFillsTheInput() {
        activity.binding.voiceButton.performClick();
        Intent listen = nextStarted(activity);
        assertEquals(ScreenTests.RECOGNIZE_SPEECH, listen.getAction());
        // Two recogniser results open a picker dialog; clicking position 1 puts the second, "who
        // are you", into the input.
        shadowOf(activity).receiveResult(listen, Activity.RESULT_OK, new Intent().putStringArrayListExtra("android.speech.extra.RESULTS", new ArrayList<>(Arrays.asList("how are you", "who are you"))));
        ListView list = activity.pickerDialog.findViewById(0x7f0903db);
        list.getOnItemClickListener().onItemClick(list, null, 1, 1);
        assertEquals("who are you", activity.binding.inputText.getText().toString());
    }

    @Test
    public void historyPickFillsTheInput() {
        // getInstance opens the database so rows can be inserted straight through
        // ChatDatabase.database.
        ChatDatabase.getInstance(activity);
        for (int i = 0; i < 12; i++) {
            ContentValues row = new ContentValues();
            row.put("from_text", "text " + i);
            row.put("to_text", "texto " + i);
            row.put("from_code", "en");
            row.put("to_code", "es");
            row.put("Checkdata", 3);
            ChatDatabase.database.insert("dbgreen", null, row);
        }
        activity.binding.historyButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(0x7f0902d3);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Of the 12 rows the dialog lists 10, and position 0 holds the last one inserted, so
        // tapping it fills the input with "texto 11".
        assertEquals(10, adapter.getItemCount());
        // Creating and binding the holder directly avoids laying out the dialog's list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        assertEquals("texto 11", activity.binding.inputText.getText().toString());
    }

    @Test
    public void cameraEditorCopyClearAndBack() {
        // Granted up front; with it, the camera button starts WisdomCameraTranslator, which is
        // checked next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        activity.binding.cameraButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
        Intent camera = nextStarted(activity);
        assertEquals(WisdomCameraTranslator.class.getName(), camera.getComponent().getClassName());
        // The camera screen's "text" extra replaces the input.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("text", "words from a photo"));
        assertEquals("words from a photo", activity.binding.inputText.getText().toString());

        activity.binding.expandInputButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
        Intent editor = nextStarted(activity);
        assertEquals(MyFullScreenTextWisdom.class.getName(), editor.getComponent().getClassName());
        // The full-screen editor is sent pos 1, and its "MESSAGE" result replaces the input.
        assertEquals(1, editor.getIntExtra("pos", 0));
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("MESSAGE", "edited words"));
        assertEquals("edited words", activity.binding.inputText.getText().toString());

        activity.binding.copyButton.performClick();
        assertEquals("edited words", clipboardText());
        activity.binding.clearButton.performClick();
        assertEquals("", activity.binding.inputText.getText().toString());
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
