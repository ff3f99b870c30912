/*
 * Drives the notes feature end to end under Robolectric, building real activities and following
 * the intents they start instead of launching them. Before each test, open gives an empty notes
 * database and clears the PIN settings. Tests then chain screens by hand: a tap queues an intent,
 * nextStarted pops it, and open or openEditor builds the next activity from it and idles the main
 * looper so posted work runs. Stored notes are read straight from the Room repository, while what
 * the user sees comes from the adapter or from laid-out rows. Each built activity is separate, so
 * tests reopen the list to see changes made on another screen.
 */
package com.fennolor.translator.chat.language.translation.notes;

import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.clipboardText;
import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.model.TranslationLanguage;
import app.notes.model.Note;
import app.settings.AppSettings;
import app.support.ConsentHelper;
import app.support.TranslatorUtils;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;
import com.flask.colorpicker.ColorPickerView;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesExpandActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.SearchNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.database.NoteRoomDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Notes: list, create, edit, view, search, delete, PIN lock and the editor's tools, from the notes list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NotesScreenTest {

    @Before
    public void open() {
        // Closing and nulling the shared instance before deleting the database file makes
        // getDatabase build a new instance over an empty file, so every test starts with no notes;
        // createsTwoNotesShownNewestFirst relies on a count of 0.
        if (NoteRoomDatabase.instance != null) NoteRoomDatabase.instance.close();
        NoteRoomDatabase.instance = null;
        RuntimeEnvironment.getApplication().deleteDatabase("notes_wisdom");
        NoteRoomDatabase.getDatabase(RuntimeEnvironment.getApplication());
        ScreenTests.deviceServices();
        AppSettings.getInstance(RuntimeEnvironment.getApplication());
        // Index of the "en" entry in supportedLanguages, used as the note voice; if no entry has
        // that code it stays 0.
        int english = 0;
        for (int i = 0; i < TranslatorUtils.supportedLanguages.size(); i++) {
            if ("en".equals(((TranslationLanguage) TranslatorUtils.supportedLanguages.get(i)).code)) english = i;
        }
        // Removing LockValue and FavPlace means no PIN or security answer carries over between
        // tests, so neither is stored unless a test stores them, as saveLockedNote does.
        AppSettings.prefs.edit().remove("LockValue").remove("FavPlace").putInt("noteVoice", english).commit();
    }

    /**
     * Runs everything already queued on the main looper without moving the clock; tests that need
     * playback to finish use idleFor instead.
     */
    static void idle() {
        ShadowLooper.shadowMainLooper().idle();
    }

    static NotesActivityWisdom openList() {
        NotesActivityWisdom list = Robolectric.buildActivity(NotesActivityWisdom.class).setup().get();
        idle();
        return list;
    }

    static EditNotesActivityWisdom openEditor(Intent intent) {
        EditNotesActivityWisdom editor = Robolectric.buildActivity(EditNotesActivityWisdom.class, intent).setup().get();
        idle();
        return editor;
    }

    /**
     * Generic form of openList and openEditor for any screen reached by an intent; all three run
     * the full setup before idling.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Footer "new note" → editor → title, description, save. */
    static void newNote(NotesActivityWisdom list, String title, String body) {
        // The editor is built from the queued intent rather than started by the list, so the list
        // instance passed in never reloads; callers reopen the list to see the new note.
        list.binding.addNoteButton.performClick();
        idle();
        Intent started = nextStarted(list);
        assertEquals(EditNotesActivityWisdom.class.getName(), started.getComponent().getClassName());
        EditNotesActivityWisdom editor = openEditor(started);
        editor.binding.etTitle.setText(title);
        editor.binding.etDescription.setText(body);
        editor.binding.btnSave.performClick();
        idle();
        // A good save shows a toast with the editor's string, starts the list again and finishes
        // the editor; all three are checked so a failed save stops the test here.
        assertEquals(editor.getString(0x7f130138), ShadowToast.getTextOfLatestToast());
        assertEquals(NotesActivityWisdom.class.getName(), nextStarted(editor).getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    static View row(RecyclerView list, int position) {
        // 720 px is the 360dp width at xhdpi's density of 2; the exact 20000 px height lays out
        // every row, since findViewHolderForAdapterPosition returns null for rows not laid out and
        // .itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the adapter's backing list, so it gives the order the list loaded rather than what is
     * drawn.
     */
    static Note shown(NotesActivityWisdom list, int position) {
        return (Note) list.listMyNoteAdapter.items.get(position);
    }

    /**
     * The repository's full contents, bypassing every screen.
     */
    static List<Note> stored() {
        return NoteRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).notesRepository().getAll();
    }

    /** Tap a row on the list and open the view screen it starts. */
    static NotesExpandActivityWisdom viewNote(NotesActivityWisdom list, int position) {
        // Tapping an unlocked row starts the view screen directly; a locked row opens a PIN dialog
        // instead, as the lock tests show.
        row(list.binding.notesRecyclerView, position).performClick();
        idle();
        Intent started = nextStarted(list);
        assertEquals(NotesExpandActivityWisdom.class.getName(), started.getComponent().getClassName());
        return open(NotesExpandActivityWisdom.class, started);
    }

    @Test
    public void createsTwoNotesShownNewestFirst() {
        NotesActivityWisdom list = openList();
        assertEquals(0, list.listMyNoteAdapter.getItemCount());
        newNote(list, "Shopping", "milk, bread");
        newNote(list, "Trip", "pack bags");
        // A fresh list is needed because the first instance loaded before either note existed;
        // "Trip" at position 0 and "Shopping" at 1 shows newest first.
        list = openList();
        assertEquals(2, list.listMyNoteAdapter.getItemCount());
        assertEquals("Trip", shown(list, 0).title);
        assertEquals("milk, bread", shown(list, 1).body);
        View first = row(list.binding.notesRecyclerView, 0);
        // Checks the drawn row as well as the adapter data.
        assertEquals("Trip", ((TextView) first.findViewById(0x7f09037f)).getText().toString());
    }

    @Test
    public void viewsAndEditsANote() {
        newNote(openList(), "Shopping", "milk");
        NotesExpandActivityWisdom view = viewNote(openList(), 0);
        assertEquals("Title:  Shopping", view.binding.txtNotesExpandListTitle.getText().toString());
        assertEquals("Description:  milk", view.binding.txtNotesExpandDescription.getText().toString());

        // On the view screen this button starts the editor for the shown note, prefilled with its
        // title.
        view.binding.shareRing.performClick();
        EditNotesActivityWisdom editor = openEditor(nextStarted(view));
        assertEquals("Shopping", editor.binding.etTitle.getText().toString());
        // The delete button is visible when the editor opens an existing note.
        assertEquals(View.VISIBLE, editor.binding.btnDelete.getVisibility());
        editor.binding.etDescription.setText("milk, eggs");
        editor.binding.btnSave.performClick();
        idle();

        List<Note> notes = stored();
        assertEquals(1, notes.size());
        assertEquals("milk, eggs", notes.get(0).body);
        // Editing keeps the note's id and creation date and fills updatedDate, so the save updates
        // the row; the count of 1 above confirms nothing was added.
        assertEquals(view.note.noteId, notes.get(0).noteId);
        assertEquals(view.note.date, notes.get(0).date);
        assertTrue(notes.get(0).updatedDate.length() > 0);
        assertEquals("milk, eggs", shown(openList(), 0).body);
    }

    @Test
    public void locksANoteAndOpensItOnlyWithThePin() {
        newNote(openList(), "Secret", "the code is 42");
        NotesExpandActivityWisdom view = viewNote(openList(), 0);
        view.binding.shareRing.performClick();
        EditNotesActivityWisdom editor = openEditor(nextStarted(view));

        editor.binding.btnLock.performClick();
        // The lock button shows a setup dialog held in mDialog; both PIN fields get the same value
        // and the third field the security answer, and tapping tv1 writes them to
        // AppSettings.prefs under LockValue and FavPlace before the note is saved.
        Dialog setup = editor.mDialog;
        ((EditText) setup.findViewById(R.id.editText1)).setText("1234");
        ((EditText) setup.findViewById(R.id.editText2)).setText("1234");
        ((EditText) setup.findViewById(0x7f0903b4)).setText("Paris");
        setup.findViewById(R.id.tv1).performClick();
        assertEquals("1234", AppSettings.prefs.getString("LockValue", ""));
        assertEquals("Paris", AppSettings.prefs.getString("FavPlace", ""));
        editor.binding.btnSave.performClick();
        idle();
        assertTrue(stored().get(0).lock.length() > 0);

        NotesActivityWisdom list = openList();
        // Discards intents the list started while opening, so the null check after the wrong PIN
        // reflects only what the PIN dialog did.
        ScreenTests.drainStarted(list);
        assertEquals(View.VISIBLE, row(list.binding.notesRecyclerView, 0).findViewById(0x7f0901f4).getVisibility());
        // Tapping a locked row opens a PIN dialog in list.mDialog instead of starting the view
        // screen.
        row(list.binding.notesRecyclerView, 0).performClick();
        idle();
        Dialog pin = list.mDialog;
        EditText entry = pin.findViewById(0x7f09014f);
        entry.setText("0000");
        pin.findViewById(0x7f0900be).performClick();
        // A wrong PIN, 0000 against 1234, sets an error on the entry field and starts nothing; the
        // same dialog then accepts 1234.
        assertNotNull(entry.getError());
        assertNull(nextStarted(list));
        entry.setText("1234");
        pin.findViewById(0x7f0900be).performClick();
        idle();
        assertEquals(NotesExpandActivityWisdom.class.getName(), nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void searchesNotesByTitle() {
        NotesActivityWisdom list = openList();
        newNote(list, "Shopping", "milk");
        newNote(list, "Trip", "pack bags");
        SearchNotesActivityWisdom search = open(SearchNotesActivityWisdom.class, new Intent());
        // The binding's fields are loosely typed, so the query field, and in the next test the
        // results list, are cast.
        EditText query = (EditText) search.binding.quaternary;
        assertEquals(2, search.adapter.getItemCount());
        // "rip" matches inside "Trip" and not "Shopping", so the filter matches part of a title.
        query.setText("rip");
        idle();
        assertEquals(1, search.adapter.getItemCount());
        assertEquals("Trip", ((Note) search.adapter.items.get(0)).title);
        query.setText("zzz");
        idle();
        assertEquals(0, search.adapter.getItemCount());
        // With no match the adapter is empty and this view is shown.
        assertEquals(View.VISIBLE, ((View) search.binding.quinary).getVisibility());
        // Clearing the query restores the full list of 2.
        query.setText("");
        idle();
        assertEquals(2, search.adapter.getItemCount());
    }

    @Test
    public void searchShowsTheLockOnlyOnLockedNotes() {
        saveLockedNote();
        newNote(openList(), "Trip", "pack bags");
        SearchNotesActivityWisdom search = open(SearchNotesActivityWisdom.class, new Intent());
        EditText query = (EditText) search.binding.quaternary;
        RecyclerView results = (RecyclerView) search.binding.tertiary;
        query.setText("Secret");
        idle();
        // Position 0 holds the single match for each query; this child view is visible on the
        // locked "Secret" row and gone on the plain "Trip" row.
        assertEquals(View.VISIBLE, row(results, 0).findViewById(0x7f0901f4).getVisibility());
        query.setText("Trip");
        idle();
        assertEquals(View.GONE, row(results, 0).findViewById(0x7f0901f4).getVisibility());
    }

    @Test
    public void sharesCopiesAndDictatesInTheEditor() {
        // An empty intent opens the editor for a new note.
        EditNotesActivityWisdom editor = openEditor(new Intent());
        editor.binding.etTitle.setText("Trip");
        editor.binding.etDescription.setText("pack bags");

        // Share wraps an ACTION_SEND intent in a chooser, with text joining title and body as
        // "Title: Trip\nDescription: pack bags".
        editor.binding.btnShare.performClick();
        Intent chooser = nextStarted(editor);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Title: Trip\nDescription: pack bags", send.getStringExtra(Intent.EXTRA_TEXT));

        // Copy puts only the description on the clipboard, not the title.
        editor.binding.btnCopy.performClick();
        assertEquals("pack bags", clipboardText());

        editor.binding.ivMicDescription.performClick();
        // Dictation uses startActivityForResult, so its intent is read from the for-result queue
        // rather than with nextStarted.
        Intent recognise = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ScreenTests.RECOGNIZE_SPEECH, recognise.getAction());
        ArrayList<String> heard = new ArrayList<>();
        heard.add(" and shoes");
        shadowOf(editor).receiveResult(recognise, Activity.RESULT_OK, new Intent().putStringArrayListExtra("android.speech.extra.RESULTS", heard));
        // The recognised text is appended to the existing body as it stands: "pack bags" plus "
        // and shoes" gives "pack bags and shoes", so any separating space has to come from the
        // result.
        assertEquals("pack bags and shoes", editor.binding.etDescription.getText().toString());
    }

    @Test
    public void deletesANoteFromItsView() {
        NotesActivityWisdom list = openList();
        newNote(list, "Shopping", "milk");
        newNote(list, "Trip", "pack bags");
        NotesExpandActivityWisdom view = viewNote(openList(), 0);
        // The view screen's edit button opens an options dialog whose delete entry removes the
        // shown note.
        view.binding.editButton.performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.delete).performClick();
        idle();
        // Position 0 was "Trip", the newer note, so after deletion only "Shopping" remains, both
        // in the repository and in a reopened list.
        assertEquals(view.getString(0x7f130135), ShadowToast.getTextOfLatestToast());
        assertEquals(NotesActivityWisdom.class.getName(), nextStarted(view).getComponent().getClassName());
        List<Note> notes = stored();
        assertEquals(1, notes.size());
        assertEquals("Shopping", notes.get(0).title);
        assertEquals(1, openList().listMyNoteAdapter.getItemCount());
    }

    /**
     * Position of code in supportedLanguages; fails the test with the code as message if no entry
     * has it.
     */
    static int languageIndex(String code) {
        for (int i = 0; i < TranslatorUtils.supportedLanguages.size(); i++) {
            if (code.equals(((TranslationLanguage) TranslatorUtils.supportedLanguages.get(i)).code)) return i;
        }
        throw new AssertionError(code);
    }

    /**
     * Depth-first search of the view tree for the first ColorPickerView, returning null if there
     * is none; the colour dialog's picker is reached this way from its window's decor view.
     */
    static ColorPickerView colorPicker(View view) {
        if (view instanceof ColorPickerView) return (ColorPickerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = colorPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The device is online: the text-to-speech audio needs the network. */
    static void online() {
        // Clears ConsentHelper.sharedInstance, whereas deviceServices clears fallbackInstance; the
        // capabilities set here apply only to the active network.
        ConsentHelper.sharedInstance = null;
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @Test
    public void picksColourAndVoiceLanguageAndListens() {
        online();
        EditNotesActivityWisdom editor = openEditor(new Intent());
        editor.binding.etTitle.setText("Voyage");
        editor.binding.etDescription.setText("faire les valises");

        editor.binding.btnColor.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The colour is set on the picker view itself and confirmed with the dialog's positive
        // button; the editor then reports yellow and shows ivColor.
        colorPicker(picker.getWindow().getDecorView()).setColor(Color.YELLOW, false);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.YELLOW, editor.getColor());
        assertEquals(View.VISIBLE, editor.binding.ivColor.getVisibility());

        int french = languageIndex("fr");
        editor.binding.tvLanguage.performClick();
        idle();
        // The language picker is started for a result, so its intent comes from the for-result
        // queue and its answer is fed back with receiveResult instead of opening the picker.
        Intent languages = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(LanguageCountriesActivity.class.getName(), languages.getComponent().getClassName());
        assertEquals(11, languages.getIntExtra("positionLang", 0));
        // The result carries French's index in supportedLanguages; the editor shows its name and
        // stores the index under noteVoice, replacing the English index that open set.
        shadowOf(editor).receiveResult(languages, Activity.RESULT_OK, new Intent().putExtra("fromNoteLangPosition", french));
        assertEquals("French", editor.binding.tvLanguage.getText().toString());
        assertEquals(french, AppSettings.prefs.getInt("noteVoice", -1));

        // Speaking plays text-to-speech for the description in the chosen voice: the player's
        // source is the URI buildTtsUri makes from "faire les valises" and "fr", and tvPlay shows
        // one label while playing.
        editor.binding.btnSpeak.performClick();
        idle();
        assertEquals(editor.getString(0x7f130184), editor.binding.tvPlay.getText().toString());
        assertEquals(DataSource.toDataSource(editor, TranslatorUtils.buildTtsUri("faire les valises", "fr")), shadowOf(editor.getMediaPlayer()).getDataSource());
        // deviceServices makes each clip last 500 ms, so one second of looper time lets playback
        // complete and tvPlay switch to its other label.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        assertEquals(editor.getString(0x7f13017e), editor.binding.tvPlay.getText().toString());

        editor.binding.btnSave.performClick();
        idle();
        // The chosen colour is saved with the note.
        assertEquals(Color.YELLOW, stored().get(0).color);
    }

    @Test
    public void speechEndsWhenTheEditorCloses() {
        online();
        ActivityController<EditNotesActivityWisdom> controller = Robolectric.buildActivity(EditNotesActivityWisdom.class, new Intent()).setup();
        EditNotesActivityWisdom editor = controller.get();
        editor.binding.etDescription.setText("pack the bags");
        editor.binding.btnSpeak.performClick();
        idle();
        MediaPlayer player = editor.getMediaPlayer();
        // With the clip at 500 ms and no clock time advanced, the player is still playing when the
        // editor is torn down.
        assertTrue(player.isPlaying());
        controller.pause().stop().destroy();
        // ShadowMediaPlayer reaches END only after release, so closing the editor releases its
        // player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /** Saves the note "Secret", locked with the PIN 1234 (security answer Paris). */
    static void saveLockedNote() {
        // With LockValue and FavPlace already stored, no PIN fields are filled; one tap in the
        // lock dialog locks the note before saving, which resetsAForgottenPinWithTheSecurityAnswer
        // confirms through the lock field.
        AppSettings.prefs.edit().putString("LockValue", "1234").putString("FavPlace", "Paris").commit();
        EditNotesActivityWisdom editor = openEditor(new Intent());
        editor.binding.etTitle.setText("Secret");
        editor.binding.etDescription.setText("the code is 42");
        editor.binding.btnLock.performClick();
        editor.mDialog.findViewById(0x7f09039c).performClick();
        editor.binding.btnSave.performClick();
        idle();
    }

    @Test
    public void resetsAForgottenPinWithTheSecurityAnswer() {
        saveLockedNote();
        assertTrue(stored().get(0).lock.length() > 0);

        NotesActivityWisdom list = openList();
        ScreenTests.drainStarted(list);
        row(list.binding.notesRecyclerView, 0).performClick();
        // This view in the PIN dialog replaces list.mDialog with a reset dialog, which is why
        // mDialog is read again.
        list.mDialog.findViewById(0x7f090184).performClick();
        Dialog reset = list.mDialog;
        EditText answer = reset.findViewById(0x7f0903b4);
        answer.setText("Rome");
        // A wrong answer, "Rome" against "Paris", leaves the second PIN field hidden; the right
        // answer reveals it, and the same button then takes the new PIN typed twice plus a new
        // answer.
        reset.findViewById(0x7f0900be).performClick();
        assertEquals(View.GONE, reset.findViewById(0x7f090160).getVisibility());
        answer.setText("Paris");
        reset.findViewById(0x7f0900be).performClick();
        assertEquals(View.VISIBLE, reset.findViewById(0x7f090160).getVisibility());
        ((EditText) reset.findViewById(0x7f09014f)).setText("5678");
        ((EditText) reset.findViewById(0x7f090160)).setText("5678");
        answer.setText("Lisbon");
        reset.findViewById(0x7f0900be).performClick();
        // The reset overwrites both stored values, so the old PIN 1234 and answer Paris no longer
        // apply.
        assertEquals("5678", AppSettings.prefs.getString("LockValue", ""));
        assertEquals("Lisbon", AppSettings.prefs.getString("FavPlace", ""));

        // The list is not reopened; tapping the row again opens a fresh PIN dialog, which the new
        // PIN 5678 passes.
        row(list.binding.notesRecyclerView, 0).performClick();
        ((EditText) list.mDialog.findViewById(0x7f09014f)).setText("5678");
        list.mDialog.findViewById(0x7f0900be).performClick();
        idle();
        assertEquals(NotesExpandActivityWisdom.class.getName(), nextStarted(list).getComponent().getClassName());
    }
}
