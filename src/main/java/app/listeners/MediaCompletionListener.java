/*
 * Plays a list of audio chunks one after another by chaining on completion. Each finished chunk
 * either ends playback or asks the host to play the next index with the same list and language.
 * The type picks the host, each with its own reset and play methods: 0 is the note editor, 1 the
 * pronounce screen, 2 the document translation fragment and anything else the translate fragment.
 * Every step rechecks the network, so losing the connection mid-list stops playback with a no
 * internet toast.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;

import app.fragments.DocumentTranslateFragment;
import app.fragments.TranslateFragment;

import app.support.ConsentHelper;

import java.util.ArrayList;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;

    /**
     * The full chunk list, passed on unchanged to the next play call.
     */
    public final ArrayList items;

    /**
     * Index of the chunk whose completion this listener reports.
     */
    public final int position;

    public final Object target;

    public final String language;

    /**
     * Takes its arguments in a different order from the other constructor: host first and kind
     * last.
     */
    public MediaCompletionListener(Object host, ArrayList chunks, int index, String languageCode, int kind) {
        this.type = kind;
        this.target = host;
        this.items = chunks;
        this.position = index;
        this.language = languageCode;
    }

    /**
     * Always builds a type 0 listener for the note editor.
     */
    public MediaCompletionListener(ArrayList chunks, int index, EditNotesActivityWisdom editor, String languageCode) {
        this.type = 0;
        this.items = chunks;
        this.position = index;
        this.target = editor;
        this.language = languageCode;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        String languageCode = this.language;
        int index = this.position;
        ArrayList chunks = this.items;
        Object host = this.target;
        switch (this.type) {
            case 0:
                // Last valid index. With 3 chunks it is 2, so finishing index 1 plays index 2, and
                // finishing index 2 resets the editor.
                int size = chunks.size() - 1;
                EditNotesActivityWisdom editor = (EditNotesActivityWisdom) host;
                if (size == index) {
                    editor.resetSpeech();
                    return;
                } else if (ConsentHelper.getInstance(editor).hasNetworkConnection()) {
                    editor.playFromList(index + 1, chunks, languageCode);
                    return;
                } else {
                    editor.resetSpeech();
                    com.bumptech.glide.ToastsAndEvents.showShort(editor, editor.getString(R.string.no_internet));
                    return;
                }
            case 1:
                PronounceActivity pronounceActivity = (PronounceActivity) host;
                pronounceActivity.getClass();
                if (chunks.size() - 1 == index) {
                    pronounceActivity.showIdleView();
                    return;
                } else if (ConsentHelper.getInstance(pronounceActivity).hasNetworkConnection()) {
                    pronounceActivity.playPronunciation(index + 1, chunks, languageCode);
                    return;
                } else {
                    pronounceActivity.showIdleView();
                    com.bumptech.glide.ToastsAndEvents.showShort(pronounceActivity, pronounceActivity.getString(R.string.no_internet));
                    return;
                }
            case 2:
                DocumentTranslateFragment documentFragment = (DocumentTranslateFragment) host;
                documentFragment.getClass();
                if (chunks.size() - 1 == index) {
                    documentFragment.resetState();
                    return;
                } else if (ConsentHelper.getInstance(documentFragment.context).hasNetworkConnection()) {
                    documentFragment.playItem(index + 1, chunks, languageCode);
                    return;
                } else {
                    documentFragment.resetState();
                    com.bumptech.glide.ToastsAndEvents.showShort(documentFragment.context, documentFragment.getString(R.string.no_internet));
                    return;
                }
            // Any type other than 0, 1 and 2 is treated as the translate fragment, so a host of
            // another class fails at this cast.
            default:
                TranslateFragment translateFragment = (TranslateFragment) host;
                translateFragment.getClass();
                if (chunks.size() - 1 == index) {
                    translateFragment.showPlayState();
                    return;
                } else if (ConsentHelper.getInstance(translateFragment.context).hasNetworkConnection()) {
                    translateFragment.playAudio(index + 1, chunks, languageCode);
                    return;
                } else {
                    translateFragment.showPlayState();
                    com.bumptech.glide.ToastsAndEvents.showShort(translateFragment.context, translateFragment.getString(R.string.no_internet));
                    return;
                }
        }
    }
}
