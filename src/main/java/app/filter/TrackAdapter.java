package app.filter;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.J_2;

import java.util.ArrayList;

import app.db.ChatDatabase;
import app.model.ConversationItem;
import app.model.HistoryItem;
import app.model.LanguageItem2;
import app.settings.AppSettings;
import app.support2.TranslatorUtils;
import s1.Q_2;
import s1.p0_2;

/**
 * The constructor fixes the mode. Mode 0, built with a ChatDatabase, shows HistoryItem rows in
 * TrackViewHolder. Mode 1 shows ConversationItem rows as speech or sentence holders. tracks must
 * hold the item type matching the mode, because the casts only happen when rows are read.
 */
public final class TrackAdapter extends Q_2 {
    public final int mode;
    public final J_2 activity;
    public final ArrayList tracks;
    /**
     * One player is shared by every holder of this adapter. Any holder starting audio releases it
     * first, so at most one row's audio exists at a time.
     */
    public MediaPlayer mediaPlayer;
    public final AppSettings settings;
    /**
     * Set only by the mode 0 constructor and left null in mode 1.
     */
    public Object database;

    public TrackAdapter(J_2 fragmentActivity, ArrayList tracks) {
        this.mode = 1;
        this.activity = fragmentActivity;
        this.settings = AppSettings.getInstance(fragmentActivity);
        this.tracks = tracks;
    }

    public TrackAdapter(J_2 fragmentActivity, ArrayList tracks, ChatDatabase chatDatabase) {
        this.mode = 0;
        this.activity = fragmentActivity;
        this.settings = AppSettings.getInstance(fragmentActivity);
        this.tracks = tracks;
        this.database = chatDatabase;
    }

    /**
     * Both modes report the full list size, and an empty list gives 0 rows.
     */
    @Override
    public final int a() {
        switch (this.mode) {
            case 0:
                return this.tracks.size();
            default:
                return this.tracks.size();
        }
    }

    /**
     * In mode 1, a ConversationItem of type 5 gets view type 5 and every other type gets 6. Mode 0
     * keeps the inherited value. g depends on this mapping.
     */
    @Override
    public int c(int i) {
        switch (this.mode) {
            case 1:
                return ((ConversationItem) this.tracks.get(i)).type != 5 ? 6 : 5;
            default:
                return super.c(i);
        }
    }

