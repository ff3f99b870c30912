/*
 * Routes clicks on the translate screen's controls, picking the action from a kind fixed at
 * construction. Each branch works on state held by the ConversationFragment: its binding views,
 * historyItems and historyAdapter, its settings and its two speech launchers. The speech branches
 * look up a TranslationLanguage by a stored spinner index. They launch the speech-recognition
 * intent only if that language allows speech and some activity can handle the intent; otherwise
 * they show a toast and call TranslatorUtils.openGoogleSearchStore. The remaining kinds go through
 * InterstitialManager, which is handed a LanguageSelectAdListener bound to the same fragment.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.interstitial.InterstitialManager;

import app.model.TranslationLanguage;
import app.support.TranslatorUtils;

import com.fennolor.translator.chat.language.translation.notes.R;
import java.util.ArrayList;

/**
 * Click handler for the translate screen. Kind 0 clears the history, and kinds 1 and 2 start
 * speech input for the source and target language. Kind 3 and any other value show an interstitial
 * and then open the language list.
 */
public final class TranslateClickListener implements View.OnClickListener {
    /**
     * Set once per listener and read on every click; any value outside 0 to 3, negative ones
     * included, takes the default language-list branch.
     */
    public final int kind;
    public final ConversationFragment fragment;

    public TranslateClickListener(ConversationFragment conversationFragment, int i) {
        this.kind = i;
        this.fragment = conversationFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Any exception here ends the click without finishing the rest. Views already
                // hidden before the failure stay hidden, and the list may stay uncleared.
                try {
                    ((RecyclerView) fragment.binding.historyList).setVisibility(View.GONE);
                    ((TextView) fragment.binding.historyHeader).setVisibility(View.GONE);
                    ((LinearLayout) fragment.binding.emptyHistoryLayout).setVisibility(View.VISIBLE);
                    ArrayList arrayList = fragment.historyItems;
                    // The null check lets the click work before historyItems exists; the size test
                    // only skips clearing a list that is already empty.
                    if (arrayList != null && arrayList.size() > 0) {
                        fragment.historyItems.clear();
                    }
                    // notifyDataSetChanged runs even when the list was already empty.
                    RecyclerView.Adapter historyListController = fragment.historyAdapter;
                    if (historyListController != null) {
                        historyListController.notifyDataSetChanged();
                    }
                    // Reached only when every step above succeeded, since an exception jumps
                    // straight to the catch.
                    fragment.updateAdVisibility();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                try {
                    // The stored spinner value is used as a list index. An index out of range
                    // throws, and the click ends silently.
                    TranslationLanguage languageItem = (TranslationLanguage) TranslatorUtils.supportedLanguages.get(fragment.settings.getSpinnerValueFromConversation());
                    // With nothing stored, getSpinnerValueFromConversation returns 15, so the
                    // lookup is supportedLanguages entry 15. A language without speech support
                    // shows a toast and leaves before any recognizer check.
                    if (!languageItem.speechSupported) {
                        com.bumptech.glide.ToastsAndEvents.showShort(fragment.context, fragment.getString(R.string.speech_language_not_supported));
                        TranslatorUtils.openGoogleSearchStore(fragment.context);
                        return;
                    } else if (fragment.context.getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).size() != 0) {
                        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                        // languageCode holds the speechCode argument given to TranslationLanguage,
                        // not its code field.
                        intent.putExtra("android.speech.extra.LANGUAGE", languageItem.languageCode);
                        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                        // The prompt ends with the language name in brackets, for example "(
                        // English )".
                        intent.putExtra("android.speech.extra.PROMPT", fragment.getString(R.string.speak_now) + "( " + languageItem.name + " )");
                        // Up to 5 transcription candidates may be returned.
                        intent.putExtra("android.speech.extra.MAX_RESULTS", 5);
                        // The recognizer's result comes back through the fragment's
                        // sourceSpeechLauncher, not through this listener.
                        fragment.sourceSpeechLauncher.launch(intent);
                        return;
                    } else {
                        com.bumptech.glide.ToastsAndEvents.showShort(fragment.context, fragment.getString(R.string.no_speech_recognizer));
                        TranslatorUtils.openGoogleSearchStore(fragment.context);
                        return;
                    }
                } catch (Exception unused2) {
                    return;
                }
            case 2:
                try {
                    // With nothing stored, getSpinnerValueToConversation returns 56, so the lookup
                    // is supportedLanguages entry 56.
                    TranslationLanguage languageItem2 = (TranslationLanguage) TranslatorUtils.supportedLanguages.get(fragment.settings.getSpinnerValueToConversation());
                    // Same checks as the source-language case, but using the target spinner value
                    // and a different launcher.
                    if (languageItem2.speechSupported) {
                        if (fragment.context.getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).size() != 0) {
                            Intent intent2 = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                            intent2.putExtra("android.speech.extra.LANGUAGE", languageItem2.languageCode);
                            intent2.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                            intent2.putExtra("android.speech.extra.PROMPT", fragment.getString(R.string.speak_now) + "( " + languageItem2.name + " )");
                            intent2.putExtra("android.speech.extra.MAX_RESULTS", 5);
                            fragment.targetSpeechLauncher.launch(intent2);
                        } else {
                            com.bumptech.glide.ToastsAndEvents.showShort(fragment.context, fragment.getString(R.string.no_speech_recognizer));
                            TranslatorUtils.openGoogleSearchStore(fragment.context);
                        }
                    } else {
                        com.bumptech.glide.ToastsAndEvents.showShort(fragment.context, fragment.getString(R.string.speech_language_not_supported));
                        TranslatorUtils.openGoogleSearchStore(fragment.context);
                    }
                    return;
                } catch (Exception unused3) {
                    return;
                }
            case 3:
                // Kind 3 uses listener kind 1, which opens the list with positionLang 7, and every
                // other kind uses kind 0 with positionLang 8. The list opens only once the ad
                // closes.
                InterstitialManager.instance.requestInterstitial(fragment.settings, fragment.requireActivity(), new LanguageSelectAdListener(fragment, 1));
                return;
            default:
                InterstitialManager.instance.requestInterstitial(fragment.settings, fragment.requireActivity(), new LanguageSelectAdListener(fragment, 0));
                return;
        }
    }
}
