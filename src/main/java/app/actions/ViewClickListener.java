/*
 * Finds the clicked row's language through its view holder and passes the row's shown translation
 * to SpeechViewHolder.speakText.
 */
package app.actions;

import android.view.View;

import app.filter.SpeechViewHolder;
import app.model.ConversationItem;
import app.model.TranslationLanguage;
import app.support.TranslatorUtils;

/**
 * The play button of a chat row for speech (kind 3): speaks the row's translation in its language.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final SpeechViewHolder holder;
    public final int kind;

    public ViewClickListener(SpeechViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any exception during the lookup or the speech is swallowed, so a click that fails does
        // nothing.
        try {
            // The row's ConversationItem is found by its current adapter position, and its
            // language field is the index into TranslatorUtils.supportedLanguages.
            TranslationLanguage language = TranslatorUtils.supportedLanguages.get(((ConversationItem) holder.host.tracks.get(holder.getBindingAdapterPosition())).language);
            SpeechViewHolder.speakText(holder, holder.rowTargetText.getText().toString().trim(), language);
        } catch (Exception e) {
        }
    }
}
