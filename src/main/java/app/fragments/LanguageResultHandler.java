/*
 * Receives two activity results for ConversationFragment, chosen by kind. Kind 0 lists
 * speech-recognition candidates in a dialog stored on the fragment, with item clicks handled by
 * DialogItemClickListener. Any other kind applies the target language picked in the language list:
 * it saves the index under SpinnerValueToConversation, stores the abbreviation through AppSettings
 * and shows the name in toLanguageText. Both branches act only for result code -1,
 * Activity.RESULT_OK, with a non-null Intent, and anything else returns without effect.
 * SpeechResultHandler holds the same two branches with their kinds swapped.
 */
package app.fragments;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.listener.DialogItemClickListener;
import app.model.TranslationLanguage;
import app.settings.AppSettings;
import app.support.TranslatorUtils;

import java.util.ArrayList;

public final class LanguageResultHandler implements ActivityResultCallback {
    /**
     * 0 selects the speech-results branch; every other value selects the target-language branch.
     */
    public final int kind;
    public final ConversationFragment fragment;

    public LanguageResultHandler(ConversationFragment conversationFragment, int i) {
        this.kind = i;
        this.fragment = conversationFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (kind) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(fragment.context);
                        View inflate = LayoutInflater.from(fragment.context).inflate(R.layout.dialog_speech_results, null, false);
                        ListView listView = (ListView) inflate.findViewById(R.id.results_list);
                        // The key equals RecognizerIntent.EXTRA_RESULTS; when the list is missing,
                        // the dialog still opens with an empty list.
                        ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                        if (stringArrayListExtra != null) {
                            listView.setAdapter(new ArrayAdapter(fragment.context, android.R.layout.simple_list_item_1, stringArrayListExtra));
                            // The listener gets code 2, this handler and the candidate list.
                            listView.setOnItemClickListener(new DialogItemClickListener(2, this, stringArrayListExtra));
                        }
                        materialAlertDialogBuilder.setView(inflate);
                        fragment.speechResultsDialog = materialAlertDialogBuilder.create();
                        // Touching outside does not dismiss the dialog, and the fragment keeps it
                        // in speechResultsDialog.
                        fragment.speechResultsDialog.setCanceledOnTouchOutside(false);
                        fragment.speechResultsDialog.show();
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
                        // Defaulting to the stored index makes a missing extra compare equal
                        // below, so nothing changes.
                        int position = languageIntent.getIntExtra("toChatLangPosition", fragment.settings.getSpinnerValueToConversation());
                        if (fragment.settings.getSpinnerValueToConversation() != position) {
                            // The lookup runs before anything is written, so a failed lookup
                            // leaves the saved choice untouched.
                            TranslationLanguage language = (TranslationLanguage) TranslatorUtils.supportedLanguages.get(position);
                            // apply commits asynchronously, though the in-memory preferences see
                            // the new index at once.
                            AppSettings.preferences.edit().putInt("SpinnerValueToConversation", position).apply();
                            String code = language.abbreviation;
                            AppSettings appSettings = fragment.settings;
                            // getClass() only serves as a null check on settings ahead of the
                            // static call.
                            appSettings.getClass();
                            AppSettings.setConversationAbbreviationTo(code);
                            ((TextView) fragment.binding.toLanguageText).setText(language.name);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
