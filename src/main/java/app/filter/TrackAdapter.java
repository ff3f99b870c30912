/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor: mode 0 shows HistoryItem rows
 * through TrackViewHolder, and mode 1 shows ConversationItem rows through SpeechViewHolder or
 * SentenceViewHolder, chosen by item type. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on that pairing, and binding checks each holder's class before
 * filling it. The adapter also keeps one MediaPlayer field that TrackViewHolder creates, replaces
 * and releases, so only one player at a time is referenced from this adapter.
 */
package app.filter;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennolor.translator.chat.language.translation.notes.R;

import java.util.ArrayList;

import app.db.ChatDatabase;
import app.model.ConversationItem;
import app.model.HistoryItem;
import app.model.TranslationLanguage;
import app.settings.AppSettings;
import app.support.TranslatorUtils;

public final class TrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 for history rows and 1 for conversation rows, set only by whichever constructor is used.
     */
    public final int mode;
    public final FragmentActivity activity;
    /**
     * Raw list read by position; in mode 0 each element is cast to HistoryItem and in mode 1 to
     * ConversationItem, so an element of another type fails with ClassCastException when it is
     * bound.
     */
    public final ArrayList tracks;
    /**
     * The one player shared by every row of this adapter, null when nothing is loaded;
     * TrackViewHolder swaps it and releasePlayer clears it.
     */
    public MediaPlayer mediaPlayer;
    public final AppSettings settings;
    /**
     * Set only by the three-argument constructor and kept as Object, so it stays null in mode 1.
     */
    public Object database;

    /**
     * Mode 1 constructor for conversation rows; no database is kept.
     */
    public TrackAdapter(FragmentActivity fragmentActivity, ArrayList tracks) {
        this.mode = 1;
        this.activity = fragmentActivity;
        this.settings = AppSettings.getInstance(fragmentActivity);
        this.tracks = tracks;
    }

    /**
     * Mode 0 constructor for history rows; deletions in TrackViewHolder go through the static
     * ChatDatabase.database rather than this field.
     */
    public TrackAdapter(FragmentActivity fragmentActivity, ArrayList tracks, ChatDatabase chatDatabase) {
        this.mode = 0;
        this.activity = fragmentActivity;
        this.settings = AppSettings.getInstance(fragmentActivity);
        this.tracks = tracks;
        this.database = chatDatabase;
    }

    @Override
    public final int getItemCount() {
        // Both modes report the list size, so an empty list shows no rows.
        switch (this.mode) {
            case 0:
                return this.tracks.size();
            default:
                return this.tracks.size();
        }
    }

    /**
     * In mode 1, a ConversationItem of type 5 gets view type 5 and every other type gets 6. Mode 0
     * keeps the inherited value. onCreateViewHolder depends on this mapping.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.mode) {
            case 1:
                return ((ConversationItem) this.tracks.get(i)).type != 5 ? 6 : 5;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i) {
        // Each branch casts the holder only after an instanceof check, so a holder of an
        // unexpected class is left unbound rather than throwing.
        switch (this.mode) {
            case 0:
                if (viewHolderBase instanceof TrackViewHolder) {
                    TrackViewHolder trackViewHolder = (TrackViewHolder) viewHolderBase;
                    // The holder's adapter is this adapter, passed in by onCreateViewHolder.
                    TrackAdapter trackAdapter = trackViewHolder.adapter;
                    HistoryItem item = (HistoryItem) trackAdapter.tracks.get(i);
                    trackViewHolder.headerText.setText(item.header);
                    trackViewHolder.sourceTextView.setText(item.sourceText);
                    trackViewHolder.sourceLabelView.setText(item.sourceLabel);
                    trackViewHolder.translatedTextView.setText(item.translatedText);
                    trackViewHolder.targetLabelView.setText(item.targetLabel);
                    // Types 5 and 6 take their flags from supportedLanguages and every other type
                    // from allLanguages; the type is read at the holder's binding position while
                    // the texts come from position i.
                    if (((HistoryItem) trackAdapter.tracks.get(trackViewHolder.getBindingAdapterPosition())).type == 5 || ((HistoryItem) trackAdapter.tracks.get(trackViewHolder.getBindingAdapterPosition())).type == 6) {
                        TranslationLanguage sourceLang = TranslatorUtils.supportedLanguages.get(item.sourceLanguage);
                        // Glide skips its disk cache here and center-crops the flag into the row's
                        // ImageView.
                        Glide.with(trackAdapter.activity).load(sourceLang.flag).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(trackViewHolder.sourceFlag);
                        TranslationLanguage targetLang = TranslatorUtils.supportedLanguages.get(item.targetLanguage);
                        Glide.with(trackAdapter.activity).load(targetLang.flag).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(trackViewHolder.targetFlag);
                        return;
                    }
                    TranslationLanguage sourceLang = TranslatorUtils.allLanguages.get(item.sourceLanguage);
                    Glide.with(trackAdapter.activity).load(sourceLang.flag).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(trackViewHolder.sourceFlag);
                    TranslationLanguage targetLang = TranslatorUtils.allLanguages.get(item.targetLanguage);
                    Glide.with(trackAdapter.activity).load(targetLang.flag).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(trackViewHolder.targetFlag);
                    return;
                }
                return;
            default:
                // The language is looked up before the view type is checked, and both row kinds
                // use its speechSupported flag to pick the play icon.
                TranslationLanguage language = TranslatorUtils.supportedLanguages.get(((ConversationItem) this.tracks.get(i)).language);
                if (getItemViewType(i) == 5) {
                    if (viewHolderBase instanceof SpeechViewHolder) {
                        SpeechViewHolder speechViewHolder = (SpeechViewHolder) viewHolderBase;
                        // Unsupported speech gets the disabled icon and any other language the
                        // idle one, so a reused row does not keep the disabled icon.
                        if (!language.speechSupported) {
                            speechViewHolder.playButton.setImageResource(R.drawable.ic_play_off);
                        } else {
                            speechViewHolder.playButton.setImageResource(R.drawable.speaker_row);
                        }
                        TrackAdapter adapter = speechViewHolder.host;
                        speechViewHolder.rowSourceText.setText(((ConversationItem) adapter.tracks.get(i)).sourceText);
                        FragmentActivity fragmentActivity = adapter.activity;
                        Glide.with(fragmentActivity).load(((ConversationItem) adapter.tracks.get(i)).sourceImage).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(speechViewHolder.rowSourceFlag);
                        speechViewHolder.rowTargetText.setText(((ConversationItem) adapter.tracks.get(i)).targetText);
                        Glide.with(fragmentActivity).load(((ConversationItem) adapter.tracks.get(i)).targetImage).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(speechViewHolder.rowTargetFlag);
                        return;
                    }
                    return;
                }
                // Every item type other than 5 lands here and is bound like the speech row, with
                // the same icon rule and the same four fields.
                if (viewHolderBase instanceof SentenceViewHolder) {
                    SentenceViewHolder sentenceViewHolder = (SentenceViewHolder) viewHolderBase;
                    if (!language.speechSupported) {
                        sentenceViewHolder.playButton.setImageResource(R.drawable.ic_play_off);
                    } else {
                        sentenceViewHolder.playButton.setImageResource(R.drawable.speaker_row);
                    }
                    TrackAdapter adapter = sentenceViewHolder.host;
                    sentenceViewHolder.rowSourceText.setText(((ConversationItem) adapter.tracks.get(i)).sourceText);
                    FragmentActivity fragmentActivity = adapter.activity;
                    Glide.with(fragmentActivity).load(((ConversationItem) adapter.tracks.get(i)).sourceImage).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(sentenceViewHolder.rowSourceFlag);
                    sentenceViewHolder.rowTargetText.setText(((ConversationItem) adapter.tracks.get(i)).targetText);
                    Glide.with(fragmentActivity).load(((ConversationItem) adapter.tracks.get(i)).targetImage).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(sentenceViewHolder.rowTargetFlag);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 0 always inflates list_track. In mode 1, view type 5 inflates list_speech and any other
     * value list_sentence, which pairs with the types returned by getItemViewType.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                return new TrackViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_track, viewGroup, false));
            default:
                if (i == 5) {
                    return new SpeechViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_speech, viewGroup, false));
                }
                return new SentenceViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_sentence, viewGroup, false));
        }
    }

    /**
     * Stops the shared player if it is playing, releases it and clears the field, so a later call
     * finds null and does nothing. If stop or release throws, the exception is dropped and the
     * field keeps its value.
     */
    public void releasePlayer() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    this.mediaPlayer.stop();
                }
                // release runs whether or not the player was playing, so a player that is only
                // prepared or still preparing is freed too.
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        } catch (Exception e) {
        }
    }
}
