/*
 * Routes activity results back into a TranslateFragment, with the mode given at construction
 * choosing one of three jobs: apply a newly picked target language, copy returned text into the
 * input field, or offer speech-recognition suggestions in a dialog. Each branch acts only on
 * RESULT_OK (-1) with a non-null data intent, and otherwise returns without doing anything. The
 * same object also serves as an ad-close listener that opens the full-screen input view. All state
 * it touches lives on the fragment: its view binding, context, settings and launchers.
 */
package app.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import app.listener.SuggestionClickListener;
import app.settings.AppSettings;
import app.support.TranslatorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MyFullScreenTextWisdom;
import ads.interstitial.AdCloseListener;
import app.model.TranslationLanguage;

import java.util.ArrayList;

public final class ChatResultCallback implements ActivityResultCallback, AdCloseListener {

    // 0: target language picked, 1: text returned, otherwise: speech recognition suggestions
    public final int mode;

    /**
     * Fragment whose binding, context, settings and launchers every branch reads and writes
     * directly; apart from mode, this object keeps no state of its own.
     */
    public final TranslateFragment fragment;

    public ChatResultCallback(TranslateFragment translateFragment, int mode) {
        this.mode = mode;
        this.fragment = translateFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // mode is fixed at construction, so a given instance always takes the same branch.
        switch (this.mode) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK, so a cancelled picker leaves the target language
                // untouched.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        TranslateFragment translateFragment = this.fragment;
                        translateFragment.settings.getClass();
                        // Falls back to the stored target index, so a result without the
                        // toLangPosition extra compares equal below and changes nothing.
                        int position = intent.getIntExtra("toLangPosition", AppSettings.getSpinnerValueTo());
                        translateFragment.settings.getClass();
                        // Picking the language already in use, e.g. stored 5 and returned 5, skips
                        // every update, so the output is not cleared and no retranslation runs.
                        if (AppSettings.getSpinnerValueTo() != position) {
                            // position is used directly as an index into allLanguages, so the
                            // picker must return an index into that same list.
                            TranslationLanguage language = (TranslationLanguage) TranslatorUtils.allLanguages.get(position);
                            // The old output belongs to the previous target language and is
                            // cleared; the input text is kept.
                            translateFragment.binding.outputText.setText("");
                            translateFragment.settings.getClass();
                            // The index and the language code are saved as two separate preference
                            // writes, SpinnerValueTo and abbrto, each applied asynchronously.
                            AppSettings.prefs.edit().putInt("SpinnerValueTo", position).apply();
                            AppSettings appSettings = translateFragment.settings;
                            String abbreviation = language.code;
                            appSettings.getClass();
                            AppSettings.prefs.edit().putString("abbrto", abbreviation).apply();
                            String languageName = language.name;
                            translateFragment.binding.toLanguageName.setText(languageName);
                            translateFragment.binding.toLanguageLabel.setText(languageName);
                            Integer flagId = language.flag;
                            // The flag is loaded from a resource id with disk caching turned off.
                            Glide.with(translateFragment.context).load(flagId).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(translateFragment.binding.toFlag);
                            // The offline icon reflects whether the new target language is marked
                            // as available offline.
                            if (language.offline) {
                                translateFragment.binding.toOfflineIcon.setImageResource(R.drawable.ic_offline_true);
                            } else {
                                translateFragment.binding.toOfflineIcon.setImageResource(R.drawable.ic_offline_false);
                            }
                            translateFragment.settings.getClass();
                            // Retranslates automatically only when the languagechangeswitch
                            // preference is on (default true) and the input is not blank; an input
                            // of only spaces trims to empty and is left alone.
                            if (AppSettings.prefs.getBoolean("languagechangeswitch", true) && !TextUtils.isEmpty(translateFragment.binding.inputText.getText().toString().trim())) {
                                translateFragment.startTranslation();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ActivityResult textResult = (ActivityResult) obj;
                if (textResult.getResultCode() == -1) {
                    Intent textIntent = textResult.getData();
                    if (textIntent != null) {
                        String text = textIntent.getStringExtra("text");
                        // A missing or empty text extra leaves the current input unchanged.
                        if (text == null || text.equals("")) {
                            return;
                        }
                        fragment.binding.inputText.setText(text);
                        EditText editText = fragment.binding.inputText;
                        // Puts the cursor after the inserted text so typing continues at its end.
                        editText.setSelection(editText.length());
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult speechResult = (ActivityResult) obj;
                if (speechResult.getResultCode() == -1) {
                    Intent speechIntent = speechResult.getData();
                    if (speechIntent != null) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.context);
                        View inflate = LayoutInflater.from(fragment.context).inflate(R.layout.suggestion_alert, null, false);
                        ListView list = (ListView) inflate.findViewById(R.id.suggestionsList);
                        // The key is RecognizerIntent.EXTRA_RESULTS, the recognizer's list of
                        // candidate transcripts.
                        ArrayList<String> stringArrayListExtra = speechIntent.getStringArrayListExtra("android.speech.extra.RESULTS");
                        // Without results the dialog is still shown, just with an empty list.
                        if (stringArrayListExtra != null) {
                            list.setAdapter(new ArrayAdapter(fragment.context, android.R.layout.simple_list_item_1, stringArrayListExtra));
                            // A tap on a suggestion is handled by SuggestionClickListener, which
                            // gets this callback and the same list.
                            list.setOnItemClickListener(new SuggestionClickListener(this, stringArrayListExtra, 1));
                        }
                        alertDialogBuilder.setView(inflate);
                        // The dialog is kept on the fragment rather than in a local, so code
                        // outside this method can still reach it after show(); touches outside it
                        // do not close it.
                        fragment.suggestionsDialog = alertDialogBuilder.create();
                        fragment.suggestionsDialog.setCanceledOnTouchOutside(false);
                        fragment.suggestionsDialog.show();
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
        // Opens the full-screen view with the trimmed input and pos 1. It goes through
        // fullScreenInputLauncher, so any result returns to that launcher's callback.
        translateFragment.fullScreenInputLauncher.launch(new Intent(translateFragment.requireActivity(), (Class<?>) MyFullScreenTextWisdom.class).putExtra("full_text", translateFragment.binding.inputText.getText().toString().trim()).putExtra("pos", 1));
    }
}
