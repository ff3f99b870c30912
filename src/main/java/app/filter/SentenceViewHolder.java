/*
 * Row holder that reads translated text aloud through a MediaPlayer kept on the shared
 * TrackAdapter. speakText plays short text as one clip and hands long text to DocumentTextTask
 * with a ChunkPlaybackCallback; startPlayback plays one entry of a list and attaches a
 * PlaybackCompletionListener that moves to the next. Every player it builds is stored in the
 * adapter's mediaPlayer field after releasePlayer runs on the adapter. While a player prepares the
 * row shows the spinner instead of the play button, and PlaybackPreparedListener or
 * resetPlayButton turns it back.
 */
package app.filter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.ToastsAndEvents;

import com.fennolor.translator.chat.language.translation.notes.R;
import java.util.ArrayList;

import app.common.ChunkPlaybackCallback;
import app.listener.ClickDispatcher;
import app.model.TranslationLanguage;
import androidx.recyclerview.widget.RecyclerView;
import app.support.ConsentHelper;
import app.support.TranslatorUtils;
import app.text.DocumentTextTask;

public final class SentenceViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the activity, the settings and the current MediaPlayer, which every row of that
     * adapter uses.
     */
    public final TrackAdapter host;
    public final ProgressBar progressBar;
    public final ImageView rowSourceFlag;
    public final TextView rowSourceText;
    public final ImageView playButton;
    public final ImageView rowTargetFlag;
    public final TextView rowTargetText;

    public SentenceViewHolder(TrackAdapter adapter, View itemView) {
        super(itemView);
        this.host = adapter;
        this.progressBar = itemView.findViewById(R.id.speak_progress);
        this.rowSourceFlag = itemView.findViewById(R.id.row_source_flag);
        this.rowSourceText = itemView.findViewById(R.id.row_source_text);
        this.playButton = itemView.findViewById(R.id.row_speak_button);
        this.rowTargetFlag = itemView.findViewById(R.id.row_target_flag);
        this.rowTargetText = itemView.findViewById(R.id.row_target_text);
        this.playButton.setOnClickListener(new ClickDispatcher(this, 4));
    }

    /**
     * Idle state: play button visible with the idle icon and spinner hidden. Used when a chain
     * ends, the connection is lost or the player cannot be set up.
     */
    public static void resetPlayButton(SentenceViewHolder sentenceViewHolder) {
        sentenceViewHolder.playButton.setVisibility(View.VISIBLE);
        sentenceViewHolder.progressBar.setVisibility(View.GONE);
        sentenceViewHolder.playButton.setImageResource(R.drawable.speaker_row);
    }

    /**
     * Plays texts[index] with the given voice code as one step of a chain:
     * PlaybackCompletionListener mode 1 moves on to index + 1 when it ends, and
     * PlaybackPreparedListener mode 1 starts it once ready. An index outside the list throws
     * inside the try and just returns the row to idle.
     */
    public static void startPlayback(SentenceViewHolder sentenceViewHolder, int index, ArrayList texts, String voiceCode) {
        TrackAdapter trackAdapter = sentenceViewHolder.host;
        try {
            sentenceViewHolder.playButton.setVisibility(View.GONE);
            sentenceViewHolder.progressBar.setVisibility(View.VISIBLE);
            // releasePlayer is called while the field still refers to the old player; replacing
            // the field first would lose that reference.
            trackAdapter.releasePlayer();
            MediaPlayer mediaPlayer = new MediaPlayer();
            trackAdapter.mediaPlayer = mediaPlayer;
            mediaPlayer.setDataSource(trackAdapter.activity, TranslatorUtils.buildTtsUri((String) texts.get(index), voiceCode));
            trackAdapter.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(sentenceViewHolder, texts, index, voiceCode, 1));
            // Both listeners are in place before prepareAsync, so the prepared callback has a
            // handler when preparation finishes.
            trackAdapter.mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(sentenceViewHolder, 1));
            trackAdapter.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            resetPlayButton(sentenceViewHolder);
        }
    }

    /**
     * The gates run in this order: language availability, then connection, then length. Text
     * longer than 150 characters goes to DocumentTextTask with a ChunkPlaybackCallback listener instead of
     * playing directly. For example, 151 characters takes that route, while 150 plays at once.
     */
    public final void speakText(String text, TranslationLanguage language) {
        try {
            if (!language.available) {
                TrackAdapter trackAdapter = this.host;
                ToastsAndEvents.showLong(trackAdapter.activity, trackAdapter.activity.getString(R.string.support_not_available));
            } else if (!ConsentHelper.getInstance(this.host.activity).hasNetworkConnection()) {
                TrackAdapter trackAdapter = this.host;
                ToastsAndEvents.showShort(trackAdapter.activity, trackAdapter.activity.getString(R.string.no_internet));
            } else if (text.length() > 150) {
                TrackAdapter trackAdapter = this.host;
                try {
                    DocumentTextTask documentTextTask = new DocumentTextTask(text, 1);
                    // The task is stored in the adapter's database field, replacing whatever was
                    // there.
                    trackAdapter.database = documentTextTask;
                    documentTextTask.listener = new ChunkPlaybackCallback(11, this, language, false);
                    documentTextTask.execute(new Void[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Short text plays as one clip: the prepared listener gets mode 0 and the
                    // completion listener is a CompletionListener rather than a
                    // PlaybackCompletionListener, so this path does not step through a list.
                    this.playButton.setVisibility(View.GONE);
                    this.progressBar.setVisibility(View.VISIBLE);
                    this.host.releasePlayer();
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    this.host.mediaPlayer = mediaPlayer;
                    mediaPlayer.setDataSource(this.host.activity, TranslatorUtils.buildTtsUri(text, language.voiceCode));
                    this.host.mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this, 0));
                    this.host.mediaPlayer.setOnCompletionListener(new CompletionListener(this, 1));
                    this.host.mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    // Any failure while building the player returns the row to idle rather than
                    // leaving the spinner showing.
                    resetPlayButton(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
