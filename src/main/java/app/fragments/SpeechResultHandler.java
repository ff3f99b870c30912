/*
 * Receives two activity results for ConversationFragment, chosen by kind, with the same branches
 * as LanguageResultHandler in swapped order. Kind 0 applies the "from" language picked in the
 * language list: its index goes to SpinnerValueFromConversation, its name to fromLanguageText and
 * its abbreviation to AppSettings.setConversationAbbreviation. Any other kind lists
 * speech-recognition candidates in a dialog stored on the fragment, with item clicks handled by
 * DialogItemClickListener. Both branches act only for result code -1, Activity.RESULT_OK, with a
 * non-null Intent.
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

public final class SpeechResultHandler implements ActivityResultCallback {
    /**
     * 0 selects the from-language branch; every other value selects the speech-results branch.
     */
    public final int kind;
    public final ConversationFragment fragment;

    public SpeechResultHandler(ConversationFragment conversationFragment, int i) {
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
                        // Defaulting to the stored index makes a missing extra compare equal, so
                        // nothing is saved or redrawn.
                        int position = intent.getIntExtra("fromChatLangPosition", fragment.settings.getSpinnerValueFromConversation());
                        if (fragment.settings.getSpinnerValueFromConversation() != position) {
                            // The lookup runs before anything is written, so a failed lookup
                            // leaves the saved choice untouched.
                            TranslationLanguage language = (TranslationLanguage) TranslatorUtils.supportedLanguages.get(position);
                            // apply writes to disk asynchronously, while the in-memory value
                            // changes at once.
                            AppSettings.preferences.edit().putInt("SpinnerValueFromConversation", position).apply();
                            ((TextView) fragment.binding.fromLanguageText).setText(language.name);
                            AppSettings appSettings = fragment.settings;
                            String code = language.abbreviation;
                            // getClass() only null-checks settings before the static call.
                            appSettings.getClass();
                            AppSettings.setConversationAbbreviation(code);
                            return;
                        }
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
                        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(fragment.context);
                        View inflate = LayoutInflater.from(fragment.context).inflate(R.layout.dialog_speech_results, null, false);
                        ListView listView = (ListView) inflate.findViewById(R.id.results_list);
                        // Keyed by RecognizerIntent.EXTRA_RESULTS; a missing list still opens the
                        // dialog, empty.
                        ArrayList<String> stringArrayListExtra = speechIntent.getStringArrayListExtra("android.speech.extra.RESULTS");
                        if (stringArrayListExtra != null) {
                            listView.setAdapter(new ArrayAdapter(fragment.context, android.R.layout.simple_list_item_1, stringArrayListExtra));
                            // The listener gets code 3 here, against 2 in LanguageResultHandler,
                            // with this handler and the candidate list.
                            listView.setOnItemClickListener(new DialogItemClickListener(3, this, stringArrayListExtra));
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
        }
    }
}
