/*
 * Opens the language picker screen when an interstitial ad closes on the conversation screen,
 * through one of ConversationActivity's two result launchers. Kind 0 uses fromLanguageLauncher and
 * any other kind uses toLanguageLauncher.
 */
package app.listener;

import android.content.Intent;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.ConversationActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;

import ads.interstitial.AdCloseListener;

public final class ConversationAdListener implements AdCloseListener {
    public final int kind;
    public final ConversationActivity activity;

    public ConversationAdListener(ConversationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        // The branches differ in one other way, the positionLang extra: 7 for kind 0 and 8
        // otherwise.
        switch (kind) {
            case 0:
                activity.fromLanguageLauncher.launch(new Intent(activity, LanguageCountriesActivity.class).putExtra("positionLang", 7));
                break;
            default:
                activity.toLanguageLauncher.launch(new Intent(activity, LanguageCountriesActivity.class).putExtra("positionLang", 8));
                break;
        }
    }
}
