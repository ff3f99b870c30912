/*
 * Starts playback of a prepared MediaPlayer for a TranslateFragment at the user's stored speed,
 * after switching the fragment's UI to its stop state. Both mode values run the same steps.
 */
package app.fragments;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import app.settings.AppSettings;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {

    // Both modes apply the stored playback speed and start playing
    public final int mode;

    public final TranslateFragment fragment;

    public PlaybackPreparedListener(TranslateFragment translateFragment, int mode) {
        this.mode = mode;
        this.fragment = translateFragment;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0:
                // setPlaybackParams can throw, for example on a speed the player rejects; the
                // error is swallowed so playback still starts at normal speed.
                try {
                    PlaybackParams playbackParams = new PlaybackParams();
                    fragment.settings.getClass();
                    mediaPlayer.setPlaybackParams(playbackParams.setSpeed(AppSettings.getPlaySpeed()));
                } catch (Exception ignored) {
                }
                // The stop state is shown before start() so the control already reflects playback
                // when the audio begins.
                fragment.showStopState();
                mediaPlayer.start();
                return;
            default:
                try {
                    PlaybackParams playbackParams2 = new PlaybackParams();
                    fragment.settings.getClass();
                    mediaPlayer.setPlaybackParams(playbackParams2.setSpeed(AppSettings.getPlaySpeed()));
                } catch (Exception ignored) {
                }
                fragment.showStopState();
                mediaPlayer.start();
                return;
        }
    }
}
