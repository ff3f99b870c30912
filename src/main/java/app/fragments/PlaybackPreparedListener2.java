package app.fragments;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import app.settings.AppSettings;

/**
 * Sets the playback speed and starts the player once MediaPlayer has prepared. Both type values
 * behave the same.
 */
public final class PlaybackPreparedListener2 implements MediaPlayer.OnPreparedListener {
    public final int type;
    public final LoadImageCameraFragment2 fragment;

    public PlaybackPreparedListener2(LoadImageCameraFragment2 loadImageCameraFragment2, int i) {
        this.type = i;
        this.fragment = loadImageCameraFragment2;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                LoadImageCameraFragment2 loadImageCameraFragment2 = this.fragment;
                // Speed comes from AppSettings.getPlaySpeed(). Any exception from setting it is
                // swallowed, so playback still starts at the default speed.
                try {
                    PlaybackParams playbackParams = new PlaybackParams();
                    loadImageCameraFragment2.appSettings.getClass();
                    mediaPlayer.setPlaybackParams(playbackParams.setSpeed(AppSettings.getPlaySpeed()));
                } catch (Exception unused) {
                }
                // The speak button is restored before start(), so the loading spinner from
                // showIdleState is gone once audio begins.
                LoadImageCameraFragment2.resetPlayButton(loadImageCameraFragment2);
                mediaPlayer.start();
                break;
            default:
                LoadImageCameraFragment2 loadImageCameraFragment22 = this.fragment;
                try {
                    PlaybackParams playbackParams2 = new PlaybackParams();
                    loadImageCameraFragment22.appSettings.getClass();
                    mediaPlayer.setPlaybackParams(playbackParams2.setSpeed(AppSettings.getPlaySpeed()));
                } catch (Exception unused2) {
                }
                LoadImageCameraFragment2.resetPlayButton(loadImageCameraFragment22);
                mediaPlayer.start();
                break;
        }
    }
}
