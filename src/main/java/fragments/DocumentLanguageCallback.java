/*
 * Handles the result of the language picker opened from DocumentTranslateFragment. On success it
 * saves the chosen index through AppSettings and shows that language's name in the fragment's
 * label. A cancelled result, or one with no data Intent, changes nothing.
 */
package fragments;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.fragments.DocumentTranslateFragment;
import app.model.TranslationLanguage;
import app.settings.AppSettings;
import app.support.TranslatorUtils;

public final class DocumentLanguageCallback implements ActivityResultCallback<ActivityResult> {
    public final DocumentTranslateFragment fragment;
    public final int kind;

    public DocumentLanguageCallback(DocumentTranslateFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        // The picked target language of the document tab is stored and shown.
        int position = data.getIntExtra("fileLangPosition", AppSettings.getSpinnerValueFileTranslate());
        AppSettings.setSpinnerValueFileTranslate(position);
        fragment.binding.languageText.setText(((TranslationLanguage) TranslatorUtils.allLanguages.get(position)).name);
    }
}
