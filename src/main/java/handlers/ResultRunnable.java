/*
 * One small object serves two callback interfaces; which one applies depends on how it was built.
 * As a ListCallback it starts playing the first chunk of a prepared list on a ConversationActivity
 * or a TrackViewHolder. As an AdCloseListener it passes a speech result on to a
 * ConversationFragment. target and arg are untyped, so each use depends on the caller pairing the
 * right objects with the right kind.
 */
package handlers;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.ConversationActivity;

import java.util.ArrayList;

import ads.interstitial.AdCloseListener;
import app.filter.TrackViewHolder;
import app.fragments.ConversationFragment;
import app.model.TranslationLanguage;
import callbacks.ListCallback;

/**
 * kind 1: the text pieces for a conversation box are ready, play the first. kind 2: the same for
 * a history row panel. kind 3: after the ad, show a conversation result in the chat list.
 */
public final class ResultRunnable implements ListCallback, AdCloseListener {
    public final Object target;
    public final int position;
    public final Object arg;
    public final int kind;

    public ResultRunnable(Object target, int position, Object arg, int kind) {
        this.target = target;
        this.position = position;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void onChunksReady(ArrayList list) {
        // Any kind other than 1 takes the TrackViewHolder branch. Both branches start at chunk
        // index 0 and take the language code from arg, which must be a TranslationLanguage.
        if (kind == 1) {
            ((ConversationActivity) target).playChunk(position, 0, list, ((TranslationLanguage) arg).code);
        } else {
            ((TrackViewHolder) target).playTrack(position, 0, list, ((TranslationLanguage) arg).code);
        }
    }

    @Override
    public void onAdClosed() {
        ((ConversationFragment) target).onSpeechResult(position, (String) arg);
    }
}
