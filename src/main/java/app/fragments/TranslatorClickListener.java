/*
 * Handles clicks on the translation screen through one listener class whose index, fixed at
 * construction, selects the action: translate, favourite, copy, paste, share, speak, clear, swap
 * languages, voice input, camera and several navigations. Most actions first read the trimmed
 * input or output text and show a toast instead of acting when it is empty. Actions that leave the
 * screen do not navigate here; they call InterstitialManager.requestInterstitial with a callback
 * object, such as TranslatorCallbacks, whose index picks the destination. Language choices are
 * static AppSettings indices into TranslatorUtils.allLanguages, shared with the rest of the
 * fragment. Playback state lives in the fragment's canPlay and autoPlay flags.
 */
package app.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ads.interstitial.InterstitialManager;
import app.db.ChatDatabase;
import app.history.CopyPasteHelper;
import app.listeners.DialogDismissListener;
import app.model.TranslationLanguage;
import app.preferences.PreferenceUtils;
import app.settings.AppSettings;
import app.support.ConsentHelper;
import app.support.TranslatorUtils;
import app.tasks.SpeechShareTask;

import com.fennolor.translator.chat.language.translation.notes.R;

import java.util.ArrayList;

public final class TranslatorClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; values 0 to 16 have their own case, and any other
     * value pastes into the input box.
     */
    public final int index;
    public final TranslateFragment translateFragment;

    public TranslatorClickListener(TranslateFragment translateFragment, int index) {
        this.index = index;
        this.translateFragment = translateFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                TranslateFragment translateFragment = this.translateFragment;
                // Puts the star back to ic_star_selected, the icon this class sets whenever the
                // content changes. It then translates only if the trimmed input is non-empty, so
                // an input of only spaces gives the enter_text toast.
                translateFragment.binding.favouriteButton.setImageResource(R.drawable.ic_star_selected);
                if (!TextUtils.isEmpty(translateFragment.binding.inputEditText.getText().toString().trim())) {
                    translateFragment.startTranslation();
                    return;
                } else {
                    com.bumptech.glide.ToastsAndEvents.showShort(translateFragment.context, translateFragment.getString(R.string.enter_text_toast));
                    return;
                }
            }
            case 1: {
                TranslateFragment translateFragment = this.translateFragment;
                if (!TextUtils.isEmpty(translateFragment.binding.inputEditText.getText().toString().trim())) {
                    // The chat action needs input text; the work itself runs in
                    // ChatResultCallback(3), handed to the interstitial request.
                    InterstitialManager.instance.requestInterstitial(translateFragment.settings, translateFragment.requireActivity(), new ChatResultCallback(translateFragment, 3));
                    return;
                } else {
                    com.bumptech.glide.ToastsAndEvents.showShort(translateFragment.context, translateFragment.getString(R.string.translate_toast));
                    return;
                }
            }
            case 2: {
                TranslateFragment translateFragment = this.translateFragment;
                // Favourite stops playback first, then needs both non-empty output and a non-null
                // chatDatabase; with no database the click ends with no toast.
                translateFragment.resetPlayback();
                try {
                    String outputText = translateFragment.binding.outputTextView.getText().toString().trim();
                    if (!TextUtils.isEmpty(outputText)) {
                        if (translateFragment.chatDatabase != null) {
                            // When the output is already stored as a favourite, only the icon and
                            // the remove_fav toast change here, and the insert below is skipped.
                            if (ChatDatabase.isFavourite(outputText)) {
                                translateFragment.binding.favouriteButton.setImageResource(R.drawable.ic_star_unselected);
                                com.bumptech.glide.ToastsAndEvents.showShort(translateFragment.context, translateFragment.getString(R.string.remove_fav));
                                return;
                            }
                            translateFragment.binding.favouriteButton.setImageResource(R.drawable.ic_star_unselected);
                            ChatDatabase chatDatabase = translateFragment.chatDatabase;
                            String inputText = translateFragment.binding.inputEditText.getText().toString().trim();
                            translateFragment.settings.getClass();
                            int fromIndex = AppSettings.getSpinnerValueFrom();
                            translateFragment.settings.getClass();
                            int toIndex = AppSettings.getSpinnerValueTo();
                            translateFragment.settings.getClass();
                            int savedFromIndex = AppSettings.getSpinnerValueFrom();
                            chatDatabase.getClass();
                            // Arguments are source index, target index, the source index read a
                            // second time, then input and output text.
                            ChatDatabase.insertFavourite(fromIndex, toIndex, savedFromIndex, inputText, outputText);
                            com.bumptech.glide.ToastsAndEvents.showShort(translateFragment.context, translateFragment.getString(R.string.add_fav));
                            return;
                        }
                        return;
                    }
                    com.bumptech.glide.ToastsAndEvents.showShort(translateFragment.context, translateFragment.getString(R.string.translate_toast));
                    return;
                } catch (Exception e) {
                    // Any exception, for example from the database calls, ends the click silently.
                    return;
                }
            }
            case 3: {
                TranslateFragment translateFragment = this.translateFragment;
                // The copy action resets the star and copies only non-empty output. resetPlayback
                // sits outside the try, so playback resets even when the copy throws.
                translateFragment.binding.favouriteButton.setImageResource(R.drawable.ic_star_selected);
                try {
                    if (!TextUtils.isEmpty(translateFragment.binding.outputTextView.getText().toString().trim())) {
                        CopyPasteHelper.getInstance(translateFragment.context).copy(translateFragment.binding.outputTextView.getText().toString().trim());
                        com.bumptech.glide.ToastsAndEvents.showShort(translateFragment.context, translateFragment.getString(R.string.history_added));
                    } else {
                        com.bumptech.glide.ToastsAndEvents.showShort(translateFragment.context, translateFragment.getString(R.string.message1));
                    }
                } catch (Exception e) {
                }
                translateFragment.resetPlayback();
                return;
            }
            case 4: {
                TranslateFragment translateFragment = this.translateFragment;
                translateFragment.getClass();
                try {
                    // Full clear: empties both texts, hides the output area, shows the main layout
                    // and refreshs the offline banner last; case 11 does the same but keeps the
                    // input.
                    translateFragment.binding.overlayLayout.setVisibility(View.GONE);
                    translateFragment.binding.mainLayout.setVisibility(View.VISIBLE);
                    translateFragment.binding.inputEditText.setText("");
                    translateFragment.binding.outputTextView.setText("");
                    translateFragment.binding.favouriteButton.setImageResource(R.drawable.ic_star_selected);
                    translateFragment.resetPlayback();
                    translateFragment.binding.outputLayout.setVisibility(View.GONE);
                    translateFragment.updateOfflineBanner();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 5: {
                TranslateFragment translateFragment = this.translateFragment;
                // 0 is PackageManager.PERMISSION_GRANTED. With permission, cameraSupported on the
                // source language chooses between an ad-gated camera launch (TranslatorCallbacks
                // index 3) and a toast.
                if (ContextCompat.checkSelfPermission(translateFragment.requireActivity(), "android.permission.CAMERA") == 0) {
                    ArrayList<TranslationLanguage> languages = TranslatorUtils.allLanguages;
                    translateFragment.settings.getClass();
                    if (((TranslationLanguage) languages.get(AppSettings.getSpinnerValueFrom())).cameraSupported) {
                        InterstitialManager.instance.requestInterstitial(translateFragment.settings, translateFragment.requireActivity(), new TranslatorCallbacks(translateFragment, 3));
                        return;
                    } else {
                        com.bumptech.glide.ToastsAndEvents.showShort(translateFragment.requireActivity(), translateFragment.getString(R.string.toast_take_camera_translation));
                        return;
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(translateFragment.requireActivity(), "android.permission.CAMERA")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(translateFragment.requireActivity());
                    builder.setTitle("Camera Permission Alert!");
                    builder.setMessage("Take camera permission for camera or Photo translation");
                    DialogDismissListener dialogDismissListener = new DialogDismissListener(3);
                    builder.setNegativeButton("Cancel", dialogDismissListener);
                    PermissionDialogClickListener permissionDialogClickListener = new PermissionDialogClickListener(translateFragment, 0);
                    builder.setPositiveButton("OK", permissionDialogClickListener);
                    builder.create().show();
                    return;
                } else {
                    translateFragment.cameraPermissionLauncher.launch("android.permission.CAMERA");
                    return;
                }
            }
            case 6: {
                TranslateFragment translateFragment = this.translateFragment;
                // Source-language picker: TranslatorCallbacks index 2 opens
                // LanguageCountriesActivity with positionLang 1 once the ad step closes.
                translateFragment.resetPlayback();
                InterstitialManager.instance.requestInterstitial(translateFragment.settings, translateFragment.requireActivity(), new TranslatorCallbacks(translateFragment, 2));
                return;
            }
            case 7: {
                TranslateFragment translateFragment = this.translateFragment;
                try {
                    // Speech share checks, in this order, for output text, a target language with
                    // onlineSupported, and a network connection; each failure gives its own toast.
                    if (!TextUtils.isEmpty(translateFragment.binding.outputTextView.getText().toString().trim())) {
                        ArrayList<TranslationLanguage> languages = TranslatorUtils.allLanguages;
                        translateFragment.settings.getClass();
                        TranslationLanguage targetLanguage = languages.get(AppSettings.getSpinnerValueTo());
                        if (targetLanguage.onlineSupported) {
                            if (ConsentHelper.getInstance(translateFragment.context).hasNetworkConnection()) {
                                SpeechShareTask shareTask = new SpeechShareTask(translateFragment.context);
                                // SpeechShareTask receives three strings in this order: the
                                // trimmed output, the target language code and the app package
                                // name.
                                shareTask.execute(new String[]{translateFragment.binding.outputTextView.getText().toString().trim(), targetLanguage.code, translateFragment.context.getPackageName()});
                                return;
                            }
                            com.bumptech.glide.ToastsAndEvents.showShort(translateFragment.context, translateFragment.getString(R.string.toast_no_internet));
                            return;
                        }
                        com.bumptech.glide.ToastsAndEvents.showLong(translateFragment.activity, translateFragment.getString(R.string.message_feature_not_supported));
                        return;
                    }
                    com.bumptech.glide.ToastsAndEvents.showLong(translateFragment.activity, translateFragment.getString(R.string.translate_toast));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 8: {
                TranslateFragment translateFragment = this.translateFragment;
                // Target-language picker through TranslatorCallbacks index 1, which launches with
                // positionLang 2.
                translateFragment.resetPlayback();
                InterstitialManager.instance.requestInterstitial(translateFragment.settings, translateFragment.requireActivity(), new TranslatorCallbacks(translateFragment, 1));
                return;
            }
            case 9: {
                TranslateFragment translateFragment = this.translateFragment;
                // Playback is reset before the text check, so even a click with empty output stops
                // audio.
                translateFragment.resetPlayback();
                if (!TextUtils.isEmpty(translateFragment.binding.outputTextView.getText().toString().trim())) {
                    // The follow-up runs in LanguageResultCallback(2) after the interstitial
                    // request.
                    InterstitialManager.instance.requestInterstitial(translateFragment.settings, translateFragment.requireActivity(), new LanguageResultCallback(translateFragment, 2));
                    return;
                } else {
                    com.bumptech.glide.ToastsAndEvents.showShort(translateFragment.context, translateFragment.getString(R.string.translate_toast));
                    return;
                }
            }
            case 10: {
                TranslateFragment translateFragment = this.translateFragment;
                translateFragment.settings.getClass();
                // The first press ever stores getPronounceColor as true and tints the button with
                // colorPrimary. Later presses skip this, but the pronunciation screen
                // (TranslatorCallbacks index 5) opens every time.
                if (!AppSettings.prefs.getBoolean("getPronounceColor", false)) {
                    translateFragment.settings.getClass();
                    PreferenceUtils.putBoolean(AppSettings.prefs, "getPronounceColor", true);
                    translateFragment.binding.pronounceButton.setColorFilter(ContextCompat.getColor(translateFragment.context, R.color.colorPrimary));
                }
                InterstitialManager.instance.requestInterstitial(translateFragment.settings, translateFragment.requireActivity(), new TranslatorCallbacks(translateFragment, 5));
                return;
            }
            case 11: {
                TranslateFragment translateFragment = this.translateFragment;
                translateFragment.getClass();
                try {
                    // Clears only the output side; the input text stays.
                    translateFragment.binding.outputTextView.setText("");
                    translateFragment.resetPlayback();
                    translateFragment.binding.outputLayout.setVisibility(View.GONE);
                    translateFragment.binding.favouriteButton.setImageResource(R.drawable.ic_star_selected);
                    translateFragment.updateOfflineBanner();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 12: {
                TranslateFragment translateFragment = this.translateFragment;
                translateFragment.binding.favouriteButton.setImageResource(R.drawable.ic_star_selected);
                if (!TextUtils.isEmpty(translateFragment.binding.outputTextView.getText().toString().trim())) {
                    try {
                        // Share sends the trimmed output as plain text through a chooser, and only
                        // if some activity handles ACTION_SEND; otherwise the click ends without a
                        // message.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", translateFragment.binding.outputTextView.getText().toString().trim());
                        if (intent.resolveActivity(translateFragment.context.getPackageManager()) != null) {
                            translateFragment.startActivity(Intent.createChooser(intent, translateFragment.getString(R.string.share)));
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    com.bumptech.glide.ToastsAndEvents.showShort(translateFragment.context, translateFragment.getString(R.string.say_message));
                    return;
                }
            }
            case 13: {
                TranslateFragment translateFragment = this.translateFragment;
                if (!TextUtils.isEmpty(translateFragment.binding.outputTextView.getText().toString().trim())) {
                    try {
                        // canPlay toggles playback: when true it is cleared and the output is
                        // spoken in the current target language; when false the player is released
                        // and playback reset. With empty output the click does nothing.
                        if (translateFragment.canPlay) {
                            // canPlay is cleared before speakText, so a second tap while speech
                            // runs takes the stop branch.
                            translateFragment.canPlay = false;
                            String outputText = translateFragment.binding.outputTextView.getText().toString().trim();
                            ArrayList<TranslationLanguage> languages = TranslatorUtils.allLanguages;
                            translateFragment.settings.getClass();
                            translateFragment.speakText(outputText, languages.get(AppSettings.getSpinnerValueTo()));
                            return;
                        }
                        translateFragment.releasePlayer();
                        translateFragment.resetPlayback();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    return;
                }
            }
            case 14: {
                // Swaps the source and target languages
                TranslateFragment translateFragment = this.translateFragment;
                try {
                    translateFragment.resetPlayback();
                    translateFragment.binding.favouriteButton.setImageResource(R.drawable.ic_star_selected);
                    // With autoPlay set, the two text boxes swap contents along with the
                    // languages; in the other branch the texts are written back where they were
                    // and only the languages swap.
                    if (translateFragment.autoPlay) {
                        String inputText = translateFragment.binding.inputEditText.getText().toString().trim();
                        String outputText = translateFragment.binding.outputTextView.getText().toString().trim();
                        translateFragment.binding.inputEditText.setText(outputText);
                        translateFragment.binding.outputTextView.setText(inputText);
                        translateFragment.settings.getClass();
                        // Saved before the source index is overwritten, because it becomes the new
                        // target index. Example: from 3 and to 7 become from 7 and to 3.
                        int fromIndex = AppSettings.getSpinnerValueFrom();
                        ArrayList<TranslationLanguage> languages = TranslatorUtils.allLanguages;
                        translateFragment.settings.getClass();
                        TranslationLanguage newFromLanguage = languages.get(AppSettings.getSpinnerValueTo());
                        translateFragment.binding.fromLanguageText.setText(newFromLanguage.name);
                        AppSettings settings = translateFragment.settings;
                        String fromCode = newFromLanguage.code;
                        settings.getClass();
                        // setAbbreviation stores the new source code. The target code and index
                        // are written straight to the "abbrto" and "SpinnerValueTo" keys with
                        // apply, which saves in the background.
                        AppSettings.setAbbreviation(fromCode);
                        translateFragment.settings.getClass();
                        AppSettings.setSpinnerValueFrom(AppSettings.getSpinnerValueTo());
                        translateFragment.binding.fromLanguageFlag.setImageResource(newFromLanguage.flagRes);
                        translateFragment.binding.fromLanguageLabel.setText(newFromLanguage.name);
                        TranslationLanguage newToLanguage = TranslatorUtils.allLanguages.get(fromIndex);
                        translateFragment.binding.toLanguageText.setText(newToLanguage.name);
                        AppSettings targetSettings = translateFragment.settings;
                        String toCode = newToLanguage.code;
                        targetSettings.getClass();
                        AppSettings.prefs.edit().putString("abbrto", toCode).apply();
                        translateFragment.binding.toLanguageFlag.setImageResource(newToLanguage.flagRes);
                        translateFragment.binding.toLanguageLabel.setText(newToLanguage.name);
                        translateFragment.settings.getClass();
                        // The saved old source index becomes the target index, which completes the
                        // swap.
                        AppSettings.prefs.edit().putInt("SpinnerValueTo", fromIndex).apply();
                        // Voice input is offered only when the new source language has a non-empty
                        // speechCode.
                        if (!newFromLanguage.speechCode.equals("")) {
                            translateFragment.binding.speechInputButton.setVisibility(View.VISIBLE);
                            translateFragment.binding.rootView.findViewById(R.id.speak_now_label).setVisibility(View.VISIBLE);
                        } else {
                            translateFragment.binding.speechInputButton.setVisibility(View.GONE);
                            translateFragment.binding.rootView.findViewById(R.id.speak_now_label).setVisibility(View.GONE);
                        }
                        // The fragment adjusts the speaker icon for the new target language.
                        translateFragment.updateSpeakerIcon(newToLanguage);
                        return;
                    }
                    // Same language swap as above with the updates in a slightly different order;
                    // the text boxes keep their contents.
                    translateFragment.autoPlay = false;
                    String outputText = translateFragment.binding.outputTextView.getText().toString().trim();
                    String inputText = translateFragment.binding.inputEditText.getText().toString().trim();
                    translateFragment.binding.inputEditText.setText(inputText);
                    translateFragment.binding.outputTextView.setText(outputText);
                    translateFragment.settings.getClass();
                    int fromIndex = AppSettings.getSpinnerValueFrom();
                    ArrayList<TranslationLanguage> languages = TranslatorUtils.allLanguages;
                    translateFragment.settings.getClass();
                    TranslationLanguage newFromLanguage = languages.get(AppSettings.getSpinnerValueTo());
                    translateFragment.binding.fromLanguageText.setText(newFromLanguage.name);
                    translateFragment.binding.fromLanguageFlag.setImageResource(newFromLanguage.flagRes);
                    translateFragment.binding.fromLanguageLabel.setText(newFromLanguage.name);
                    translateFragment.settings.getClass();
                    AppSettings.setSpinnerValueFrom(AppSettings.getSpinnerValueTo());
                    AppSettings settings = translateFragment.settings;
                    String fromCode = newFromLanguage.code;
                    settings.getClass();
                    AppSettings.setAbbreviation(fromCode);
                    TranslationLanguage newToLanguage = TranslatorUtils.allLanguages.get(fromIndex);
                    translateFragment.binding.toLanguageText.setText(newToLanguage.name);
                    AppSettings targetSettings = translateFragment.settings;
                    String toCode = newToLanguage.code;
                    targetSettings.getClass();
                    AppSettings.prefs.edit().putString("abbrto", toCode).apply();
                    translateFragment.binding.toLanguageFlag.setImageResource(newToLanguage.flagRes);
                    translateFragment.binding.toLanguageLabel.setText(newToLanguage.name);
                    translateFragment.settings.getClass();
                    AppSettings.prefs.edit().putInt("SpinnerValueTo", fromIndex).apply();
                    if (!newFromLanguage.speechCode.equals("")) {
                        translateFragment.binding.speechInputButton.setVisibility(View.VISIBLE);
                        translateFragment.binding.rootView.findViewById(R.id.speak_now_label).setVisibility(View.VISIBLE);
                    } else {
                        translateFragment.binding.speechInputButton.setVisibility(View.GONE);
                        translateFragment.binding.rootView.findViewById(R.id.speak_now_label).setVisibility(View.GONE);
                    }
                    translateFragment.updateSpeakerIcon(newToLanguage);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 15: {
                TranslateFragment translateFragment = this.translateFragment;
                translateFragment.settings.getClass();
                // Same first-use tint as case 10, with its own preference key. It then uses
                // TranslatorCallbacks index 6, which that class treats as its default and which
                // opens the conversation screen.
                if (!AppSettings.prefs.getBoolean("getCommunicationColor", false)) {
                    translateFragment.settings.getClass();
                    PreferenceUtils.putBoolean(AppSettings.prefs, "getCommunicationColor", true);
                    translateFragment.binding.communicationButton.setColorFilter(ContextCompat.getColor(translateFragment.context, R.color.colorPrimary));
                }
                InterstitialManager.instance.requestInterstitial(translateFragment.settings, translateFragment.requireActivity(), new TranslatorCallbacks(translateFragment, 6));
                return;
            }
            case 16: {
                TranslateFragment translateFragment = this.translateFragment;
                translateFragment.resetPlayback();
                try {
                    // Voice input needs a speechCode for the source language and at least one
                    // activity that handles RECOGNIZE_SPEECH. Either failure shows a toast and
                    // calls openGoogleSearchStore.
                    ArrayList<TranslationLanguage> languages = TranslatorUtils.allLanguages;
                    translateFragment.settings.getClass();
                    TranslationLanguage sourceLanguage = languages.get(AppSettings.getSpinnerValueFrom());
                    if (!sourceLanguage.speechCode.equals("")) {
                        // queryIntentActivities with flags 0 lists the matching activities; a size
                        // of 0 means none is installed to take the request.
                        if (translateFragment.context.getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).size() != 0) {
                            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                            intent.putExtra("android.speech.extra.LANGUAGE", sourceLanguage.speechCode);
                            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                            // The prompt appends the language name in brackets, for example the
                            // speak_now text followed by "( English )". Up to 5 results are
                            // requested, and they return through speechInputLauncher.
                            intent.putExtra("android.speech.extra.PROMPT", translateFragment.getString(R.string.speak_now) + "( " + sourceLanguage.name + " )");
                            intent.putExtra("android.speech.extra.MAX_RESULTS", 5);
                            translateFragment.speechInputLauncher.launch(intent);
                            return;
                        }
                        com.bumptech.glide.ToastsAndEvents.showShort(translateFragment.context, translateFragment.getString(R.string.open_voice_prompt));
                        TranslatorUtils.openGoogleSearchStore(translateFragment.context);
                        return;
                    }
                    com.bumptech.glide.ToastsAndEvents.showShort(translateFragment.context, translateFragment.getString(R.string.feature_not_supported));
                    TranslatorUtils.openGoogleSearchStore(translateFragment.context);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            // Every index not listed above, negative values and values over 16 included, pastes
            // the clipboard into the input box through CopyPasteHelper; failures are ignored.
            default: {
                TranslateFragment translateFragment = this.translateFragment;
                try {
                    CopyPasteHelper.getInstance(translateFragment.context).pasteInto(translateFragment.binding.inputEditText);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }
    }
}
