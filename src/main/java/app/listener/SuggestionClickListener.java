/*
 * Puts a phrase picked from a list dialog into a text field, either replacing its content or
 * appending to it. The appendvoice preference, false by default, selects the mode. Kind 0 fills
 * PronounceActivity's inputText through an ActivityResultHandler owner. Any other kind fills
 * TranslateFragment's sourceInput through a ChatResultCallback owner and then calls
 * startTranslation. In both modes the picker dialog is dismissed first when it is showing.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResultCallback;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;

import app.settings.AppSettings;
import app.fragments.TranslateFragment;
import app.fragments.ChatResultCallback;

import java.util.ArrayList;

public final class SuggestionClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final ActivityResultCallback owner;
    /**
     * Strings read at the clicked position.
     */
    public final ArrayList items;

    public SuggestionClickListener(ActivityResultCallback owner, ArrayList items, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (kind) {
            case 0:
                // Kind 0 needs the owner to be an ActivityResultHandler; any other owner type throws
                // ClassCastException here.
                PronounceActivity activity = ((ActivityResultHandler) owner).activity;
                activity.purchaseHelper.getClass();
                // With appendvoice on, the current text is trimmed and the pick is added after one
                // space. "hello " and "world" give "hello world", and an empty field gives "
                // world".
                if (AppSettings.prefs.getBoolean("appendvoice", false)) {
                    String speechText = (String) items.get(position);

                    if (activity.pickerDialog != null && activity.pickerDialog.isShowing()) {
                        activity.pickerDialog.dismiss();
                    }

                    String previous = activity.binding.inputText.getText().toString().trim();
                    StringBuilder appended = new StringBuilder(previous);
                    appended.append(" ").append(speechText);
                    activity.binding.inputText.setText(appended);
                } else {
                    if (activity.pickerDialog != null) {
                        if (activity.pickerDialog.isShowing()) {
                            activity.pickerDialog.dismiss();
                        }
                    }
                    // In replace mode the field takes the pick as it is, with no trimming.
                    activity.binding.inputText.setText((CharSequence) items.get(position));
                }
                break;
            default:
                // Every kind other than 0 needs a ChatResultCallback owner, and its fragment's
                // sourceInput is filled the same way as inputText above.
                TranslateFragment fragment = ((ChatResultCallback) owner).fragment;
                fragment.helper.getClass();
                if (AppSettings.prefs.getBoolean("appendvoice", false)) {
                    String fragmentPhrase = (String) items.get(position);

                    if (fragment.suggestionsDialog != null && fragment.suggestionsDialog.isShowing()) {
                        fragment.suggestionsDialog.dismiss();
                    }

                    String fragmentText = fragment.binding.sourceInput.getText().toString().trim();
                    StringBuilder fragmentAppended = new StringBuilder(fragmentText);
                    fragmentAppended.append(" ").append(fragmentPhrase);
                    fragment.binding.sourceInput.setText(fragmentAppended);
                    // The fragment starts translating right after the field changes, in both
                    // modes; the pronounce branch never does.
                    fragment.startTranslation();
                } else {
                    if (fragment.suggestionsDialog != null) {
                        if (fragment.suggestionsDialog.isShowing()) {
                            fragment.suggestionsDialog.dismiss();
                        }
                    }
                    fragment.binding.sourceInput.setText((CharSequence) items.get(position));
                    fragment.startTranslation();
                }
                break;
        }
    }
}
