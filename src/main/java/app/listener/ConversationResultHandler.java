/*
 * Handles results returned to the conversation screen for its target-language side. With kind 1 it
 * applies a pick from the language list, read under toChatLangPosition, by saving the index and
 * refreshing labels, flag and text fields. With any other kind it lists the speech recognizer's
 * candidate phrases in a dialog whose item clicks go to a DialogItemClickListener. When an ad
 * closes, it opens the full-screen text view with the translated text.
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

public final class ConversationResultHandler implements AdCloseListener, ActivityResultCallback {

    /**
     * Screen whose binding, settings and dialog fields every branch reads or writes.
     */
    public final ConversationActivity activity;
    public final int kind;

    public ConversationResultHandler(ConversationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Passes the trimmed target text under full_text, with pos fixed at 0.
        activity.startActivity(new Intent(activity, MyFullScreenTextWisdom.class)
                .putExtra("full_text", activity.binding.toText.getText().toString().trim())
                .putExtra("pos", 0));
    }

    // Method to handle activity result
    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 1:
                ActivityResult languageResult = (ActivityResult) obj;
                if (languageResult.getResultCode() == Activity.RESULT_OK && languageResult.getData() != null) {
                    ConversationActivity act = this.activity;
                    act.settings.getClass();
                    // The stored target index is the default, so a result without the extra
                    // compares equal below and changes nothing.
                    int toVal = languageResult.getData().getIntExtra("toChatLangPosition", AppSettings.getSpinnerValueToConversation());
                    act.settings.getClass();
                    int spinnerTo = AppSettings.getSpinnerValueToConversation();

                    // Applies only a real change. Picking index 3 while 3 is stored leaves
                    // everything as it is. Picking 5 saves 5, loads supportedLanguages entry 5 for
                    // name, abbreviation and flag, and clears both texts so no old translation
                    // stays beside the new language.
                    if (spinnerTo != toVal) {
                        TranslationLanguage langItem = TranslatorUtils.supportedLanguages.get(toVal);
                        act.settings.getClass();
                        AppSettings.prefs.edit().putInt("SpinnerValueToConversation", toVal).apply();
                        AppSettings settingsInstance = act.settings;
                        settingsInstance.getClass();
                        // The AppSettings members used here are static, so the getClass calls on
                        // act.settings throw only if that field is null.
                        AppSettings.setConversationAbbreviationTo(langItem.abbreviation);
                        act.binding.toLanguageName.setText(langItem.name);
                        act.binding.fromText.setText("");
                        act.binding.toText.setText("");

                        act.binding.toFlagImage.setImageResource(langItem.flagRes);
                        act.binding.toLanguageLabel.setText(langItem.name);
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
                    // The recognizer puts its candidates under EXTRA_RESULTS. If that list is
                    // missing, the dialog still opens, with an empty list and no click handler.
                    ArrayList<String> dialogList = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (dialogList != null) {
                        listView.setAdapter(new ArrayAdapter<String>(speechHost, android.R.layout.simple_list_item_1, dialogList));

                        listView.setOnItemClickListener(new DialogItemClickListener(1, this, dialogList));
                    }

                    builder.setView(dialogView);
                    // The new dialog replaces the activity's dialog field, and touching outside it
                    // does not close it.
                    speechHost.dialog = builder.create();
                    speechHost.dialog.setCanceledOnTouchOutside(false);
                    speechHost.dialog.show();
                }
                break;
        }
    }
}