    /**
     * Binds a row for the current mode. A holder of an unexpected class is left unbound.
     */
    @Override
    public final void f(p0_2 viewHolderBase, int i) {
        switch (this.mode) {
            case 0:
                if (viewHolderBase instanceof TrackViewHolder) {
                    TrackViewHolder trackViewHolder = (TrackViewHolder) viewHolderBase;
                    TrackAdapter trackAdapter = trackViewHolder.adapter;
                    HistoryItem trackList = (HistoryItem) trackAdapter.tracks.get(i);
                    trackViewHolder.headerText.setText(trackList.header);
                    trackViewHolder.linkText.setText(trackList.sourceText);
                    trackViewHolder.subtitleText.setText(trackList.sourceLabel);
                    trackViewHolder.titleText.setText(trackList.translatedText);
                    trackViewHolder.durationText.setText(trackList.targetLabel);
                    if (((HistoryItem) trackAdapter.tracks.get(trackViewHolder.b())).type == 5 || ((HistoryItem) trackAdapter.tracks.get(trackViewHolder.b())).type == 6) {
                        // Types 5 and 6 take their flags from supportedLanguages and other types
                        // from allLanguages, matching the lookups in TrackViewHolder.
                        LanguageItem2 firstLang = (LanguageItem2) TranslatorUtils.supportedLanguages.get(trackList.sourceLanguage);
                        ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.d(trackAdapter.activity).k(firstLang.flag).d(m2.k_2.b)).n()).z(trackViewHolder.artwork1);
                        LanguageItem2 secondLang = (LanguageItem2) TranslatorUtils.supportedLanguages.get(trackList.targetLanguage);
                        ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.d(trackAdapter.activity).k(secondLang.flag).d(m2.k_2.b)).n()).z(trackViewHolder.artwork2);
                        return;
                    }
                    LanguageItem2 firstLang2 = (LanguageItem2) TranslatorUtils.allLanguages.get(trackList.sourceLanguage);
                    ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.d(trackAdapter.activity).k(firstLang2.flag).d(m2.k_2.b)).n()).z(trackViewHolder.artwork1);
                    LanguageItem2 secondLang2 = (LanguageItem2) TranslatorUtils.allLanguages.get(trackList.targetLanguage);
                    ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.d(trackAdapter.activity).k(secondLang2.flag).d(m2.k_2.b)).n()).z(trackViewHolder.artwork2);
                    return;
                }
                return;
            default:
                // Mode 1 always looks up the item's language in supportedLanguages, whatever the
                // row type.
                LanguageItem2 language = (LanguageItem2) TranslatorUtils.supportedLanguages.get(((ConversationItem) this.tracks.get(i)).language);
                if (c(i) == 5) {
                    if (viewHolderBase instanceof SpeechViewHolder) {
                        SpeechViewHolder speechViewHolder = (SpeechViewHolder) viewHolderBase;
                        // The icon is changed here only when speech is unsupported.
                        if (!language.speechSupported) {
                            speechViewHolder.playButton.setImageResource(R.drawable.ic_play_off);
                        }
                        TrackAdapter trackAdapter2 = speechViewHolder.host;
                        speechViewHolder.statusText.setText(((ConversationItem) trackAdapter2.tracks.get(i)).sourceText);
                        J_2 fragmentActivity = trackAdapter2.activity;
                        ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.d(fragmentActivity).k(((ConversationItem) trackAdapter2.tracks.get(i)).sourceImage).d(m2.k_2.b)).n()).z(speechViewHolder.iconView);
                        speechViewHolder.labelText.setText(((ConversationItem) trackAdapter2.tracks.get(i)).targetText);
                        ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.d(fragmentActivity).k(((ConversationItem) trackAdapter2.tracks.get(i)).targetImage).d(m2.k_2.b)).n()).z(speechViewHolder.shareButton);
                        return;
                    }
                    return;
                }
                if (viewHolderBase instanceof SentenceViewHolder) {
                    SentenceViewHolder sentenceViewHolder = (SentenceViewHolder) viewHolderBase;
                    if (!language.speechSupported) {
                        sentenceViewHolder.playButton.setImageResource(R.drawable.ic_play_off);
                    }
                    TrackAdapter trackAdapter3 = sentenceViewHolder.host;
                    sentenceViewHolder.statusText.setText(((ConversationItem) trackAdapter3.tracks.get(i)).sourceText);
                    J_2 fragmentActivity = trackAdapter3.activity;
                    ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.d(fragmentActivity).k(((ConversationItem) trackAdapter3.tracks.get(i)).sourceImage).d(m2.k_2.b)).n()).z(sentenceViewHolder.iconView);
                    sentenceViewHolder.labelText.setText(((ConversationItem) trackAdapter3.tracks.get(i)).targetText);
                    ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.d(fragmentActivity).k(((ConversationItem) trackAdapter3.tracks.get(i)).targetImage).d(m2.k_2.b)).n()).z(sentenceViewHolder.shareButton);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 0 always inflates list_track. In mode 1, view type 5 inflates list_speech and any other
     * value list_sentence, which pairs with the types returned by c.
     */
    @Override
    public final p0_2 g(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                return new TrackViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_track, viewGroup, false));
            default:
                if (i == 5) {
                    return new SpeechViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_speech, viewGroup, false));
                }
                return new SentenceViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_sentence, viewGroup, false));
        }
    }

    /**
     * Same release rule as TrackViewHolder.releasePlayer: stop only while playing, always release,
     * then clear the field.
     */
    public void releasePlayer() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    this.mediaPlayer.stop();
                }
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        } catch (Exception e) {
        }
    }
}
