/*
 * Routes asynchronous results back into TranslateFragment: a camera-permission answer, a finished
 * translation, and the close of an interstitial ad. One instance can serve all three roles, but
 * the index given at construction only matters to onAdClosed. There it picks the screen to open: 1
 * the target-language picker, 2 the source-language picker, 3 the camera, 5 pronunciation, and any
 * other value the conversation screen. Language checks read the source index from AppSettings and
 * look it up in TranslatorUtils.allLanguages, so that index must stay inside the list.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import ads.interstitial.AdCloseListener;
import ads.interstitial.InterstitialManager;
import callbacks.TranslationCallback;
import app.dispatch.MultiTaskHandler;
import app.listeners.DialogDismissListener;
import app.model.TranslationLanguage;
import app.settings.AppSettings;
import app.support.TranslatorUtils;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.ConversationActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.WisdomCameraTranslator;

import java.util.ArrayList;

public final class TranslatorCallbacks implements TranslationCallback, AdCloseListener, ActivityResultCallback {
    /**
     * Selects the onAdClosed branch; TranslatorClickListener creates instances with 1, 2, 3, 5 and
     * 6, and 6 falls through to the default branch.
     */
    public final int index;
    /**
     * Supplies the binding, settings and launchers for every callback; requireActivity is called
     * on it, so the fragment must be attached when a callback runs.
     */
    public final TranslateFragment translateFragment;

    public TranslatorCallbacks(TranslateFragment translateFragment, int index) {
        this.index = index;
        this.translateFragment = translateFragment;
    }

    // Receives the result of the camera permission request
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        Boolean granted = (Boolean) obj;
        TranslateFragment translateFragment = this.translateFragment;
        // When granted, the camera opens straight away, with no interstitial step, but only if the
        // current source language has cameraSupported set; otherwise a toast explains the limit.
        if (granted.booleanValue()) {
            ArrayList<TranslationLanguage> languages = TranslatorUtils.allLanguages;
            translateFragment.settings.getClass();
            if (languages.get(AppSettings.getSpinnerValueFrom()).cameraSupported) {
                Intent intent = new Intent(translateFragment.context, WisdomCameraTranslator.class);
                translateFragment.cameraLauncher.launch(intent);
                return;
            }
            com.bumptech.glide.ToastsAndEvents.showShort(translateFragment.requireActivity(), translateFragment.getString(R.string.toast_take_camera_translation));
            return;
        }
        // Denied: the dialog's Cancel and OK buttons are wired to DialogDismissListener(4) and
        // PermissionDialogClickListener(fragment, 1), whose numeric codes select their behaviour.
        AlertDialog.Builder builder = new AlertDialog.Builder(translateFragment.context);
        builder.setTitle("Camera Permission");
        builder.setMessage("Please enable camera permission from settings");
        DialogDismissListener dialogDismissListener = new DialogDismissListener(4);
        builder.setNegativeButton("Cancel", dialogDismissListener);
        PermissionDialogClickListener permissionDialogClickListener = new PermissionDialogClickListener(translateFragment, 1);
        builder.setPositiveButton("OK", permissionDialogClickListener);
        builder.create().show();
    }

    @Override // callbacks.TranslationCallback
    public void onTranslated(String text) {
        TranslateFragment translateFragment = this.translateFragment;
        translateFragment.getClass();
        try {
            // Swaps the loading state for the result state: placeholder, overlay and progress
            // hidden, main and output areas and the translate label shown.
            translateFragment.binding.placeholderLayout.setVisibility(View.GONE);
            translateFragment.binding.overlayLayout.setVisibility(View.GONE);
            translateFragment.binding.mainLayout.setVisibility(View.VISIBLE);
            translateFragment.binding.outputLayout.setVisibility(View.VISIBLE);
            translateFragment.binding.translateProgress.setVisibility(View.GONE);
            translateFragment.binding.translateLabel.setVisibility(View.VISIBLE);
            // Clears the shared TranslatorUtils pending flag once the result views are visible.
            TranslatorUtils.resultPending = false;
            // The translated text is not put on screen in this method; it travels inside
            // MultiTaskHandler(28, ...), which goes to the interstitial request. Any exception in
            // this block, for example requireActivity on a detached fragment, is swallowed and
            // leaves the views as far as they got.
            InterstitialManager.instance.requestInterstitial(translateFragment.settings, translateFragment.requireActivity(), new MultiTaskHandler(28, translateFragment, text));
        } catch (Exception e) {
        }
    }

    @Override // ads.interstitial.AdCloseListener
    public void onAdClosed() {
        switch (this.index) {
            case 1: {
                TranslateFragment translateFragment = this.translateFragment;
                // positionLang 2 is paired with targetLanguageLauncher, while case 2 pairs
                // positionLang 1 with sourceLanguageLauncher.
                Intent intent = new Intent(translateFragment.requireActivity(), LanguageCountriesActivity.class).putExtra("positionLang", 2);
                translateFragment.targetLanguageLauncher.launch(intent);
                return;
            }
            case 2: {
                TranslateFragment translateFragment = this.translateFragment;
                Intent intent = new Intent(translateFragment.requireActivity(), LanguageCountriesActivity.class).putExtra("positionLang", 1);
                translateFragment.sourceLanguageLauncher.launch(intent);
                return;
            }
            case 3: {
                TranslateFragment translateFragment = this.translateFragment;
                Intent intent = new Intent(translateFragment.context, WisdomCameraTranslator.class);
                translateFragment.cameraLauncher.launch(intent);
                return;
            }
            // Reached for every index not listed, including 4 and 6; the default label sits before
            // case 5, but Java still matches 5 to its own case.
            default: {
                TranslateFragment translateFragment = this.translateFragment;
                translateFragment.getClass();
                // A failed launch is retried once
                try {
                    translateFragment.startActivity(new Intent(translateFragment.requireActivity(), ConversationActivity.class));
                    return;
                } catch (Exception e) {
                    translateFragment.startActivity(new Intent(translateFragment.requireActivity(), ConversationActivity.class));
                    return;
                }
            }
            case 5: {
                TranslateFragment translateFragment = this.translateFragment;
                translateFragment.getClass();
                translateFragment.startActivity(new Intent(translateFragment.requireActivity(), PronounceActivity.class));
                return;
            }
        }
    }
}
