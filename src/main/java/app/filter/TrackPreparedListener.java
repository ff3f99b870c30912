/*
 * Runs when a history row's MediaPlayer finishes preparing: it applies the stored speed, updates
 * the holder's panel through showPaused and then starts the player.
 */
package app.filter;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import app.settings.AppSettings;

/**
 * A history row's audio is ready: the saved speed is applied, the panel shows its playing state and
 * playback starts. Kind 0 is a single clip, 1 a chunk of a longer text.
 */
public final class TrackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final TrackViewHolder holder;
    public final int panel;
    public final int kind;

    public TrackPreparedListener(TrackViewHolder holder, int panel, int kind) {
        this.holder = holder;
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        try {
            // If setting the speed throws, the error is dropped and the clip still starts at the
            // player's current speed.
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(AppSettings.getPlaySpeed()));
        } catch (Exception e) {
        }
        holder.showPaused(panel);
        mediaPlayer.start();
    }
}
