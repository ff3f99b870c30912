package app.fragments;

import android.content.Intent;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;

import ads.interstitial.AdCloseListener;

/**
 * Runs when the interstitial closes and opens the language list. Kind 0 passes positionLang 8
 * through imagePermissionLauncher, and any other kind passes 7 through speechResultLauncher.
 */
public final class LanguageSelectAdListener implements AdCloseListener {
    public final int kind;
    public final TranslateFragment2 fragment;

    public LanguageSelectAdListener(TranslateFragment2 translateFragment2, int i) {
        this.kind = i;
        this.fragment = translateFragment2;
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0:
                TranslateFragment2 translateFragment2 = this.fragment;
                Intent intent = new Intent(translateFragment2.requireActivity(), LanguageCountriesActivity.class);
                intent.putExtra("positionLang", 8);
                translateFragment2.imagePermissionLauncher.launch(intent);
                return;
            default:
                TranslateFragment2 translateFragment22 = this.fragment;
                Intent intent2 = new Intent(translateFragment22.requireActivity(), LanguageCountriesActivity.class);
                intent2.putExtra("positionLang", 7);
                translateFragment22.speechResultLauncher.launch(intent2);
                return;
        }
    }
}
