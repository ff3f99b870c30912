/*
 * Continues PronounceActivity flows after a camera permission request or an interstitial ad. A
 * granted permission opens the camera translator if the current pronunciation language supports
 * the camera. A denied permission shows a dialog that leads to the app's settings page. When an ad
 * closes, kind 1 opens the camera translator and any other kind opens the language list. Every
 * path that opens a screen starts it through a launcher held by PronounceActivity.
 */
package app.listener;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.ToastsAndEvents;
import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.WisdomCameraTranslator;

import ads.interstitial.AdCloseListener;
import app.listeners.DialogDismissListener;
import app.model.TranslationLanguage;
import app.settings.AppSettings;
import app.support.TranslatorUtils;

import java.util.ArrayList;

/**
 * Serves as the camera permission result callback (onActivityResult), the interstitial close listener
 * (onAdClosed) and, with kind 0, the history list listener. Only onAdClosed looks at kind.
 */
public final class PronounceCallbacks implements AdCloseListener, ActivityResultCallback {

    public final int kind;
    public final PronounceActivity activity;

    public PronounceCallbacks(PronounceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result is the Boolean grant state. A null value would throw on unboxing.
        Boolean bool = (Boolean) obj;
        PronounceActivity activity = this.activity;
        if (bool.booleanValue()) {
            ArrayList<TranslationLanguage> arrayList = TranslatorUtils.allLanguages;
            activity.purchaseHelper.getClass();
            // The saved pronunciation index selects the entry in TranslatorUtils.allLanguages, so
            // it must lie within that list's range.
            if (arrayList.get(AppSettings.getPronounce()).cameraSupported) {
                Intent intent = new Intent(activity, WisdomCameraTranslator.class);
                // The camera screen starts through storagePermissionLauncher, so its result
                // reaches whatever callback that launcher was registered with.
                activity.storagePermissionLauncher.launch(intent);
                return;
            } else {
                ToastsAndEvents.showShort(activity, activity.getString(R.string.camera_not_supported));
                return;
            }
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("Camera Permission");
        alertDialogBuilder.setMessage("Please enable camera permission from settings");
        // Cancel uses DialogDismissListener kind 1. OK uses DialogClickListener kind 0, which
        // opens this app's details page in system settings.
        DialogDismissListener dialogDismissListener = new DialogDismissListener(1);
        alertDialogBuilder.setNegativeButton("Cancel", dialogDismissListener);
        DialogClickListener dialogClickListener = new DialogClickListener(activity, 0);
        alertDialogBuilder.setPositiveButton("OK", dialogClickListener);
        alertDialogBuilder.create().show();
    }

    @Override // ads.interstitial.AdCloseListener
    public void onAdClosed() {
        switch (this.kind) {
            case 1:
                PronounceActivity activity = this.activity;
                activity.storagePermissionLauncher.launch(new Intent(activity, WisdomCameraTranslator.class));
                return;
            default:
                PronounceActivity pickerHost = this.activity;
                // Kinds 0 and 2 open the language list with "positionLang" set to 44, and its
                // result returns through galleryLauncher.
                pickerHost.galleryLauncher.launch(new Intent(pickerHost, LanguageCountriesActivity.class).putExtra("positionLang", 44));
                return;
        }
    }
}
