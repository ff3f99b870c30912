/*
 * Starts text-to-speech playback once an asynchronous MediaPlayer preparation has finished. It
 * applies the saved playback speed, switches the fragment's speak button to its stop state through
 * showPlayingState, and then calls start(). The fragment's playItem and speakText create it before
 * calling prepareAsync, so the player is always prepared when this runs.
 */
package app.fragments;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import app.settings.AppSettings;

/**
 * Sets the playback speed and starts the player once MediaPlayer has prepared. Both type values
 * behave the same.
 */
public final class DocumentPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Set by the caller: playItem passes 0 and speakText passes 1. Any value other than 0 goes to
     * the default branch.
     */
    public final int type;
    /**
     * Used only for its appSettings field and as the argument to showPlayingState.
     */
    public final DocumentTranslateFragment fragment;

    public DocumentPreparedListener(DocumentTranslateFragment documentFragment, int i) {
        this.type = i;
        this.fragment = documentFragment;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                // Speed comes from AppSettings.getPlaySpeed(). Any exception from setting it is
                // swallowed, so playback still starts at the default speed.
                try {
                    PlaybackParams playbackParams = new PlaybackParams();
                    // If appSettings is null, getClass() throws NullPointerException. The catch
                    // absorbs it, so setPlaybackParams is skipped and only the speed is lost.
                    fragment.appSettings.getClass();
                    mediaPlayer.setPlaybackParams(playbackParams.setSpeed(AppSettings.getPlaySpeed()));
                } catch (Exception unused) {
                }
                // The speak button is restored before start(), so the loading spinner from
                // showLoadingState is gone once audio begins.
                DocumentTranslateFragment.showPlayingState(fragment);
                mediaPlayer.start();
                break;
            default:
                // Reached for type 1 and any other value, with the same steps as case 0.
                try {
                    PlaybackParams playbackParams2 = new PlaybackParams();
                    fragment.appSettings.getClass();
                    mediaPlayer.setPlaybackParams(playbackParams2.setSpeed(AppSettings.getPlaySpeed()));
                } catch (Exception unused2) {
                }
                DocumentTranslateFragment.showPlayingState(fragment);
                mediaPlayer.start();
                break;
        }
    }
}
