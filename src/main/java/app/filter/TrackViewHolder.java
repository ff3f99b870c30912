/*
 * Drives one history row: it holds the row's views, routes copy, share, delete and speech taps by
 * view id, and plays either text through the MediaPlayer kept on TrackAdapter. Area taps go to
 * startPlayback, which either builds the player itself or hands long text to DocumentTextTask with
 * a ResultRunnable listener; playTrack plays one entry of a string list at a given index.
 * showProgress, showPaused and showStopped set the icon, spinner and status text of panel 1, used
 * for the source text, or panel 2, used for the translation, while canPlay decides whether the
 * next area tap starts or stops. releasePlayer runs before each new player is stored, since the
 * adapter field holds only one.
 */
package app.filter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ToastsAndEvents;
import com.fennolor.translator.chat.language.translation.notes.R;

import java.util.ArrayList;

import app.click.ButtonClickListener;
import app.db.ChatDatabase;
import app.history.CopyPasteHelper;
import app.listener.ClickDispatcher;
import app.listener.PlaybackCompleteListener;
import app.listener.PlaybackNextListener;
import app.model.HistoryItem;
import app.model.TranslationLanguage;
import app.support.ConsentHelper;
import app.support.TranslatorUtils;
import app.text.DocumentTextTask;
import app.tasks.SpeechShareTask;
import handlers.ResultRunnable;

