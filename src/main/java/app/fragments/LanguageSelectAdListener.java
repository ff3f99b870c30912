/*
 * Opens the language list for one side of the conversation screen after an interstitial is
 * dismissed, and kind fixes each instance to one side. The picked language comes back through the
 * fragment's launcher, not through this class, so that launcher must be registered before the ad
 * closes.
 */
package app.fragments;

import android.content.Intent;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;

import ads.interstitial.AdCloseListener;

/**
 * Runs when the interstitial closes and opens the language list. Kind 0 passes positionLang 8
 * through targetLanguageLauncher, and any other kind passes 7 through sourceLanguageLauncher.
 */
public final class LanguageSelectAdListener implements AdCloseListener {
    /**
     * 0 selects the target side; every other value selects the source side.
     */
    public final int kind;
    public final ConversationFragment fragment;

    public LanguageSelectAdListener(ConversationFragment conversationFragment, int i) {
        this.kind = i;
        this.fragment = conversationFragment;
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0:
                Intent targetLanguageIntent = new Intent(fragment.requireActivity(), LanguageCountriesActivity.class);
                targetLanguageIntent.putExtra("positionLang", 8);
                fragment.targetLanguageLauncher.launch(targetLanguageIntent);
                return;
            default:
                Intent sourceLanguageIntent = new Intent(fragment.requireActivity(), LanguageCountriesActivity.class);
                sourceLanguageIntent.putExtra("positionLang", 7);
                fragment.sourceLanguageLauncher.launch(sourceLanguageIntent);
                return;
        }
    }
}
