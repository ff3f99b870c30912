/*
 * Starts a prepared MediaPlayer at the playback speed saved in AppSettings and switches
 * PronounceActivity to its playing state. Every kind runs the same steps.
 */
package app.listener;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;

import app.settings.AppSettings;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final int kind;
    public final PronounceActivity activity;

    public PlayerPreparedListener(PronounceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        PronounceActivity activity = this.activity;
        switch (kind) {
            case 0:
                // The speed is applied before start. If setting it throws, the exception is
                // dropped and playback still starts at the player's current speed.
                try {
                    PlaybackParams speedParams = new PlaybackParams();
                    activity.purchaseHelper.getClass();
                    mediaPlayer.setPlaybackParams(speedParams.setSpeed(AppSettings.getPlaySpeed()));
                } catch (Exception unused) {
                }
                // The playing state is shown before start is called.
                activity.showPlayingState();
                mediaPlayer.start();
                break;
            default:
                activity.getClass();
                try {
                    PlaybackParams speedParams = new PlaybackParams();
                    activity.purchaseHelper.getClass();
                    mediaPlayer.setPlaybackParams(speedParams.setSpeed(AppSettings.getPlaySpeed()));
                } catch (Exception unused2) {
                }
                activity.showPlayingState();
                mediaPlayer.start();
                break;
        }
    }
}