public final class TrackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * One start/stop flag shared by both panels: true means the next area tap starts playback. The
     * area branches clear it before calling startPlayback, and showStopped sets it back to true.
     */
    public boolean canPlay;
    /**
     * The adapter that owns the shared list, activity and MediaPlayer; every action reads that
     * state through it.
     */
    public final TrackAdapter adapter;
    public final ImageView sourceFlag;
    public final ImageView targetFlag;
    public final ImageView targetToggleButton;
    public final TextView targetLabelView;
    public final TextView headerText;
    /**
     * Panel 1 status icon; its panel 2 counterpart iconView2 is found under R.id.iconView, while
     * targetFlag uses R.id.iconView2.
     */
    public final ImageView iconView1;
    public final ImageView iconView2;
    public boolean targetHidden;
    public boolean sourceHidden;
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final TextView sourceTextView;
    public final ProgressBar progress1;
    public final ProgressBar progress2;
    public final ImageView sourceToggleButton;
    public final TextView statusText1;
    public final TextView statusText2;
    public final TextView sourceLabelView;
    public final TextView translatedTextView;

    /**
     * Registers this holder as the click listener for nine views, so onClick tells them apart by
     * view id.
     */
    public TrackViewHolder(TrackAdapter trackAdapter, View view) {
        super(view);
        // canPlay starts true, so the first area tap starts playback rather than stopping it.
        this.sourceHidden = true;
        this.targetHidden = true;
        this.canPlay = true;
        this.adapter = trackAdapter;
        view.findViewById(R.id.textCopy2).setOnClickListener(this);
        view.findViewById(R.id.textShare2).setOnClickListener(this);
        view.findViewById(R.id.btnCopyLower).setOnClickListener(this);
        view.findViewById(R.id.btnShareLower).setOnClickListener(this);
        view.findViewById(R.id.btnDelete).setOnClickListener(this);
        view.findViewById(R.id.playText1).setOnClickListener(this);
        view.findViewById(R.id.playText2).setOnClickListener(this);
        view.findViewById(R.id.trackArea).setOnClickListener(this);
        view.findViewById(R.id.trackArea2).setOnClickListener(this);
        this.progress1 = (ProgressBar) view.findViewById(R.id.progress1);
        this.statusText1 = (TextView) view.findViewById(R.id.statusText1);
        this.iconView1 = (ImageView) view.findViewById(R.id.iconView1);
        this.iconView2 = (ImageView) view.findViewById(R.id.iconView);
        this.statusText2 = (TextView) view.findViewById(R.id.statusText2);
        this.progress2 = (ProgressBar) view.findViewById(R.id.progress);
        this.layout1 = (LinearLayout) view.findViewById(R.id.layTrack1);
        this.layout2 = (LinearLayout) view.findViewById(R.id.layTrack2);
        this.sourceToggleButton = (ImageView) view.findViewById(R.id.btnShare);
        this.targetToggleButton = (ImageView) view.findViewById(R.id.btnCopy);
        this.sourceFlag = (ImageView) view.findViewById(R.id.flagSource);
        this.targetFlag = (ImageView) view.findViewById(R.id.iconView2);
        this.targetLabelView = (TextView) view.findViewById(R.id.txtDuration);
        this.translatedTextView = (TextView) view.findViewById(R.id.trackTitle);
        this.headerText = (TextView) view.findViewById(R.id.trackHeader);
        this.sourceTextView = (TextView) view.findViewById(R.id.trackSubTitle);
        this.sourceLabelView = (TextView) view.findViewById(R.id.trackLabel);
        // The two toggle buttons get their own listeners, so their taps do not go through
        // onClick below.
        this.targetToggleButton.setOnClickListener(new ClickDispatcher(this, 3));
        this.sourceToggleButton.setOnClickListener(new ButtonClickListener(this, 2));
    }

    @Override
    public final void onClick(View view) {
        // Every branch reads the item at getBindingAdapterPosition() from adapter.tracks again, so the list must still
        // hold that index when the tap arrives.
        TrackAdapter trackAdapter = this.adapter;
        // Shares sourceText through an ACTION_SEND chooser with a plain-text type; an empty text
        // shows a toast instead.
        if (view.getId() == R.id.textCopy2) {
            FragmentActivity fragmentActivity = trackAdapter.activity;
            try {
                if (TextUtils.isEmpty(((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).sourceText)) {
                    ToastsAndEvents.showLong(fragmentActivity, fragmentActivity.getString(R.string.no_item));
                    return;
                }
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", ((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).sourceText);
                // The chooser is started only when resolveActivity finds a handler; otherwise the
                // tap does nothing.
                if (intent.resolveActivity(fragmentActivity.getPackageManager()) != null) {
                    fragmentActivity.startActivity(Intent.createChooser(intent, fragmentActivity.getString(R.string.tip)));
                    return;
                }
                return;
            } catch (Exception e) {
                return;
            }
        }
        // Same as the branch above, but for translatedText.
        if (view.getId() == R.id.textShare2) {
            FragmentActivity fragmentActivity = trackAdapter.activity;
            try {
                if (TextUtils.isEmpty(((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).translatedText)) {
                    ToastsAndEvents.showLong(fragmentActivity, fragmentActivity.getString(R.string.no_item));
                    return;
                }
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", ((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).translatedText);
                if (intent.resolveActivity(fragmentActivity.getPackageManager()) != null) {
                    fragmentActivity.startActivity(Intent.createChooser(intent, fragmentActivity.getString(R.string.tip)));
                    return;
                }
                return;
            } catch (Exception e) {
                return;
            }
        }
        // Deletes the row from the dbgreen table by id, then from the list, then notifies the
        // adapter; an id of -1 leaves both untouched.
        if (view.getId() == R.id.btnDelete) {
            try {
                int itemId = ((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).id;
                if (itemId == -1) {
                    return;
                }
                // The database row is removed before the in-memory entry, and both use the same
                // index from getBindingAdapterPosition().
                ChatDatabase.database.delete("dbgreen", "`id`=" + itemId, null);
                trackAdapter.tracks.remove(getBindingAdapterPosition());
                // The position is read again after remove(); it still names this row because the
                // adapter has not yet been told of the change, so one row is reported removed at
                // that index.
                trackAdapter.notifyItemRangeRemoved(getBindingAdapterPosition(), 1);
                return;
            } catch (Exception e) {
                return;
            }
        }
        // Copies sourceText through CopyPasteHelper and confirms with a toast; an empty text shows
        // the message_sent string instead.
        if (view.getId() == R.id.btnCopyLower) {
            Context activity = trackAdapter.activity;
            try {
                if (TextUtils.isEmpty(((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).sourceText)) {
                    ToastsAndEvents.showLong(activity, activity.getString(R.string.message_sent));
                    return;
                } else {
                    CopyPasteHelper.getInstance(activity).copy(((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).sourceText);
                    ToastsAndEvents.showLong(activity, activity.getString(R.string.has_been_copied));
                    return;
                }
            } catch (Exception e) {
                return;
            }
        }
        // Same clipboard copy, for translatedText.
        if (view.getId() == R.id.btnShareLower) {
            Context activity = trackAdapter.activity;
            try {
                if (TextUtils.isEmpty(((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).translatedText)) {
                    ToastsAndEvents.showLong(activity, activity.getString(R.string.message_sent));
                    return;
                } else {
                    CopyPasteHelper.getInstance(activity).copy(((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).translatedText);
                    ToastsAndEvents.showLong(activity, activity.getString(R.string.has_been_copied));
                    return;
                }
            } catch (Exception e) {
                return;
            }
        }
        // Speaks sourceText through SpeechShareTask with three strings: the text, the source
        // language code and the package name. An unsupported language or no network ends with a
        // toast and no task.
        if (view.getId() == R.id.playText1) {
            FragmentActivity fragmentActivity = trackAdapter.activity;
            // Types 5 and 6 look up their language in supportedLanguages and all other types in
            // allLanguages. Every playback path here and TrackAdapter.onBindViewHolder follow the same rule.
            TranslationLanguage language = ((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).type != 5 && ((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).type != 6 ? TranslatorUtils.allLanguages.get(((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).sourceLanguage) : TranslatorUtils.supportedLanguages.get(((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).sourceLanguage);
            if (!language.speechSupported) {
                ToastsAndEvents.showLong(fragmentActivity, fragmentActivity.getString(R.string.nolang));
                return;
            }
            if (ConsentHelper.getInstance(fragmentActivity).hasNetworkConnection()) {
                // Unlike the area taps, this path leaves canPlay and the shared MediaPlayer
                // untouched.
                new SpeechShareTask(fragmentActivity).execute(new String[]{((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).sourceText, ((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).sourceLanguageCode, fragmentActivity.getPackageName()});
                return;
            } else {
                ToastsAndEvents.showShort(fragmentActivity, fragmentActivity.getString(R.string.no_internet));
                return;
            }
        }
        // Same as playText1, but with the target language, translatedText and targetLanguageCode.
        if (view.getId() == R.id.playText2) {
            FragmentActivity fragmentActivity = trackAdapter.activity;
            TranslationLanguage language = ((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).type != 5 && ((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).type != 6 ? TranslatorUtils.allLanguages.get(((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).targetLanguage) : TranslatorUtils.supportedLanguages.get(((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).targetLanguage);
            if (!language.speechSupported) {
                ToastsAndEvents.showLong(fragmentActivity, fragmentActivity.getString(R.string.nolang));
                return;
            }
            if (ConsentHelper.getInstance(fragmentActivity).hasNetworkConnection()) {
                new SpeechShareTask(fragmentActivity).execute(new String[]{((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).translatedText, ((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).targetLanguageCode, fragmentActivity.getPackageName()});
                return;
            } else {
                ToastsAndEvents.showShort(fragmentActivity, fragmentActivity.getString(R.string.no_internet));
                return;
            }
        }
        // Toggles panel 1 using sourceTextView. The first tap starts playback, and the next tap stops it
        // and releases the player.
        if (view.getId() == R.id.trackArea2) {
            // Types other than 5 and 6 play with an allLanguages entry; types 5 and 6 fall through
            // to the block below, which uses supportedLanguages. The text is taken from the view
            // and trimmed, and blank text does nothing.
            if (((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).type != 5 && ((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).type != 6) {
                if (TextUtils.isEmpty(this.sourceTextView.getText().toString().trim())) {
                    return;
                }
                try {
                    if (this.canPlay) {
                        // canPlay is cleared before startPlayback runs; if startPlayback returns
                        // early on an unsupported language or no network, it stays false, so the
                        // next tap takes the stop branch and resets it.
                        this.canPlay = false;
                        startPlayback(1, this.sourceTextView.getText().toString().trim(), TranslatorUtils.allLanguages.get(((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).sourceLanguage));
                        return;
                    }
                    // showStopped restores canPlay and the idle look before the player is
                    // released.
                    showStopped(1);
                    releasePlayer();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            if (TextUtils.isEmpty(this.sourceTextView.getText().toString().trim())) {
                return;
            }
            try {
                if (this.canPlay) {
                    this.canPlay = false;
                    startPlayback(1, this.sourceTextView.getText().toString().trim(), TranslatorUtils.supportedLanguages.get(((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).sourceLanguage));
                    return;
                }
                showStopped(1);
                releasePlayer();
                return;
            } catch (Exception e) {
                return;
            }
        }
        // Toggles panel 2 and plays translatedTextView, with the same start/stop rule as trackArea2.
        if (view.getId() == R.id.trackArea) {
            if (((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).type != 5 && ((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).type != 6) {
                if (TextUtils.isEmpty(this.translatedTextView.getText().toString().trim())) {
                    return;
                }
                try {
                    // Because canPlay is shared, a tap here while panel 1 is playing takes the
                    // stop branch: it marks panel 2 stopped and releases the player panel 1 was
                    // using, while panel 1's views keep their state.
                    if (this.canPlay) {
                        this.canPlay = false;
                        startPlayback(2, this.translatedTextView.getText().toString().trim(), TranslatorUtils.allLanguages.get(((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).targetLanguage));
                        return;
                    }
                    showStopped(2);
                    releasePlayer();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            if (TextUtils.isEmpty(this.translatedTextView.getText().toString().trim())) {
                return;
            }
            try {
                if (this.canPlay) {
                    this.canPlay = false;
                    startPlayback(2, this.translatedTextView.getText().toString().trim(), TranslatorUtils.supportedLanguages.get(((HistoryItem) trackAdapter.tracks.get(getBindingAdapterPosition())).targetLanguage));
                    return;
                }
                showStopped(2);
                releasePlayer();
            } catch (Exception e) {
            }
        }
    }

    /**
     * panel == 2 targets panel 2 and any other value targets panel 1. Visibility 8 is GONE and 0 is
     * VISIBLE, so the icon is swapped for a spinner.
     */
    public final void showProgress(final int panel) {
        // Leaves canPlay unchanged; only showStopped resets it.
        TrackAdapter trackAdapter = this.adapter;
        if (panel == 2) {
            this.statusText2.setText(trackAdapter.activity.getString(R.string.loading));
            this.iconView2.setVisibility(View.GONE);
            this.progress2.setVisibility(View.VISIBLE);
        } else {
            this.statusText1.setText(trackAdapter.activity.getString(R.string.loading));
            this.iconView1.setVisibility(View.GONE);
            this.progress1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets canPlay to true, so the next area tap on either panel starts playback. Panel 2, or
     * panel 1 for any other value, gets the play icon, no spinner and the stopped text.
     */
    public final void showStopped(int panel) {
        this.canPlay = true;
        TrackAdapter trackAdapter = this.adapter;
        if (panel == 2) {
            this.iconView2.setVisibility(View.VISIBLE);
            this.progress2.setVisibility(View.GONE);
            this.statusText2.setText(trackAdapter.activity.getString(R.string.stopped));
            this.iconView2.setImageResource(R.drawable.ic_play);
            return;
        }
        this.iconView1.setVisibility(View.VISIBLE);
        this.progress1.setVisibility(View.GONE);
        this.statusText1.setText(trackAdapter.activity.getString(R.string.stopped));
        this.iconView1.setImageResource(R.drawable.ic_play);
    }

    /**
     * Plays paragraphs.get(index) on the given panel: it shows loading, frees any current player,
     * then prepares a new one asynchronously from the TTS URI for that string and languageCode.
     * The completion listener is given the list, index, panel and code, and the prepared listener
     * gets mode 1 where startPlayback uses mode 0.
     */
    public final void playTrack(final int panel, final int index, final ArrayList paragraphs, final String languageCode) {
        TrackAdapter trackAdapter = this.adapter;
        try {
            showProgress(panel);
            releasePlayer();
            MediaPlayer mediaPlayer = new MediaPlayer();
            trackAdapter.mediaPlayer = mediaPlayer;
            // index must be within paragraphs; an out-of-range index throws here and is swallowed
            // after the old player has already been released.
            mediaPlayer.setDataSource(trackAdapter.activity, TranslatorUtils.buildTtsUri((String) paragraphs.get(index), languageCode));
            trackAdapter.mediaPlayer.setOnCompletionListener(new PlaybackNextListener(this, paragraphs, index, panel, languageCode, 1));
            trackAdapter.mediaPlayer.setOnPreparedListener(new TrackPreparedListener(this, panel, 1));
            // Both listeners are attached before prepareAsync, so they are in place when
            // preparation finishes.
            trackAdapter.mediaPlayer.prepareAsync();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the pause icon and the paused text on a panel without touching canPlay or the player.
     */
    public final void showPaused(int panel) {
        TrackAdapter trackAdapter = this.adapter;
        if (panel == 2) {
            this.iconView2.setVisibility(View.VISIBLE);
            this.progress2.setVisibility(View.GONE);
            this.statusText2.setText(trackAdapter.activity.getString(R.string.paused));
            this.iconView2.setImageResource(R.drawable.ic_pause);
            return;
        }
        this.iconView1.setVisibility(View.VISIBLE);
        this.progress1.setVisibility(View.GONE);
        this.statusText1.setText(trackAdapter.activity.getString(R.string.paused));
        this.iconView1.setImageResource(R.drawable.ic_pause);
    }

    /**
     * Same stop, release and clear steps as TrackAdapter.releasePlayer, acting on the adapter's
     * field, so it also stops audio started from any other row of this adapter.
     */
    public final void releasePlayer() {
        TrackAdapter trackAdapter = this.adapter;
        try {
            MediaPlayer mediaPlayer = trackAdapter.mediaPlayer;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    trackAdapter.mediaPlayer.stop();
                }
                trackAdapter.mediaPlayer.release();
                trackAdapter.mediaPlayer = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Checks speech support and then the network, each failure ending with a toast. Text over 150
     * characters goes to DocumentTextTask with a ResultRunnable listener carrying this holder, the
     * panel and the language, and the method returns; shorter text builds the player here.
     */
    public final void startPlayback(int panel, String text, TranslationLanguage language) {
        TrackAdapter trackAdapter = this.adapter;
        FragmentActivity fragmentActivity = trackAdapter.activity;
        try {
            if (!language.speechSupported) {
                ToastsAndEvents.showLong(fragmentActivity, fragmentActivity.getString(R.string.nolang));
                return;
            }
            if (!ConsentHelper.getInstance(fragmentActivity).hasNetworkConnection()) {
                ToastsAndEvents.showShort(fragmentActivity, fragmentActivity.getString(R.string.no_internet));
                return;
            }
            // Long texts are handed to a separate task before playback
            if (text.length() > 150) {
                DocumentTextTask taskManager = new DocumentTextTask(text, 1);
                taskManager.listener = new ResultRunnable(this, panel, language, 2);
                taskManager.execute(new Void[0]);
                return;
            }
        } catch (Exception e) {
            // Failures in the checks or in starting the task are printed and end the call before
            // any player is created.
            e.printStackTrace();
            return;
        }
        try {
            // The loading state is shown and the old player released before the new one is stored
            // in the adapter field, so the previous player is not overwritten while still held.
            showProgress(panel);
            releasePlayer();
            trackAdapter.mediaPlayer = new MediaPlayer();
            trackAdapter.mediaPlayer.setDataSource(fragmentActivity, TranslatorUtils.buildTtsUri(text, language.code));
            // PlaybackCompleteListener is given this holder and the panel, with mode 1.
            trackAdapter.mediaPlayer.setOnPreparedListener(new TrackPreparedListener(this, panel, 0));
            trackAdapter.mediaPlayer.setOnCompletionListener(new PlaybackCompleteListener(this, panel, 1));
            trackAdapter.mediaPlayer.prepareAsync();
        } catch (Exception e) {
        }
    }
}
