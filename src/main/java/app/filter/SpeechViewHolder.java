/*
 * Row holder that reads translated text aloud, sharing one MediaPlayer field on the TrackAdapter
 * with the other rows. The static speakText plays short text as one clip and gives long text to
 * DocumentTextTask with a ChunkPlaybackCallback; startPlayback plays one entry of a list and
 * chains to the next through PlaybackCompletionListener mode 0. Every new player is stored on the
 * adapter only after releasePlayer is called there. The spinner replaces the play button as soon
 * as setup starts, and resetPlayButton restores the idle look when setup fails.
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

import app.actions.ViewClickListener;
import app.common.ChunkPlaybackCallback;
import app.model.TranslationLanguage;
import androidx.recyclerview.widget.RecyclerView;
import app.support.ConsentHelper;
import app.support.TranslatorUtils;
import app.text.DocumentTextTask;

public final class SpeechViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter supplies the activity for toasts and data sources, and the MediaPlayer field
     * shared by all its rows.
     */
    public final TrackAdapter host;
    public final ProgressBar progressBar;
    public final ImageView rowSourceFlag;
    public final TextView rowTargetText;
    public final ImageView rowTargetFlag;
    public final TextView rowSourceText;
    public final ImageView playButton;

    public SpeechViewHolder(TrackAdapter adapter, View itemView) {
        super(itemView);
        this.host = adapter;
        this.progressBar = itemView.findViewById(R.id.speak_progress);
        this.rowSourceFlag = itemView.findViewById(R.id.row_source_flag);
        this.rowSourceText = itemView.findViewById(R.id.row_source_text);
        // This layout's play button id is row_play_button, not row_speak_button as in
        // SentenceViewHolder.
        this.playButton = itemView.findViewById(R.id.row_play_button);
        this.rowTargetFlag = itemView.findViewById(R.id.row_target_flag);
        this.rowTargetText = itemView.findViewById(R.id.row_target_text);
        this.playButton.setOnClickListener(new ViewClickListener(this, 3));
    }

    /**
     * Idle state: play button visible with the idle icon and spinner hidden. Used when a chain
     * ends, stops for lack of a connection or its player cannot be set up.
     */
    public static void resetPlayButton(SpeechViewHolder speechViewHolder) {
        speechViewHolder.playButton.setVisibility(View.VISIBLE);
        speechViewHolder.progressBar.setVisibility(View.GONE);
        speechViewHolder.playButton.setImageResource(R.drawable.speaker_row);
    }

    /**
     * Plays texts[index] with voiceCode; PlaybackCompletionListener mode 0 moves to index + 1 when
     * the clip ends, and PreparedListener mode 1 handles the ready player. An index outside the
     * list throws inside the try and returns the row to idle.
     */
    public static void startPlayback(SpeechViewHolder speechViewHolder, int index, ArrayList texts, String voiceCode) {
        TrackAdapter trackAdapter = speechViewHolder.host;
        try {
            speechViewHolder.playButton.setVisibility(View.GONE);
            speechViewHolder.progressBar.setVisibility(View.VISIBLE);
            // releasePlayer is called while the field still refers to the old player; replacing
            // the field first would lose that reference.
            trackAdapter.releasePlayer();
            MediaPlayer mediaPlayer = new MediaPlayer();
            trackAdapter.mediaPlayer = mediaPlayer;
            mediaPlayer.setDataSource(trackAdapter.activity, TranslatorUtils.buildTtsUri((String) texts.get(index), voiceCode));
            trackAdapter.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(speechViewHolder, texts, index, voiceCode, 0));
            trackAdapter.mediaPlayer.setOnPreparedListener(new PreparedListener(speechViewHolder, 1));
            // Listeners are set first so they are in place when the asynchronous preparation
            // finishes.
            trackAdapter.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            resetPlayButton(speechViewHolder);
        }
    }

    /**
     * The gates run in this order: language availability, then connection, then length. Text
     * longer than 150 characters, such as 151, goes to DocumentTextTask with a ChunkPlaybackCallback
     * listener. Text of 150 characters or fewer is played directly.
     */
    public static void speakText(SpeechViewHolder speechViewHolder, String text, TranslationLanguage language) {
        // Calling getClass on a null holder throws before the try, so the caller gets a
        // NullPointerException rather than a printed trace.
        speechViewHolder.getClass();
        try {
            if (!language.available) {
                TrackAdapter trackAdapter = speechViewHolder.host;
                ToastsAndEvents.showLong(trackAdapter.activity, trackAdapter.activity.getString(R.string.support_not_available));
            } else if (!ConsentHelper.getInstance(speechViewHolder.host.activity).hasNetworkConnection()) {
                TrackAdapter trackAdapter = speechViewHolder.host;
                ToastsAndEvents.showShort(trackAdapter.activity, trackAdapter.activity.getString(R.string.no_internet));
            } else if (text.length() > 150) {
                TrackAdapter trackAdapter = speechViewHolder.host;
                try {
                    DocumentTextTask documentTextTask = new DocumentTextTask(text, 1);
                    // The task is kept in the adapter's database field, replacing any earlier
                    // value.
                    trackAdapter.database = documentTextTask;
                    documentTextTask.listener = new ChunkPlaybackCallback(10, speechViewHolder, language, false);
                    documentTextTask.execute(new Void[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Short text plays as one clip with PreparedListener mode 0 and
                    // CompletionListener kind 0; no PlaybackCompletionListener is attached, so
                    // this path does not step through a list.
                    speechViewHolder.playButton.setVisibility(View.GONE);
                    speechViewHolder.progressBar.setVisibility(View.VISIBLE);
                    speechViewHolder.host.releasePlayer();
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    speechViewHolder.host.mediaPlayer = mediaPlayer;
                    mediaPlayer.setDataSource(speechViewHolder.host.activity, TranslatorUtils.buildTtsUri(text, language.voiceCode));
                    speechViewHolder.host.mediaPlayer.setOnPreparedListener(new PreparedListener(speechViewHolder, 0));
                    speechViewHolder.host.mediaPlayer.setOnCompletionListener(new CompletionListener(speechViewHolder, 0));
                    speechViewHolder.host.mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    // A failure while building the player puts the row back to idle instead of
                    // leaving the spinner showing.
                    resetPlayButton(speechViewHolder);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
