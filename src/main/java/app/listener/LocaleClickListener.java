/*
 * Handles the app-language screen's buttons: kind 0 goes back, and any other kind applies the
 * locale chosen there and moves on.
 */
package app.listener;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageLocaleActivity;

import models.LanguageItem;
import app.settings.AppSettings;
import app.support.NativeAdBinder;
import app.support.TranslatorUtils;

import java.util.ArrayList;

public final class LocaleClickListener implements View.OnClickListener {
    public final LanguageLocaleActivity activity;
    public final int kind;

    public LocaleClickListener(LanguageLocaleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LanguageLocaleActivity act = this.activity;
        switch (this.kind) {
            case 0:
                act.handleBack();
                break;
            default:
                // The preferences used are static, so getClass on purchaseHelper throws only if
                // that field is null.
                act.purchaseHelper.getClass();
                // The pending choice under localeRunTimeCheck, defaulting to 0, becomes the
                // committed localeLanguagePos before the list is checked, so it is saved even when
                // the list is empty.
                int pendingPosition = AppSettings.prefs.getInt("localeRunTimeCheck", 0);
                AppSettings.prefs.edit().putInt("localeLanguagePos", pendingPosition).apply();
                com.bumptech.glide.ToastsAndEvents.logEvent(act, "Lang_Change_Click");
                ArrayList<LanguageItem> localeItems = NativeAdBinder.appLanguages;
                if (localeItems.size() > 0) {
                    act.purchaseHelper.getClass();
                    SharedPreferences pref = AppSettings.prefs;
                    // Read back from the key just written, so it equals pendingPosition; for
                    // example, a pending 4 selects appLanguages entry 4.
                    int committedPosition = pref.getInt("localeLanguagePos", 0);

                    // The committed position must be a valid index into appLanguages.
                    LanguageItem language = localeItems.get(committedPosition);
                    String localeCode = language.code;
                    TranslatorUtils.updateAppLocale(act, localeCode);
                    act.navigateNext();
                } else {
                    // With no app languages loaded, the screen shows a toast and closes without
                    // changing the locale.
                    Toast.makeText(act, "Try Later (Thanks)", Toast.LENGTH_SHORT).show();
                    act.finish();
                }
                break;
        }
    }
}
