/*
 * Finishes setting up a SpeechViewHolder row once its MediaPlayer is prepared: it applies the
 * playback speed from AppSettings, shows the play button with the pause icon in place of the
 * progress bar, and starts the player. Both branches of the mode switch run the same steps, so
 * every mode value gives the same result.
 */
package app.filter;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import android.view.View;
import app.settings.AppSettings;
import com.fennolor.translator.chat.language.translation.notes.R;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final SpeechViewHolder holder;

    public PreparedListener(SpeechViewHolder viewHolder, int i) {
        this.mode = i;
        this.holder = viewHolder;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0:
                SpeechViewHolder speechViewHolder = this.holder;
                // Setting the speed can throw, and the exception is dropped so that playback still
                // starts at the player's current speed.
                try {
                    PlaybackParams playbackParams = new PlaybackParams();
                    mediaPlayer.setPlaybackParams(playbackParams.setSpeed(AppSettings.getPlaySpeed()));
                } catch (Exception e) {
                }
                // The button returns and the spinner is hidden before start(), so the row already
                // shows pause while audio plays.
                speechViewHolder.playButton.setVisibility(View.VISIBLE);
                speechViewHolder.progressBar.setVisibility(View.GONE);
                speechViewHolder.playButton.setImageResource(R.drawable.ic_pause);
                mediaPlayer.start();
                return;
            default:
                SpeechViewHolder speechViewHolder2 = this.holder;
                try {
                    PlaybackParams playbackParams2 = new PlaybackParams();
                    mediaPlayer.setPlaybackParams(playbackParams2.setSpeed(AppSettings.getPlaySpeed()));
                } catch (Exception e) {
                }
                speechViewHolder2.playButton.setVisibility(View.VISIBLE);
                speechViewHolder2.progressBar.setVisibility(View.GONE);
                speechViewHolder2.playButton.setImageResource(R.drawable.ic_pause);
                mediaPlayer.start();
                return;
        }
    }
}
