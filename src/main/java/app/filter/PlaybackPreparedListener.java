/*
 * Finishes setting up a SentenceViewHolder's player once asynchronous preparation is done: it
 * applies the play speed from AppSettings, swaps the progress spinner back for the play button
 * with the stop icon, and starts the audio. Both modes run the same steps; speakText passes 0 for
 * a single clip and startPlayback passes 1 for a chained one.
 */
package app.filter;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.View;

import app.settings.AppSettings;
import com.fennolor.translator.chat.language.translation.notes.R;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final SentenceViewHolder holder;

    public PlaybackPreparedListener(SentenceViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0: {
                SentenceViewHolder sentenceViewHolder = this.holder;
                try {
                    // Speed is set before start so the clip plays at the chosen rate from its
                    // first sound; if setting it throws, the catch lets playback go ahead at the
                    // player's current speed.
                    PlaybackParams playbackParams = new PlaybackParams();
                    sentenceViewHolder.host.settings.getClass();
                    mediaPlayer.setPlaybackParams(playbackParams.setSpeed(AppSettings.getPlaySpeed()));
                } catch (Exception e) {
                }
                sentenceViewHolder.playButton.setVisibility(View.VISIBLE);
                sentenceViewHolder.progressBar.setVisibility(View.GONE);
                // The stop icon shows the row is playing; resetPlayButton puts the speaker icon
                // back.
                sentenceViewHolder.playButton.setImageResource(R.drawable.stop_circle);
                mediaPlayer.start();
                return;
            }
            default: {
                SentenceViewHolder sentenceViewHolder = this.holder;
                try {
                    PlaybackParams playbackParams = new PlaybackParams();
                    sentenceViewHolder.host.settings.getClass();
                    mediaPlayer.setPlaybackParams(playbackParams.setSpeed(AppSettings.getPlaySpeed()));
                } catch (Exception e) {
                }
                sentenceViewHolder.playButton.setVisibility(View.VISIBLE);
                sentenceViewHolder.progressBar.setVisibility(View.GONE);
                sentenceViewHolder.playButton.setImageResource(R.drawable.stop_circle);
                mediaPlayer.start();
                return;
            }
        }
    }
}
