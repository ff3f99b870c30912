/*
 * Serves PronounceActivity in two roles. As an activity result callback, it copies a non-empty
 * "text" extra from an OK result into inputText and puts the cursor at its end. As an ad close
 * listener, it starts MyFullScreenTextWisdom through micPermissionLauncher with the trimmed input
 * as "full_text" and "pos" set to 1.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MyFullScreenTextWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;

import ads.interstitial.AdCloseListener;

public final class PronounceActivityListener implements ActivityResultCallback, AdCloseListener {
    public final PronounceActivity activity;

    public PronounceActivityListener(PronounceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        // A cancelled result, no intent, no extra or an empty string all leave the input
        // untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent resultData = result.getData();
            if (resultData != null) {
                String returnedText = resultData.getStringExtra("text");
                if (returnedText != null) {
                    if (!returnedText.equals("")) {
                        activity.binding.inputText.setText(returnedText);
                        activity.binding.inputText.setSelection(activity.binding.inputText.length());
                    }
                }
            }
        }
    }

    @Override
    public void onAdClosed() {
        activity.micPermissionLauncher.launch(new Intent(activity, MyFullScreenTextWisdom.class)
            .putExtra("full_text", activity.binding.inputText.getText().toString().trim())
            .putExtra("pos", 1));
    }
}
