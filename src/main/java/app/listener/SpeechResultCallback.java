/*
 * Delivers text to the conversation screen the kind selects. Kind 0 logs a Communication_Done
 * event, clears both fields on ConversationActivity and hands the text to onSpeechResult. Any
 * other kind targets ConversationFragment. When TranslatorUtils.showInterstitialOnSpeech is set,
 * it requests an interstitial with ResultRunnable kind 3 carrying the direction and text;
 * otherwise it calls onSpeechResult directly.
 */
package app.listener;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.ConversationActivity;

import callbacks.TranslationCallback;
import handlers.ResultRunnable;
import ads.interstitial.InterstitialManager;
import app.support.TranslatorUtils;
import app.fragments.ConversationFragment;

/**
 * Takes a translation for a conversation screen, chosen by kind. The library callbacks of this
 * merged class are in unbuilt/src/main/java/app/listener/SpeechResultCallback.java.
 */
public final class SpeechResultCallback implements TranslationCallback {
    public final int kind;
    public final Object target;
    /**
     * Passed on as the direction argument of onSpeechResult or ResultRunnable.
     */
    public final int position;

    public SpeechResultCallback(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onTranslated(final String sourceText) {
        int direction = position;
        Object host = target;
        switch (kind) {
            case 0:
                // The cast runs before the try, so a host of another type throws out of
                // onTranslated instead of being caught below.
                ConversationActivity activity = (ConversationActivity) host;
                try {
                    com.bumptech.glide.ToastsAndEvents.logEvent(activity, "Communication_Done");
                    activity.binding.fromInput.setText(""); // Clear previous text first
                    activity.binding.toInput.setText("");
                    activity.onSpeechResult(direction, sourceText);
                } catch (Exception ignored) {}
                break;
            default:
                ConversationFragment fragment = (ConversationFragment) host;
                try {
                    if (TranslatorUtils.showInterstitialOnSpeech) {
                        // The static resumeAdAllowed flag is cleared only on the interstitial
                        // path.
                        TranslatorUtils.resumeAdAllowed = false;
                        InterstitialManager.instance.requestInterstitial(fragment.settings, fragment.requireActivity(), new ResultRunnable(fragment, direction, sourceText, 3));
                    } else {
                        fragment.onSpeechResult(direction, sourceText);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }
}
