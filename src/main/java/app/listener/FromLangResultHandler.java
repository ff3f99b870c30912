/*
 * Handles results returned to the conversation screen for its source-language side. Kind 0 applies
 * a pick from the language list, read under fromChatLangPosition, to the stored source index,
 * conversation abbreviation, labels and flag. Every other kind lists the speech recognizer's
 * candidates in a dialog handled by a DialogItemClickListener of kind 0. Closing an ad opens the
 * full-screen text view with the source text.
 */
package app.listener;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import app.model.TranslationLanguage;
import app.settings.AppSettings;
import app.support.TranslatorUtils;
import ads.interstitial.AdCloseListener;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.ConversationActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MyFullScreenTextWisdom;

import java.util.ArrayList;
import android.app.Activity;

public final class FromLangResultHandler implements ActivityResultCallback, AdCloseListener {

    /**
     * Conversation screen whose binding, settings and dialog this handler updates.
     */
    public final ConversationActivity activity;
    public final int kind;

    public FromLangResultHandler(ConversationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The full-screen view receives the trimmed source text and pos 0.
        activity.startActivity(new Intent(activity, MyFullScreenTextWisdom.class)
                .putExtra("full_text", activity.binding.fromText.getText().toString().trim())
                .putExtra("pos", 0));

    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                ActivityResult languageResult = (ActivityResult) obj;
                if (languageResult.getResultCode() == Activity.RESULT_OK && languageResult.getData() != null) {
                    ConversationActivity act = this.activity;
                    act.settings.getClass();
                    // Falls back to the stored source index, so a missing extra leaves fromVal
                    // equal to spinnerFrom and nothing is applied.
                    int fromVal = languageResult.getData().getIntExtra("fromChatLangPosition", AppSettings.getSpinnerValueFromConversation());
                    act.settings.getClass();
                    int spinnerFrom = AppSettings.getSpinnerValueFromConversation();
                    // For example, with 2 stored and 7 picked, index 7 is saved,
                    // supportedLanguages entry 7 supplies name, abbreviation and flag, and both
                    // texts are cleared; picking 2 again changes nothing.
                    if (spinnerFrom != fromVal) {
                        TranslationLanguage langItem = TranslatorUtils.supportedLanguages.get(fromVal);
                        act.settings.getClass();
                        AppSettings.prefs.edit().putInt("SpinnerValueFromConversation", fromVal).apply();

                        act.binding.fromLanguageName.setText(langItem.name);

                        AppSettings settingsInstance = act.settings;
                        settingsInstance.getClass();
                        // The source abbreviation goes through setConversationAbbreviation, and
                        // the target one through setConversationAbbreviationTo.
                        AppSettings.setConversationAbbreviation(langItem.abbreviation);
                        act.binding.fromText.setText("");
                        act.binding.toText.setText("");

                        act.binding.fromFlagImage.setImageResource(langItem.flagRes);
                        act.binding.fromLanguageLabel.setText(langItem.name);
                    }
                }
                break;
            default:
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    ConversationActivity speechHost = this.activity;
                    AlertDialog.Builder builder = new AlertDialog.Builder(speechHost);
                    View dialogView = LayoutInflater.from(speechHost).inflate(R.layout.layout_item_list, null, false);

                    ListView listView = dialogView.findViewById(R.id.listViewPopUp);
                    // Candidates come from EXTRA_RESULTS; if they are absent, the dialog still
                    // opens but lists nothing and has no click handler.
                    ArrayList<String> dialogList = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (dialogList != null) {
                        listView.setAdapter(new ArrayAdapter<String>(speechHost, android.R.layout.simple_list_item_1, dialogList));

                        listView.setOnItemClickListener(new DialogItemClickListener(0, this, dialogList));
                    }

                    builder.setView(dialogView);
                    // The created dialog replaces the activity's dialog field before it is shown
                    // and cannot be dismissed by an outside touch.
                    speechHost.dialog = builder.create();
                    speechHost.dialog.setCanceledOnTouchOutside(false);
                    speechHost.dialog.show();
                }
                break;
        }
    }
}
