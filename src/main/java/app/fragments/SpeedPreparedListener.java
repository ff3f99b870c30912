/*
 * Starts a MediaPlayer once it is prepared, first applying the speed from
 * fragment.settings.getPlaySpeed through PlaybackParams. Both action branches run the same steps.
 * If setting the speed throws, the exception is ignored and playback still begins at the player's
 * current speed. DictionaryFragment.showPlayingState switches the screen to its playing state just
 * before start is called.
 */
package app.fragments;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public final class SpeedPreparedListener implements MediaPlayer.OnPreparedListener {

    public final int action;
    public final DictionaryFragment fragment;

    public SpeedPreparedListener(DictionaryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        switch (action) {
            case 0: {
                try {
                    PlaybackParams params = new PlaybackParams();
                    params.setSpeed(fragment.settings.getPlaySpeed());
                    mp.setPlaybackParams(params);
                } catch (Exception e) { }
                DictionaryFragment.showPlayingState(fragment);
                mp.start();
            }
            break;
            default: {
                try {
                    PlaybackParams params = new PlaybackParams();
                    params.setSpeed(fragment.settings.getPlaySpeed());
                    mp.setPlaybackParams(params);
                } catch (Exception e) { }
                DictionaryFragment.showPlayingState(fragment);
                mp.start();
            }
        }
    }
}
