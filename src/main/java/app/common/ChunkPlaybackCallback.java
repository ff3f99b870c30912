/*
 * Receives the chunk list of a split long text and starts reading it from the first chunk on
 * whichever screen asked for it, chosen by kind.
 */
package app.common;

import java.util.ArrayList;

import app.filter.SentenceViewHolder;
import app.filter.SpeechViewHolder;
import app.fragments.DocumentTranslateFragment;
import app.model.TranslationLanguage;
import callbacks.ListCallback;

/**
 * Plays the first piece of a long text once DocumentTextTask has split it: kind 10 in a chat row
 * for speech, 11 in a chat row for a sentence, 16 on the document screen.
 */
public final class ChunkPlaybackCallback implements ListCallback {
    public final int kind;
    public final Object holder;
    public final TranslationLanguage language;
    public final boolean flag;

    public ChunkPlaybackCallback(int kind, Object holder, TranslationLanguage language, boolean flag) {
        this.kind = kind;
        this.holder = holder;
        this.language = language;
        this.flag = flag;
    }

    @Override
    public void onChunksReady(ArrayList list) {
        // holder must match kind or the cast throws ClassCastException: 10 needs a
        // SpeechViewHolder, 11 a SentenceViewHolder, and any other value, such as 16, a
        // DocumentTranslateFragment. The chat rows get language.voiceCode while the document
        // screen gets language.code, and every path starts at index 0.
        switch (kind) {
            case 10:
                SpeechViewHolder.startPlayback((SpeechViewHolder) holder, 0, list, language.voiceCode);
                break;
            case 11:
                SentenceViewHolder.startPlayback((SentenceViewHolder) holder, 0, list, language.voiceCode);
                break;
            default:
                ((DocumentTranslateFragment) holder).playItem(0, list, language.code);
                break;
        }
    }
}
