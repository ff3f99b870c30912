/*
 * Resets the host's playback UI when a single audio clip finishes, with type choosing the host: 0
 * is the note editor, 1 the pronounce screen and any other value the translate fragment.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;

import app.fragments.TranslateFragment;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    /**
     * Cast in onCompletion to the class matching type, so a host of another class fails with
     * ClassCastException.
     */
    public final Object target;

    public PlaybackCompletionListener(Object host, int kind) {
        this.type = kind;
        this.target = host;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                ((EditNotesActivityWisdom) this.target).resetSpeech();
                return;
            case 1:
                ((PronounceActivity) this.target).showIdleView();
                return;
            default:
                ((TranslateFragment) this.target).showPlayState();
                return;
        }
    }
}
