/*
 * Handles the source side of a TranslateFragment: depending on mode it either puts text returned
 * from another screen into the input field or applies a newly picked source language. Both
 * branches act only on RESULT_OK with a non-null data intent. As an ad-close listener it opens the
 * full-screen view on the translated output, started without expecting a result.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import app.settings.AppSettings;
import app.support.TranslatorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MyFullScreenTextWisdom;
import ads.interstitial.AdCloseListener;
import app.model.TranslationLanguage;

public final class LanguageResultCallback implements ActivityResultCallback, AdCloseListener {

    // 0: message text returned, otherwise: source language picked
    public final int mode;

    public final TranslateFragment fragment;

    public LanguageResultCallback(TranslateFragment translateFragment, int mode) {
        this.mode = mode;
        this.fragment = translateFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        switch (this.mode) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        // The MESSAGE extra is used as-is, so unlike the text branch of
                        // ChatResultCallback an empty value replaces the current input.
                        String text = intent.getStringExtra("MESSAGE");
                        TranslateFragment translateFragment = this.fragment;
                        translateFragment.binding.inputText.setText(text);
                        EditText editText = translateFragment.binding.inputText;
                        editText.setSelection(editText.length());
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult languageResult = (ActivityResult) obj;
                if (languageResult.getResultCode() == -1) {
                    Intent languageIntent = languageResult.getData();
                    if (languageIntent != null) {
                        fragment.settings.getClass();
                        // Falls back to the stored source index, so a result without the
                        // fromLangPosition extra compares equal below and changes nothing.
                        int position = languageIntent.getIntExtra("fromLangPosition", AppSettings.getSpinnerValueFrom());
                        fragment.settings.getClass();
                        // Reselecting the current source language does nothing and keeps both
                        // texts.
                        if (AppSettings.getSpinnerValueFrom() != position) {
                            TranslationLanguage language = (TranslationLanguage) TranslatorUtils.allLanguages.get(position);
                            fragment.binding.fromLanguageName.setText(language.name);
                            fragment.settings.getClass();
                            // Stored through AppSettings setters rather than the raw preference
                            // edits used for the target language.
                            AppSettings.setSpinnerValueFrom(position);
                            AppSettings appSettings = fragment.settings;
                            String abbreviation = language.code;
                            appSettings.getClass();
                            AppSettings.setAbbreviation(abbreviation);
                            fragment.binding.fromLanguageLabel.setText(language.name);
                            Integer flagId = language.flag;
                            Glide.with(fragment.context).load(flagId).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(fragment.binding.fromFlag);
                            // Both texts are cleared, unlike a target change which keeps the
                            // input, so no text from the old source language remains.
                            fragment.binding.inputText.setText("");
                            fragment.binding.outputText.setText("");
                            // Speech input is offered only for languages with a non-empty
                            // speechCode, and the mic button and its label are always shown or
                            // hidden together; speechCode must not be null, since equals is called
                            // on it.
                            if (!language.speechCode.equals("")) {
                                fragment.binding.speechInputButton.setVisibility(View.VISIBLE);
                                fragment.binding.rootView.findViewById(R.id.speak_now_label).setVisibility(View.VISIBLE);
                            } else {
                                fragment.binding.speechInputButton.setVisibility(View.GONE);
                                fragment.binding.rootView.findViewById(R.id.speak_now_label).setVisibility(View.GONE);
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // ads.interstitial.AdCloseListener
    public void onAdClosed() {
        TranslateFragment translateFragment = this.fragment;
        FragmentActivity activity = translateFragment.requireActivity();
        // Passes only the trimmed output text, with no pos extra, and uses startActivity, so
        // nothing returns to a result callback.
        translateFragment.startActivity(new Intent(activity, (Class<?>) MyFullScreenTextWisdom.class).putExtra("full_text", translateFragment.binding.outputText.getText().toString().trim()));
    }
}
