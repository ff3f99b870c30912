/*
 * Routes each button on the conversation screen to ConversationActivity, with the kind fixed at
 * construction choosing the action. Translate and language-picker clicks do not act directly. They
 * call InterstitialManager.requestInterstitial and hand it ConversationResultHandler,
 * FromLangResultHandler or ConversationAdListener, which carry the follow-up. Speak buttons toggle
 * text to speech for each side using the activity's firstSideIdle and secondSideIdle flags. Mic
 * buttons build a speech recognition intent in the language saved for that side. Most actions that
 * change text or open another screen stop playback first.
 */
package app.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.ConversationActivity;

import app.settings.AppSettings;
import app.support.TranslatorUtils;
import ads.interstitial.InterstitialManager;
import app.model.TranslationLanguage;

public final class ConversationClickListener implements View.OnClickListener {
    /**
     * Chooses the action: 0 to 12 each have a case, and any other value falls to the default,
     * which translates the from side.
     */
    public final int kind;
    public final ConversationActivity activity;

    public ConversationClickListener(ConversationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ConversationActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.stopPlayback();
                // The to text is trimmed before the empty check, so a field of only spaces shows
                // the empty-text toast and no ad or translation is requested.
                if (!TextUtils.isEmpty(activity.binding.toInput.getText().toString().trim())) {
                    // ConversationResultHandler kind 0 continues the to-side translation; the from
                    // side uses FromLangResultHandler kind 2 in the default branch.
                    InterstitialManager.instance.requestInterstitial(activity.settings, activity, new ConversationResultHandler(activity, 0));
                } else {
                    com.bumptech.glide.ToastsAndEvents.showShort(activity, activity.getString(R.string.string_text_empty_to_translate));
                }
                break;
            case 1:
                // Kinds 1 and 2 differ only in the side passed to addToFavourites, 0 and 1.
                activity.addToFavourites(0);
                break;
            case 2:
                activity.addToFavourites(1);
                break;
            case 3:
                activity.stopPlayback();
                // Both fields are cleared together, after playback stops, so no audio continues
                // for text that is gone.
                activity.binding.fromInput.setText("");
                activity.binding.toInput.setText("");
                break;
            case 4:
                // Acts as a toggle. When firstSideIdle is set, it speaks the trimmed "from" text
                // in the language saved for the "from" spinner. Otherwise it stops side 0. Empty
                // text only shows a toast.
                if (!TextUtils.isEmpty(activity.binding.fromInput.getText().toString().trim())) {
                    try {
                        TranslationLanguage fromLanguage;
                        if (activity.firstSideIdle) {
                            activity.settings.getClass();
                            // The saved from-spinner value indexes supportedLanguages; an index
                            // out of range throws, and the catch below drops it, so the tap does
                            // nothing.
                            fromLanguage = TranslatorUtils.supportedLanguages.get(AppSettings.getSpinnerValueFromConversation());
                            activity.speak(0, activity.binding.fromInput.getText().toString().trim(), fromLanguage);
                        } else {
                            // onSpeakStopped is called before stopPlayback, both here and in kind
                            // 5.
                            activity.onSpeakStopped(0);
                            activity.stopPlayback();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    com.bumptech.glide.ToastsAndEvents.showShort(activity, activity.getString(R.string.nothing_to_speak));
                }
                break;
            case 5:
                // Mirrors kind 4 for side 1: secondSideIdle picks between speaking the trimmed to
                // text in the saved to-spinner language and stopping it.
                if (!TextUtils.isEmpty(activity.binding.toInput.getText().toString().trim())) {
                    try {
                        TranslationLanguage toLanguage;
                        if (activity.secondSideIdle) {
                            activity.settings.getClass();
                            toLanguage = TranslatorUtils.supportedLanguages.get(AppSettings.getSpinnerValueToConversation());
                            activity.speak(1, activity.binding.toInput.getText().toString().trim(), toLanguage);
                        } else {
                            activity.onSpeakStopped(1);
                            activity.stopPlayback();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    com.bumptech.glide.ToastsAndEvents.showShort(activity, activity.getString(R.string.nothing_to_speak));
                }
                break;
            case 6:
                try {
                    activity.settings.getClass();
                    TranslationLanguage fromSpeechLanguage = TranslatorUtils.supportedLanguages.get(AppSettings.getSpinnerValueFromConversation());
                    // Recognition starts only when the saved language has speechSupported set and
                    // at least one activity answers RECOGNIZE_SPEECH. Either failure shows a toast
                    // and opens a store page through TranslatorUtils.
                    if (fromSpeechLanguage.speechSupported) {
                        if (!activity.getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).isEmpty()) {
                            Intent fromSpeechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                            // Asks for free-form recognition in the language's localeCode with at
                            // most 5 results; the prompt is the speak_now string followed directly
                            // by "( ", the language name and " )".
                            fromSpeechIntent.putExtra("android.speech.extra.LANGUAGE", fromSpeechLanguage.localeCode);
                            fromSpeechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                            fromSpeechIntent.putExtra("android.speech.extra.PROMPT", activity.getString(R.string.speak_now) + "( " + fromSpeechLanguage.name + " )");
                            fromSpeechIntent.putExtra("android.speech.extra.MAX_RESULTS", 5);
                            // Results return through fromSpeechLauncher; kind 7 repeats this flow
                            // with the to-spinner language and toSpeechLauncher.
                            activity.fromSpeechLauncher.launch(fromSpeechIntent);
                        } else {
                            com.bumptech.glide.ToastsAndEvents.showShort(activity, activity.getString(R.string.you_don_t_seem_to_have_google_app_installed_unable_to_use_speech_to_text));
                            TranslatorUtils.openGoogleSearchStore(activity);
                        }
                    } else {
                        com.bumptech.glide.ToastsAndEvents.showShort(activity, activity.getString(R.string.when_using_other_than_google_speech_recognition_compatibility_is_limited_we_recommend_installing_google_app_and_setting_speech_recognition_in_it_to_be_always_on));
                        TranslatorUtils.openGoogleSearchStore(activity);
                    }
                } catch (Exception e) {
                }
                break;
            case 7:
                try {
                    activity.settings.getClass();
                    TranslationLanguage toSpeechLanguage = TranslatorUtils.supportedLanguages.get(AppSettings.getSpinnerValueToConversation());
                    if (toSpeechLanguage.speechSupported) {
                        // size() != 0 is the same test as the isEmpty check in kind 6.
                        if (activity.getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).size() != 0) {
                            Intent toSpeechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                            toSpeechIntent.putExtra("android.speech.extra.LANGUAGE", toSpeechLanguage.localeCode);
                            toSpeechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                            toSpeechIntent.putExtra("android.speech.extra.PROMPT", activity.getString(R.string.speak_now) + "( " + toSpeechLanguage.name + " )");
                            toSpeechIntent.putExtra("android.speech.extra.MAX_RESULTS", 5);
                            activity.toSpeechLauncher.launch(toSpeechIntent);
                        } else {
                            com.bumptech.glide.ToastsAndEvents.showShort(activity, activity.getString(R.string.you_don_t_seem_to_have_google_app_installed_unable_to_use_speech_to_text));
                            TranslatorUtils.openGoogleSearchStore(activity);
                        }
                    } else {
                        com.bumptech.glide.ToastsAndEvents.showShort(activity, activity.getString(R.string.when_using_other_than_google_speech_recognition_compatibility_is_limited_we_recommend_installing_google_app_and_setting_speech_recognition_in_it_to_be_always_on));
                        TranslatorUtils.openGoogleSearchStore(activity);
                    }
                } catch (Exception e) {
                }
                break;
            case 8:
                activity.stopPlayback();
                // Kinds 8 and 9 hand ConversationAdListener kind 0 or 1 to the interstitial
                // request; that listener launches the from or to language picker.
                InterstitialManager.instance.requestInterstitial(activity.settings, activity, new ConversationAdListener(activity, 0));
                break;
            case 9:
                activity.stopPlayback();
                InterstitialManager.instance.requestInterstitial(activity.settings, activity, new ConversationAdListener(activity, 1));
                break;
            case 10:
                activity.finish();
                break;
            case 11:
                // Kind 11 passes 0 and kind 12 passes 1 to shareText.
                activity.shareText(0);
                break;
            case 12:
                activity.shareText(1);
                break;
            default:
                // The default covers every kind above 12 or below 0. It stops playback, checks the
                // trimmed from text and requests the interstitial with FromLangResultHandler kind
                // 2 as the follow-up.
                activity.stopPlayback();
                if (!TextUtils.isEmpty(activity.binding.fromInput.getText().toString().trim())) {
                    InterstitialManager.instance.requestInterstitial(activity.settings, activity, new FromLangResultHandler(activity, 2));
                } else {
                    com.bumptech.glide.ToastsAndEvents.showShort(activity, activity.getString(R.string.string_text_empty_to_translate));
                }
                break;
        }
    }
}
