/*
 * Handles activity results for PronounceActivity and picks a branch by the kind fixed at
 * construction. Kind 0 copies returned text into the input field. Kind 1 shows recognized speech
 * alternatives in a picker dialog. Every other kind applies a newly picked pronunciation language
 * to settings and to the screen. Each branch reads the result's data only after it sees RESULT_OK.
 * Each writes straight into the activity's binding views and fields, so it has to run on the main
 * thread while the activity is alive.
 */
package app.listener;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import app.settings.AppSettings;
import app.support.TranslatorUtils;

import java.util.ArrayList;
import android.app.Activity;

/**
 * One instance serves one launcher. The fixed kind selects the branch in onActivityResult.
 */
public final class ActivityResultHandler implements ActivityResultCallback {

    public final int kind;
    public final PronounceActivity activity;

    public ActivityResultHandler(PronounceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                // A cancelled result, or one with no Intent, leaves the input untouched. A missing
                // "MESSAGE" extra gives null, and setText shows that as empty text.
                if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
                    this.activity.binding.inputText.setText(activityResult.getData().getStringExtra("MESSAGE"));
                    PronounceActivity pronounceActivity = this.activity;
                    // Puts the cursor after the new text, for example at position 5 for "hello".
                    pronounceActivity.binding.inputText.setSelection(pronounceActivity.binding.inputText.length());
                    return;
                }
                return;
            case 1:
                ActivityResult speechResult = (ActivityResult) obj;
                if (speechResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = speechResult.getData();
                    if (data != null) {
                        PronounceActivity pickerHost = this.activity;
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(pickerHost);
                        View dialogView = LayoutInflater.from(pickerHost).inflate(R.layout.dialog_speech_results, null, false);
                        ListView listView = dialogView.findViewById(R.id.results_list);
                        // The alternatives come from the standard recognizer results extra. When
                        // that extra is null, the dialog is still shown, but with an empty list.
                        ArrayList results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                        if (results != null) {
                            listView.setAdapter(new ArrayAdapter(pickerHost, android.R.layout.simple_list_item_1,
                                    results));
                            // A tap on an alternative goes to SuggestionClickListener, which
                            // receives this handler and the same list.
                            listView.setOnItemClickListener(new SuggestionClickListener(this, results, 0));
                        }
                        alertDialogBuilder.setView(dialogView);
                        (pickerHost.pickerDialog = alertDialogBuilder.create()).setCanceledOnTouchOutside(false);
                        // The dialog is kept in pickerHost.pickerDialog, where other code on the
                        // activity can reach it. Touching outside the dialog does not close it.
                        pickerHost.pickerDialog.show();
                    }
                }
                return;
            default:
                ActivityResult languageResult = (ActivityResult) obj;
                if (languageResult.getResultCode() == Activity.RESULT_OK && languageResult.getData() != null) {
                    PronounceActivity languageHost = this.activity;
                    languageHost.purchaseHelper.getClass();
                    // The extra defaults to the current saved index, so a result without it
                    // changes nothing.
                    int languageIndex = languageResult.getData().getIntExtra("fromLangPronounce", AppSettings.getPronounce());
                    languageHost.purchaseHelper.getClass();
                    // Settings change only when the index differs and
                    // TranslatorUtils.selectedLanguage is set. The TTS code and the label are
                    // taken from selectedLanguage, not looked up by the index.
                    if (AppSettings.getPronounce() != languageIndex && TranslatorUtils.selectedLanguage != null) {
                        languageHost.purchaseHelper.getClass();
                        AppSettings.prefs.edit().putInt("Pronounce", languageIndex).apply();
                        AppSettings appSettings = languageHost.purchaseHelper;
                        String code = TranslatorUtils.selectedLanguage.ttsCode;
                        appSettings.getClass();
                        // Stores the TTS code under "Pronounce_abbr" beside the index under
                        // "Pronounce". Both edits use apply, which writes asynchronously.
                        AppSettings.prefs.edit().putString("Pronounce_abbr", code).apply();
                        languageHost.binding.languageText.setText(TranslatorUtils.selectedLanguage.label);
                        // The input is cleared whenever the language changes.
                        languageHost.binding.inputText.setText("");
                        // The voice button and its label are shown only for languages with a
                        // non-empty speech code, and hidden otherwise.
                        if (!TranslatorUtils.selectedLanguage.speechCode.isEmpty()) {
                            languageHost.binding.voiceButton.setVisibility(View.VISIBLE);
                            languageHost.findViewById(R.id.voice_input_label).setVisibility(View.VISIBLE);
                            return;
                        } else {
                            languageHost.binding.voiceButton.setVisibility(View.GONE);
                            languageHost.findViewById(R.id.voice_input_label).setVisibility(View.GONE);
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
