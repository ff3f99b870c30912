/*
 * Starts a prepared MediaPlayer for the conversation screen. It applies the saved playback speed,
 * passes the stored position to ConversationActivity.onSpeakStarted, then calls start. Both kinds
 * run the same steps.
 */
package app.listener;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.ConversationActivity;

import app.settings.AppSettings;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final ConversationActivity activity;
    public final int position;

    public PlaybackStartListener(ConversationActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        int index = position;
        ConversationActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.getClass();
                try {
                    PlaybackParams speedParams = new PlaybackParams();
                    activity.settings.getClass();
                    // The speed comes from AppSettings.getPlaySpeed; if building or applying the
                    // parameters throws, the error is ignored and the player starts without the
                    // speed change.
                    mp.setPlaybackParams(speedParams.setSpeed(AppSettings.getPlaySpeed()));
                } catch (Exception e) {
                }
                // The activity is notified before start is called, in both branches.
                activity.onSpeakStarted(index);
                mp.start();
                break;
            default:
                activity.getClass();
                try {
                    PlaybackParams speedParams = new PlaybackParams();
                    activity.settings.getClass();
                    mp.setPlaybackParams(speedParams.setSpeed(AppSettings.getPlaySpeed()));
                } catch (Exception e2) {
                }
                activity.onSpeakStarted(index);
                mp.start();
                break;
        }
    }
}
