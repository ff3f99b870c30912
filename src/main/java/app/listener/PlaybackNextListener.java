/*
 * Plays a list of chunks in sequence. Each time a MediaPlayer completes, it either asks the owner
 * to play the next chunk or ends playback for that side. Kind 0 drives
 * ConversationActivity.playChunk and onSpeakStopped; any other kind drives
 * TrackViewHolder.playTrack and showStopped. The next chunk is requested only while ConsentHelper
 * reports a network connection.
 */
package app.listener;

import android.media.MediaPlayer;

import androidx.fragment.app.FragmentActivity;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.ConversationActivity;

import app.filter.TrackAdapter;
import app.filter.TrackViewHolder;
import app.support.ConsentHelper;

import java.util.ArrayList;

public final class PlaybackNextListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;
    public final ArrayList items;
    public final int position;
    /**
     * Passed unchanged as the side argument to every stop or play call.
     */
    public final int direction;
    public final String languageCode;

    public PlaybackNextListener(Object target, ArrayList items, int position, int direction, String languageCode, int kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
        this.position = position;
        this.direction = direction;
        this.languageCode = languageCode;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        String code = languageCode;
        int side = direction;
        int finishedIndex = position;
        ArrayList chunks = items;
        Object host = target;
        switch (kind) {
            case 0:
                ConversationActivity activity = (ConversationActivity) host;
                activity.getClass();
                // The last chunk has index size minus 1. With 3 chunks, finishing index 2 stops,
                // while finishing index 0 plays index 1 with the same list and code.
                if (chunks.size() - 1 == finishedIndex) {
                    activity.onSpeakStopped(side);
                } else if (ConsentHelper.getInstance(activity).hasNetworkConnection()) {
                    activity.playChunk(side, finishedIndex + 1, chunks, code);
                } else {
                    // Without a connection the side is stopped before the toast, and the remaining
                    // chunks are never played.
                    activity.onSpeakStopped(side);
                    com.bumptech.glide.ToastsAndEvents.showShort(activity, activity.getString(R.string.app_does_not_have_internet_connection_translation_can_not_work));
                }
                break;
            default:
                TrackViewHolder holder = (TrackViewHolder) host;
                holder.getClass();
                if (chunks.size() - 1 == finishedIndex) {
                    holder.showStopped(side);
                } else {
                    TrackAdapter adapter = holder.adapter;
                    // This branch checks the connection against the adapter's activity, which also
                    // gives the toast its context.
                    if (ConsentHelper.getInstance(adapter.activity).hasNetworkConnection()) {
                        holder.playTrack(side, finishedIndex + 1, chunks, code);
                    } else {
                        holder.showStopped(side);
                        FragmentActivity hostActivity = adapter.activity;
                        com.bumptech.glide.ToastsAndEvents.showShort(hostActivity, hostActivity.getString(R.string.app_does_not_have_internet_connection_translation_can_not_work));
                    }
                }
                break;
        }
    }
}
