/*
 * Provides one callback object that can serve as four listener types, choosing its behaviour by
 * the integer kind fixed at construction, with target and argument cast by each branch to the
 * types it expects. A list of speech chunks starts playback on a pronunciation screen or the
 * translate fragment. A closed ad either opens a note in its expanded screen or writes text into
 * the translate output. A finished remote-config fetch copies flags into static fields of
 * TranslatorUtils and then starts ad setup on the splash screen, and a popup menu click opens the
 * consent privacy options form. Callers must pair kind, target and argument to match, because a
 * mismatch only surfaces as a ClassCastException when the callback fires.
 */
package app.dispatch;

import ads.interstitial.AdCloseListener;

import app.fragments.TranslateFragment;

import app.notes.model.Note;

import app.support.TranslatorUtils;

import callbacks.ListCallback;

import consent.PrivacyFormListener;

import app.model.TranslationLanguage;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesExpandActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySplashWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/* Shared callback object; {@code kind} selects which behaviour each callback method runs. */
public final class MultiTaskHandler implements ListCallback, AdCloseListener, PopupMenu.OnMenuItemClickListener, OnCompleteListener {

    /**
     * Branch selector. onChunksReady treats 26 specially, onAdClosed treats 20 specially,
     * onComplete acts only on 25, and onMenuItemClick ignores the value.
     */
    public final int kind;
    /**
     * Object the callback acts on. Depending on the branch it is cast to PronounceActivity,
     * TranslateFragment, NotesActivityWisdom, FirebaseRemoteConfig or MySplashWisdom.
     */
    public final Object target;
    /**
     * Per-branch payload, cast to TranslationLanguage, Note, String or MySplashWisdom as the
     * branch needs.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them. Their types are tested only by the casts
     * inside whichever callback later runs.
     */
    public MultiTaskHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 26 routes to PronounceActivity and every other kind routes to TranslateFragment. In
     * both branches a null or empty list does nothing, so no loading view appears and no playback
     * starts.
     */
    @Override
    public void onChunksReady(ArrayList arrayList) {
        Object arg = this.argument;
        Object owner = this.target;
        switch (this.kind) {
            case 26:
                PronounceActivity pronounceActivity = (PronounceActivity) owner;
                // Guards against null and empty input. Because of the short-circuit, isEmpty is
                // never called on null.
                if (arrayList != null && !arrayList.isEmpty()) {
                    pronounceActivity.showLoadingView();
                    // Passes 0 as the first argument, together with the whole chunk list and the
                    // abbr code of the TranslationLanguage held in argument.
                    pronounceActivity.playPronunciation(0, arrayList, ((TranslationLanguage) arg).abbr);
                }
                return;
            default:
                // Reached for any kind other than 26, so a wrongly paired owner fails here with a
                // ClassCastException.
                TranslateFragment translateFragment = (TranslateFragment) owner;
                // size() > 0 is the same test as the other branch's !isEmpty(). An empty list
                // skips both the loading state and playback.
                if (arrayList != null && arrayList.size() > 0) {
                    translateFragment.showLoadingState();
                    translateFragment.playAudio(0, arrayList, ((TranslationLanguage) arg).abbr);
                }
                return;
        }
    }

    /**
     * Kind 20 opens the expanded note screen, and any other kind writes the String argument into
     * the translate fragment's output field.
     */
    @Override
    public void onAdClosed() {
        Object owner = this.target;
        Object arg = this.argument;
        switch (this.kind) {
            case 20:
                NotesActivityWisdom notesActivityWisdom = (NotesActivityWisdom) owner;
                // The explicit intent uses the activity's baseActivity field as its context rather
                // than the activity itself.
                Intent intent = new Intent(notesActivityWisdom.baseActivity, NotesExpandActivityWisdom.class);
                // This instance is built only to read its noteExtraKey field, which supplies the
                // name of the extra that carries the note.
                NotesExpandActivityWisdom notesExpandActivityWisdom = new NotesExpandActivityWisdom();
                Note note = (Note) arg;
                // This compiles only because Note fits one of Intent.putExtra's Serializable or
                // Parcelable overloads, so the note travels by value inside the intent.
                intent.putExtra(notesExpandActivityWisdom.noteExtraKey, note);
                notesActivityWisdom.startActivity(intent);
                return;
            default:
                // Both casts sit outside the try, so a wrong argument or owner type still throws.
                // Only failures while reaching binding or setting the text are swallowed.
                String str = (String) arg;
                TranslateFragment translateFragment = (TranslateFragment) owner;
                try {
                    // If binding is null, for example once the fragment's view is gone, the
                    // NullPointerException is caught and the text is simply not shown.
                    translateFragment.binding.outputText.setText(str);
                } catch (Exception unused) {
                }
                return;
        }
    }

