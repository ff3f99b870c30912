/*
 * Serves the note editor both as an activity result callback and as an ad close listener, with
 * type choosing which result it handles. Type 0 fills the note title from speech recognition, and
 * type 3 appends recognized speech to the description. Any other type applies a voice language
 * picked in the language screen, saving it to preferences and updating the label and hints.
 * onAdClosed opens that language screen through the editor's voice language launcher. Results
 * other than RESULT_OK, or without data, are ignored.
 */
package app.listeners;

import ads.interstitial.AdCloseListener;

import android.content.Intent;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;

import databinding.ActivityEditNotesBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.model.TranslationLanguage;

import app.settings.AppSettings;

import app.support.TranslatorUtils;

import java.util.ArrayList;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import android.app.Activity;

/**
 * ActivityResultCallback is implemented without a type argument, so onActivityResult receives an
 * Object and casts it to ActivityResult.
 */
public final class SpeechResultListener implements ActivityResultCallback, AdCloseListener {
    public final int type;
    public final EditNotesActivityWisdom activity;

    public SpeechResultListener(EditNotesActivityWisdom editNotesActivityWisdom, int kind) {
        this.type = kind;
        this.activity = editNotesActivityWisdom;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        EditNotesActivityWisdom editNotesActivityWisdom = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent titleData = activityResult.getData();
                    if (titleData == null) {
                        return;
                    }
                    // The speech recognizer's results extra lists alternatives ordered by
                    // confidence, and only the first is used.
                    ArrayList<String> titleResults = titleData.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (titleResults == null) {
                        return;
                    }
                    ActivityEditNotesBinding titleBinding = editNotesActivityWisdom.binding;
                    if (titleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String spokenTitle = titleResults.get(0);
                    // The spoken text replaces any title already typed.
                    titleBinding.etTitle.setText(spokenTitle);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent descriptionData = activityResult.getData();
                    if (descriptionData == null) {
                        return;
                    }
                    ArrayList<String> descriptionResults = descriptionData.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (descriptionResults == null) {
                        return;
                    }
                    StringBuilder builder = new StringBuilder();
                    ActivityEditNotesBinding descriptionBinding = editNotesActivityWisdom.binding;
                    if (descriptionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The existing description is trimmed and joined to the spoken text by one
                    // space. For example, "  Buy milk " plus "and eggs" becomes "Buy milk and
                    // eggs", while an empty description leaves a leading space.
                    builder.append(StringsKt.trim(descriptionBinding.etDescription.getText().toString()).toString());
                    builder.append(" ");
                    builder.append(descriptionResults.get(0));
                    String description = builder.toString();
                    ActivityEditNotesBinding updatedBinding = editNotesActivityWisdom.binding;
                    if (updatedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    updatedBinding.etDescription.setText(description);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent languageData = activityResult.getData();
                    // Preferences are read and written only when the editor's settings object
                    // exists.
                    if (languageData == null || editNotesActivityWisdom.getAppSettings() == null) {
                        return;
                    }
                    // A missing extra falls back to the stored noteVoice index, itself defaulting
                    // to 15, which the next check then treats as no change.
                    int languageIndex = languageData.getIntExtra("fromNoteLangPosition", AppSettings.prefs.getInt("noteVoice", 15));
                    // Stops when the picked index equals the stored one, so nothing is rewritten.
                    // With 15 stored, a returned 15 stops here, while a returned 3 continues.
                    if (AppSettings.prefs.getInt("noteVoice", 15) == languageIndex) {
                        return;
                    }
                    // The index goes straight into supportedLanguages, so it must lie within that
                    // list's range.
                    TranslationLanguage language = TranslatorUtils.supportedLanguages.get(languageIndex);
                    ActivityEditNotesBinding languageBinding = editNotesActivityWisdom.binding;
                    if (languageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String languageName = language.name;
                    languageBinding.tvLanguage.setText(languageName);
                    // Index and language code are saved together, so noteVoice and abbrVoiceNote
                    // stay in step.
                    AppSettings.prefs.edit().putInt("noteVoice", languageIndex).apply();
                    AppSettings.prefs.edit().putString("abbrVoiceNote", language.code).apply();
                    ActivityEditNotesBinding titleHintBinding = editNotesActivityWisdom.binding;
                    if (titleHintBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both hints carry the language name in parentheses after a fixed prefix.
                    StringBuilder titleBuilder = new StringBuilder("Title Note here (");
                    titleHintBinding.etTitle.setHint(titleBuilder.append(languageName).append(")").toString());
                    ActivityEditNotesBinding descriptionHintBinding = editNotesActivityWisdom.binding;
                    if (descriptionHintBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    descriptionHintBinding.etDescription.setHint("Explore your note here (" + languageName + ")");
                    return;
                }
                return;
        }
    }

    /**
     * Runs once the interstitial closes. It launches the language screen through
     * getVoiceLanguageLauncher, so the picked language returns to whichever callback that launcher
     * was registered with.
     */
    @Override // ads.interstitial.AdCloseListener
    public void onAdClosed() {
        EditNotesActivityWisdom editNotesActivityWisdom = this.activity;
        ActivityResultLauncher<Intent> activityLauncher = editNotesActivityWisdom.getVoiceLanguageLauncher();
        Intent putExtra = new Intent(editNotesActivityWisdom, LanguageCountriesActivity.class).putExtra("positionLang", 11);
        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
        activityLauncher.launch(putExtra);
    }
}
