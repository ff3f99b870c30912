package app.filter;

import android.media.MediaPlayer;

import app.fragments.DocumentTranslateFragment;
import app.fragments.DictionaryFragment;

/**
 * Shared completion handler whose mode decides the cast. Mode 0 expects a SpeechViewHolder, 1 a
 * SentenceViewHolder, 2 a DictionaryFragment, and any other mode a DocumentTranslateFragment.
 * A mismatched target throws ClassCastException when playback completes.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final Object target;

    public CompletionListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0:
                SpeechViewHolder.resetPlayButton((SpeechViewHolder) this.target);
                return;
            case 1:
                SentenceViewHolder.resetPlayButton((SentenceViewHolder) this.target);
                return;
            case 2:
                ((DictionaryFragment) this.target).showReadyState();
                return;
            default:
                ((DocumentTranslateFragment) this.target).resetState();
                return;
        }
    }
}