    /**
     * Only kind 25 is handled. For any other kind the switch has no matching case and the task is
     * ignored.
     */
    @Override
    public void onComplete(Task task) {
        Object arg = this.argument;
        Object owner = this.target;
        switch (this.kind) {
            case 25:
                // Here target holds the remote config instance whose fetch completed, and argument
                // holds the splash screen that waits for ad setup.
                FirebaseRemoteConfig remoteFlags = (FirebaseRemoteConfig) owner;
                MySplashWisdom mySplashWisdom = (MySplashWisdom) arg;
                // The try wraps both the success path and the failure path, so a throw from any
                // getter still reaches initializeAds in the catch.
                try {
                    // An unsuccessful task writes no TranslatorUtils field here, including
                    // remoteConfigFetched, so every flag keeps its prior value.
                    if (task.isSuccessful()) {
                        // remoteConfigFetched is set before any flag is read. If a read throws, the
                        // catch still calls initializeAds, and settings after the failing key keep their
                        // earlier values.
                        TranslatorUtils.remoteConfigFetched = true;
                        // FirebaseRemoteConfig.getBoolean returns false for a key that has neither
                        // a fetched nor a default value. A missing key therefore turns a feature
                        // off instead of failing.
                        TranslatorUtils.progressInterstitialEnable = remoteFlags.getBoolean("Progress_Interstitial_Enable");
                        remoteFlags.getBoolean("Limit_admob_ad_play_main");
                        remoteFlags.getLong("SPLASH_TIMER");
                        remoteFlags.getLong("counter_ad");
                        // getLong returns 0 for a missing key, and the int cast keeps only the low
                        // 32 bits. For example, 4294967297 (2^32 + 1) becomes 1.
                        TranslatorUtils.interstitialCounterLimit = (int) remoteFlags.getLong("INTERSTITIAL_APP_COUNTER_CHANGE");
                        TranslatorUtils.callWithPosition = remoteFlags.getBoolean("callWithPosition");
                        TranslatorUtils.callOpenAdWithPosition = remoteFlags.getBoolean("callOpenAdWithPosition");
                        TranslatorUtils.callInterstitialWithPosition = remoteFlags.getBoolean("callInterstitialWithPosition");
                        TranslatorUtils.openAdEnable = remoteFlags.getBoolean("OPEN_AD_ENABLE");
                        TranslatorUtils.interstitialExitFeatureDialogEnable = remoteFlags.getBoolean("INTERSTITIAL_EXIT_FEATURE_DIALOG_ENABLE");
                        TranslatorUtils.newNativeLayoutsEnable = remoteFlags.getBoolean("NewNativeLayoutsEnable");
                        remoteFlags.getBoolean("interstitial_medium_price_enable");
                        remoteFlags.getBoolean("interstitial_camera_enable");
                        TranslatorUtils.interstitialSplashEnable = remoteFlags.getBoolean("interstitial_splash_enable");
                        remoteFlags.getBoolean("INTERSTITIAL_COUNTER_BASE_ENABLE8");
                        remoteFlags.getBoolean("NATIVE_LOAD_CALL_EVERY_REQUEST_ENABLE");
                        TranslatorUtils.interstitialHighPriceIdSplashEnable = remoteFlags.getBoolean("INTERSTITIAL_HIGH_PRICE_ID_SPLASH_ENABLE");
                        TranslatorUtils.interstitialHighPriceIdAppEnable = remoteFlags.getBoolean("INTERSTITIAL_HIGH_PRICE_ID_APP_ENABLE");
                        TranslatorUtils.nativeCurveEnable = remoteFlags.getBoolean("NATIVE_CURVE_ENABLE");
                        TranslatorUtils.nativeHighPriceIdAppEnable = remoteFlags.getBoolean("NATIVE_HIGH_PRICE_ID_APP_ENABLE");
                        remoteFlags.getBoolean("interstitial_notes_enable");
                        TranslatorUtils.interstitialDictionaryEnable = remoteFlags.getBoolean("INTERSTITIAL_DICTIONARY_ENABLE");
                        remoteFlags.getBoolean("interstitial_favourites_enable");
                        remoteFlags.getBoolean("INTERSTITIAL_BACK_FAVOURITES_ENABLE");
                        remoteFlags.getBoolean("interstitial_history_enable");
                        remoteFlags.getBoolean("interstitial_setting_enable");
                        remoteFlags.getBoolean("interstitial_translator_panel_enable");
                        remoteFlags.getBoolean("interstitial_ToDoList_enable");
                        remoteFlags.getBoolean("interstitial_translator_btn_enable");
                        remoteFlags.getBoolean("interstitial_dic_search_enable");
                        remoteFlags.getBoolean("FILE_NATIVE_LARGE");
                        // The native-ad switches that follow are read in order, each overwriting
                        // its own static field. Moving or removing a key changes only that one
                        // field.
                        TranslatorUtils.fileNativeEnable = remoteFlags.getBoolean("FILE_NATIVE_ENABLE");
                        TranslatorUtils.nativeMainPanelEnable = remoteFlags.getBoolean("native_main_panel_enable");
                        TranslatorUtils.pronouncePanelNativeEnable = remoteFlags.getBoolean("PRONOUNCE_PANEL_NATIVE_ENABLE");
                        TranslatorUtils.communicationPanelNativeEnable = remoteFlags.getBoolean("COMMUNICATION_PANEL_NATIVE_ENABLE");
                        TranslatorUtils.nativeConversationEnable = remoteFlags.getBoolean("native_conversation_enable");
                        TranslatorUtils.conversationNativeLarge = remoteFlags.getBoolean("CONVERSATION_NATIVE_LARGE");
                        TranslatorUtils.nativeHistoryEnable = remoteFlags.getBoolean("native_history_enable");
                        TranslatorUtils.nativeDictionaryEnable = remoteFlags.getBoolean("native_dictionary_enable");
                        remoteFlags.getBoolean("MAIN_INTERSTITIAL_CALL_ON_CREATE_ENABLE");
                        remoteFlags.getBoolean("DICTIONARY_NATIVE_LARGE");
                        remoteFlags.getBoolean("native_search_note_enable");
                        TranslatorUtils.nativeNoteEnable = remoteFlags.getBoolean("native_note_enable");
                        TranslatorUtils.notesEditNativeEnable = remoteFlags.getBoolean("NOTES_EDIT_NATIVE_ENABLE");
                        TranslatorUtils.nativeCameraEnable = remoteFlags.getBoolean("native_camera_enable");
                        TranslatorUtils.openAppAdHighPriceIdSplashEnable = remoteFlags.getBoolean("OPEN_APP_AD_HIGH_PRICE_ID_SPLASH_ENABLE");
                        TranslatorUtils.localeNativeEnable = remoteFlags.getBoolean("LOCALE_NATIVE_ENABLE");
                        TranslatorUtils.langNativeEnable = remoteFlags.getBoolean("LANG_NATIVE_ENABLE");
                        TranslatorUtils.nativeFavEnable = remoteFlags.getBoolean("native_fav_enable");
                        TranslatorUtils.nativeFullScreenEnable = remoteFlags.getBoolean("native_full_screen_enable");
                        TranslatorUtils.nativeNoteExpandEnable = remoteFlags.getBoolean("native_note_expand_enable");
                        // These flags drive which screens follow the splash screen: purchase,
                        // language, onboarding and the in-app-purchase screens. They are written
                        // before initializeAds runs, so code started from it sees the new values.
                        TranslatorUtils.afterSplashPurchaseEnable = remoteFlags.getBoolean("AFTER_SPLASH_PURCHASE_ENABLE");
                        TranslatorUtils.afterSplashLanguageEnable = remoteFlags.getBoolean("AFTER_SPLASH_LANGUAGE_ENABLE");
                        TranslatorUtils.afterSplashOnBoardingEnable = remoteFlags.getBoolean("AFTER_SPLASH_ON_BOARDING_ENABLE");
                        TranslatorUtils.afterSplashOnBoardingIapScreenEnable = remoteFlags.getBoolean("AFTER_SPLASH_ON_BOARDING_IAP_SCREEN_ENABLE");
                        TranslatorUtils.afterLocaleIapScreenEnable = remoteFlags.getBoolean("AFTER_LOCALE_IAP_SCREEN_ENABLE");
                        TranslatorUtils.languageAllPriceNativeEnable = remoteFlags.getBoolean("LANGUAGE_ALL_PRICE_NATIVE_ENABLE");
                        remoteFlags.getBoolean("INTERSTITIAL_FULLSCREEN_ENABLE");
                        remoteFlags.getBoolean("INTERSTITIAL_BACK_FULLSCREEN_ENABLE");
                        TranslatorUtils.interstitialOnBoardingEnable = remoteFlags.getBoolean("INTERSTITIAL_ON_BOARDING_ENABLE");
                        remoteFlags.getBoolean("INTERSTITIAL_BACK_TODOLIST_ENABLE");
                        remoteFlags.getBoolean("INTERSTITIAL_PRONOUNCE_ENABLE");
                        remoteFlags.getBoolean("INTERSTITIAL_BACK_PRONOUNCE_ENABLE");
                        TranslatorUtils.interstitialChatEnable = remoteFlags.getBoolean("INTERSTITIAL_CHAT_ENABLE");
                        remoteFlags.getBoolean("INTERSTITIAL_BACK_CONVERSATION_ENABLE");
                        TranslatorUtils.interstitialCreateNoteBtnEnable = remoteFlags.getBoolean("INTERSTITIAL_CREATE_NOTE_BTN_ENABLE");
                        TranslatorUtils.interstitialAdapterNoteBtnEnable = remoteFlags.getBoolean("INTERSTITIAL_ADAPTER_NOTE_BTN_ENABLE");
                        remoteFlags.getBoolean("INTERSTITIAL_BACK_NOTES_ACTIVITY_ENABLE");
                        remoteFlags.getBoolean("INTERSTITIAL_LANGUAGE_LOCALE_ENABLE");
                        remoteFlags.getBoolean("INTERSTITIAL_BACK_LANGUAGE_LOCALE_ENABLE");
                        remoteFlags.getBoolean("INTERSTITIAL_BACK_SETTINGS_ENABLE");
                        // The TOP and CTA_TOP keys below follow the same pattern: each boolean is
                        // copied straight into a like-named static field with no merging or
                        // defaults beyond getBoolean's false.
                        TranslatorUtils.conversationTopEnable = remoteFlags.getBoolean("CONVERSATION_TOP_ENABLE");
                        TranslatorUtils.pronounceTopEnable = remoteFlags.getBoolean("PRONOUNCE_TOP_ENABLE");
                        TranslatorUtils.noteNativeTopEnable = remoteFlags.getBoolean("NOTE_NATIVE_TOP_ENABLE");
                        TranslatorUtils.languageNativeTopEnable = remoteFlags.getBoolean("LANGUAGE_NATIVE_TOP_ENABLE");
                        TranslatorUtils.languageLocaleNativeTopEnable = remoteFlags.getBoolean("LANGUAGE_LOCALE_NATIVE_TOP_ENABLE");
                        TranslatorUtils.fullscreenNativeTopEnable = remoteFlags.getBoolean("FULLSCREEN_NATIVE_TOP_ENABLE");
                        TranslatorUtils.settingsNativeTopEnable = remoteFlags.getBoolean("SETTINGS_NATIVE_TOP_ENABLE");
                        TranslatorUtils.favNativeTopEnable = remoteFlags.getBoolean("FAV_NATIVE_TOP_ENABLE");
                        TranslatorUtils.noteExpandNativeTopEnable = remoteFlags.getBoolean("NOTE_EXPAND_NATIVE_TOP_ENABLE");
                        TranslatorUtils.langNativeLarge = remoteFlags.getBoolean("LANG_NATIVE_LARGE");
                        TranslatorUtils.localeNativeLarge = remoteFlags.getBoolean("LOCALE_NATIVE_LARGE");
                        TranslatorUtils.onBoardingCtaTopNativeEnable = remoteFlags.getBoolean("ON_BOARDING_CTA_TOP_NATIVE_ENABLE");
                        TranslatorUtils.onBoardingNativeEnable = remoteFlags.getBoolean("ON_BOARDING_NATIVE_ENABLE");
                        TranslatorUtils.onBoardingNativeLarge = remoteFlags.getBoolean("ON_BOARDING_NATIVE_LARGE");
                        TranslatorUtils.pronounceNativeLarge = remoteFlags.getBoolean("PRONOUNCE_NATIVE_LARGE");
                        TranslatorUtils.fileCtaTopNativeEnable = remoteFlags.getBoolean("FILE_CTA_TOP_NATIVE_ENABLE");
                        TranslatorUtils.mainPanelCtaTopNativeEnable = remoteFlags.getBoolean("MAIN_PANEL_CTA_TOP_NATIVE_ENABLE");
                        TranslatorUtils.pronouncePanelCtaTopNativeEnable = remoteFlags.getBoolean("PRONOUNCE_PANEL_CTA_TOP_NATIVE_ENABLE");
                        TranslatorUtils.languageCtaTopNativeEnable = remoteFlags.getBoolean("LANGUAGE_CTA_TOP_NATIVE_ENABLE");
                        TranslatorUtils.communicationPanelCtaTopNativeEnable = remoteFlags.getBoolean("COMMUNICATION_PANEL_CTA_TOP_NATIVE_ENABLE");
                        TranslatorUtils.favouritesCtaTopNativeEnable = remoteFlags.getBoolean("FAVOURITES_CTA_TOP_NATIVE_ENABLE");
                        TranslatorUtils.languageLocaleCtaTopNativeEnable = remoteFlags.getBoolean("LANGUAGE_LOCALE_CTA_TOP_NATIVE_ENABLE");
                        TranslatorUtils.notesCtaTopNativeEnable = remoteFlags.getBoolean("NOTES_CTA_TOP_NATIVE_ENABLE");
                        TranslatorUtils.conversationCtaTopNativeEnable = remoteFlags.getBoolean("CONVERSATION_CTA_TOP_NATIVE_ENABLE");
                        TranslatorUtils.noteExpandCtaTopNativeEnable = remoteFlags.getBoolean("NOTE_EXPAND_CTA_TOP_NATIVE_ENABLE");
                        TranslatorUtils.historyCtaTopNativeEnable = remoteFlags.getBoolean("HISTORY_CTA_TOP_NATIVE_ENABLE");
                        remoteFlags.getBoolean("SEARCH_NOTE_CTA_TOP_NATIVE_ENABLE");
                        TranslatorUtils.todoCtaTopNativeEnable = remoteFlags.getBoolean("TODO_CTA_TOP_NATIVE_ENABLE");
                        TranslatorUtils.notesEditCtaTopNativeEnable = remoteFlags.getBoolean("NOTES_EDIT_CTA_TOP_NATIVE_ENABLE");
                        TranslatorUtils.fullScreenCtaTopNativeEnable = remoteFlags.getBoolean("FULL_SCREEN_CTA_TOP_NATIVE_ENABLE");
                        TranslatorUtils.dictionaryCtaTopNativeEnable = remoteFlags.getBoolean("DICTIONARY_CTA_TOP_NATIVE_ENABLE");
                        // initializeAds runs exactly once on each path: a successful task, an
                        // unsuccessful task, or an exception while reading flags.
                        mySplashWisdom.initializeAds();
                        return;
                    }
                    // Failed fetch: ads are still initialised, using whatever flag values were
                    // already in TranslatorUtils.
                    mySplashWisdom.initializeAds();
                    return;
                } catch (Exception unused) {
                    // Any exception thrown while reading flags lands here. Flags assigned before
                    // the throw keep their new values, and ad setup still proceeds.
                    mySplashWisdom.initializeAds();
                    return;
                }
        }
    }

    /**
     * Ignores kind, and both target and argument are cast to MySplashWisdom. Returning true marks
     * the privacy item as handled, and false leaves any other item to the menu's default handling.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_privacy_options) {
            // Mirrors a Kotlin lateinit check. If the consent manager on target was never set, an
            // UninitializedPropertyAccessException naming the property is thrown and no form is
            // shown.
            if (((MySplashWisdom) this.target).googleMobileAdsConsentManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }
            MySplashWisdom mySplashWisdom = (MySplashWisdom) this.argument;
            // The listener is given the splash screen and 0. It must implement the dismissal
            // callback that UserMessagingPlatform expects for this call to compile.
            PrivacyFormListener privacyFormListener = new PrivacyFormListener(mySplashWisdom, 0);
            // Asks the User Messaging Platform to show the privacy options form over the splash
            // activity and to report back through the listener when the form is dismissed.
            UserMessagingPlatform.showPrivacyOptionsForm(mySplashWisdom, privacyFormListener);
            return true;
        }
        // Every other menu item id is left unhandled here.
        return false;
    }
}
