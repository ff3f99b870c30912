/*
 * Handles the to-do screen's click actions, with one class serving several buttons picked by the
 * mode given at construction. Mode 0 submits the input field's text to the fragment. Mode 1 starts
 * speech recognition through the fragment's launcher. Any other mode focuses the input and asks
 * for the soft keyboard.
 */
package todo.ui;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.support.TranslatorUtils;

import com.fennolor.translator.chat.language.translation.notes.R;

public final class ActionClickListener implements View.OnClickListener {

    public final int mode;

    public final TodoListFragment fragment;

    public ActionClickListener(TodoListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                String visibleText = fragment.binding.input.getText().toString();
                fragment.addItem(visibleText);
                return;
            case 1:
                try {
                    // Counts the activities that can handle a speech recognition intent; zero
                    // means no recognizer is available, so no launch is attempted.
                    int supportVoice = fragment.context.getPackageManager().queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).size();
                    if (supportVoice != 0) {
                        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en");
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                        String prompt = fragment.getString(R.string.speak_now);
                        // Requests English free-form recognition with a single result, and appends
                        // "(English)" to the localized prompt.
                        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt + "(English)");
                        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                        fragment.speechLauncher.launch(intent);
                        return;
                    } else {
                        // With no recognizer, a short message is shown and TranslatorUtils is
                        // called with the context. Any exception in this branch ends the click
                        // without further action.
                        com.bumptech.glide.ToastsAndEvents.showShort(fragment.context, fragment.getString(R.string.voice_not_support));
                        TranslatorUtils.openGoogleSearchStore(fragment.context);
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
            default:
                // Focus is requested before showSoftInput because the input method manager shows
                // the keyboard for the focused view.
                fragment.binding.input.requestFocus();
                ((InputMethodManager) fragment.context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(fragment.binding.input, InputMethodManager.SHOW_IMPLICIT);
                return;
        }
    }
}
