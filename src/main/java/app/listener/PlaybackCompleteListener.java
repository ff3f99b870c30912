/*
 * Reports the end of a MediaPlayer's playback to the owner the kind selects, passing the position
 * stored at construction. Kind 0 calls ConversationActivity.onSpeakStopped and any other kind
 * calls TrackViewHolder.showStopped. A target of the wrong type throws ClassCastException on
 * completion.
 */
package app.listener;

import android.media.MediaPlayer;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.ConversationActivity;

import app.filter.TrackViewHolder;

public final class PlaybackCompleteListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;
    public final int position;

    public PlaybackCompleteListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        int pos = position;
        Object host = target;
        switch (kind) {
            case 0:
                ((ConversationActivity) host).onSpeakStopped(pos);
                break;
            default:
                ((TrackViewHolder) host).showStopped(pos);
                break;
        }
    }
}
