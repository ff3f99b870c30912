/*
 * Each clip in a chain gets its own listener holding that clip's index;
 * SpeechViewHolder.startPlayback passes mode 0 and SentenceViewHolder.startPlayback mode 1, and
 * those methods attach a fresh listener for index + 1 when they start the next clip. So the chain
 * advances one step per completion until the last index or a failed connectivity check. Without a
 * connection the owner returns to idle and a short no-internet toast appears. The three branches
 * differ only in the owner type and which idle and playback methods they call.
 */
package app.filter;

import android.media.MediaPlayer;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.ToastsAndEvents;

import com.fennolor.translator.chat.language.translation.notes.R;
import java.util.ArrayList;

import app.fragments.DictionaryFragment;
import app.support.ConsentHelper;

/**
 * Plays a list of texts one after another. When a clip finishes, this listener starts the one at
 * position + 1. The chain stops after the last index. mode decides what holder is cast to: 0 is
 * SpeechViewHolder, 1 is SentenceViewHolder, and any other value is DictionaryFragment.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final Object holder;
    /**
     * The full list of texts in the chain, handed unchanged to each next step.
     */
    public final ArrayList items;
    /**
     * Index in items of the clip that has just finished.
     */
    public final int position;
    /**
     * The voice code for the chain, passed on to each next step's speech request.
     */
    public final String text;

    public PlaybackCompletionListener(Object holder, ArrayList items, int position, String text, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.items = items;
        this.position = position;
        this.text = text;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0: {
                ArrayList list = this.items;
                SpeechViewHolder speechViewHolder = (SpeechViewHolder) this.holder;
                // With three texts, position 2 is the last since 3 - 1 == 2, so the button resets;
                // position 0 or 1 starts index 1 or 2 instead.
                if (list.size() - 1 == this.position) {
                    SpeechViewHolder.resetPlayButton(speechViewHolder);
                } else if (ConsentHelper.getInstance(speechViewHolder.host.activity).hasNetworkConnection()) {
                    SpeechViewHolder.startPlayback(speechViewHolder, this.position + 1, list, this.text);
                } else {
                    SpeechViewHolder.resetPlayButton(speechViewHolder);
                    FragmentActivity activity = speechViewHolder.host.activity;
                    ToastsAndEvents.showShort(activity, activity.getString(R.string.no_internet));
                }
                return;
            }
            case 1: {
                ArrayList list = this.items;
                SentenceViewHolder sentenceViewHolder = (SentenceViewHolder) this.holder;
                if (list.size() - 1 == this.position) {
                    SentenceViewHolder.resetPlayButton(sentenceViewHolder);
                } else if (ConsentHelper.getInstance(sentenceViewHolder.host.activity).hasNetworkConnection()) {
                    SentenceViewHolder.startPlayback(sentenceViewHolder, this.position + 1, list, this.text);
                } else {
                    SentenceViewHolder.resetPlayButton(sentenceViewHolder);
                    FragmentActivity activity = sentenceViewHolder.host.activity;
                    ToastsAndEvents.showShort(activity, activity.getString(R.string.no_internet));
                }
                return;
            }
            // For the fragment, showReadyState takes the place of resetPlayButton, both at the end
            // of the list and when the connection is lost.
            default: {
                ArrayList list = this.items;
                DictionaryFragment fragment = (DictionaryFragment) this.holder;
                if (list.size() - 1 == this.position) {
                    fragment.showReadyState();
                } else if (ConsentHelper.getInstance(fragment.requireActivity()).hasNetworkConnection()) {
                    DictionaryFragment.playSpeech(fragment, this.position + 1, list, this.text);
                } else {
                    fragment.showReadyState();
                    ToastsAndEvents.showShort(fragment.requireActivity(), fragment.getString(R.string.no_internet));
                }
                return;
            }
        }
    }
}
