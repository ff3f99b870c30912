/*
 * Serves BaseActivity as two listeners. As a consent listener it starts the Mobile Ads SDK once
 * consent allows ads, and as the completion listener of fetchAndActivate it copies activated
 * remote config values into static fields of TranslatorUtils. A successful completion also sets
 * the static remoteConfigFetched flag, which makes fetchRemoteConfig skip any later fetch, so the
 * copied values normally stay as first read for the life of the process. Until that first success,
 * the static fields keep whatever values TranslatorUtils starts them with.
 */
package app.startup;

import app.support.AdEventListener;
import app.support.TranslatorUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;

public final class RemoteConfigCallback implements AdEventListener, OnCompleteListener {
    /**
     * All work goes through this activity's remoteConfig and consentHelper fields, read when a
     * method runs rather than captured when this object is built.
     */
    public final BaseActivity activity;

    public RemoteConfigCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initializeAds() {
        try {
            // consentHelper is assigned only in BaseActivity.onCreate's ad branch, and its service
            // is cast to ConsentInformation. A null helper or a service of another type throws, and the empty catch
            // turns that into skipping initialization.
            if (((ConsentInformation) activity.consentHelper.service).canRequestAds()) {
                // BaseActivity.onCreate takes the consent-update path only when canRequestAds was
                // false, and the check above is repeated, so the SDK starts here only if the
                // consent state now allows ads.
                MobileAds.initialize(activity);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Tests only isSuccessful, not the task's Boolean result, so values are copied even when
     * fetchAndActivate found nothing newer to activate. On failure nothing is written and
     * remoteConfigFetched stays false, so the next BaseActivity created fetches again. Nothing in
     * this method is caught, so an exception from a read ends the method and leaves the later
     * fields unwritten.
     */
    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // Set before any value is copied, so a fetch requested from now on is skipped even if
            // a read below throws part way.
            TranslatorUtils.remoteConfigFetched = true;
            // Each getBoolean looks up the activated fetched value first, then the in-app default,
            // and falls back to false, so a key absent from both gives false. For example, if the
            // console holds "true" for Progress_Interstitial_Enable, progressInterstitialEnable
            // becomes true here and stays so until another successful completion rewrites it.
            TranslatorUtils.progressInterstitialEnable = activity.remoteConfig.getBoolean("Progress_Interstitial_Enable");
            activity.remoteConfig.getBoolean("Limit_admob_ad_play_main");
            activity.remoteConfig.getLong("SPLASH_TIMER");
            activity.remoteConfig.getLong("counter_ad");
            // Keys are matched exactly, case included, and the names mix camelCase, snake case and
            // upper snake case; a key spelled differently from the console entry reads as its
            // default rather than failing.
            TranslatorUtils.callWithPosition = activity.remoteConfig.getBoolean("callWithPosition");
            TranslatorUtils.callOpenAdWithPosition = activity.remoteConfig.getBoolean("callOpenAdWithPosition");
            TranslatorUtils.callInterstitialWithPosition = activity.remoteConfig.getBoolean("callInterstitialWithPosition");
            // A listener added without an executor runs on the main thread, so code on that thread
            // never sees these statics between two of the writes in this method.
            TranslatorUtils.openAdEnable = activity.remoteConfig.getBoolean("OPEN_AD_ENABLE");
            TranslatorUtils.interstitialExitFeatureDialogEnable = activity.remoteConfig.getBoolean("INTERSTITIAL_EXIT_FEATURE_DIALOG_ENABLE");
            TranslatorUtils.newNativeLayoutsEnable = activity.remoteConfig.getBoolean("NewNativeLayoutsEnable");
            activity.remoteConfig.getBoolean("interstitial_medium_price_enable");
            activity.remoteConfig.getBoolean("interstitial_camera_enable");
            TranslatorUtils.interstitialSplashEnable = activity.remoteConfig.getBoolean("interstitial_splash_enable");
            activity.remoteConfig.getBoolean("INTERSTITIAL_COUNTER_BASE_ENABLE");
            activity.remoteConfig.getBoolean("NATIVE_LOAD_CALL_EVERY_REQUEST_ENABLE");
            TranslatorUtils.interstitialHighPriceIdSplashEnable = activity.remoteConfig.getBoolean("INTERSTITIAL_HIGH_PRICE_ID_SPLASH_ENABLE");
            TranslatorUtils.openAppAdHighPriceIdSplashEnable = activity.remoteConfig.getBoolean("OPEN_APP_AD_HIGH_PRICE_ID_SPLASH_ENABLE");
            TranslatorUtils.interstitialHighPriceIdAppEnable = activity.remoteConfig.getBoolean("INTERSTITIAL_HIGH_PRICE_ID_APP_ENABLE");
            TranslatorUtils.nativeHighPriceIdAppEnable = activity.remoteConfig.getBoolean("NATIVE_HIGH_PRICE_ID_APP_ENABLE");
            // Values are copied, not bound: changing one of these fields later, or activating new
            // config elsewhere, does not flow back; only another run of this method rewrites them.
            TranslatorUtils.nativeCurveEnable = activity.remoteConfig.getBoolean("NATIVE_CURVE_ENABLE");
            activity.remoteConfig.getBoolean("interstitial_notes_enable");
            TranslatorUtils.interstitialDictionaryEnable = activity.remoteConfig.getBoolean("INTERSTITIAL_DICTIONARY_ENABLE");
            activity.remoteConfig.getBoolean("interstitial_favourites_enable");
            activity.remoteConfig.getBoolean("INTERSTITIAL_BACK_FAVOURITES_ENABLE");
            activity.remoteConfig.getBoolean("interstitial_history_enable");
            activity.remoteConfig.getBoolean("interstitial_setting_enable");
            activity.remoteConfig.getBoolean("interstitial_translator_panel_enable");
            activity.remoteConfig.getBoolean("interstitial_ToDoList_enable");
            activity.remoteConfig.getBoolean("interstitial_translator_btn_enable");
            activity.remoteConfig.getBoolean("interstitial_dic_search_enable");
            activity.remoteConfig.getBoolean("FILE_NATIVE_LARGE");
            // Adding a flag needs a static field in TranslatorUtils and one line in this block; no
            // other code in these files maps keys to fields.
            TranslatorUtils.mainNativeLarge = activity.remoteConfig.getBoolean("MAIN_NATIVE_LARGE");
            TranslatorUtils.fileNativeEnable = activity.remoteConfig.getBoolean("FILE_NATIVE_ENABLE");
            TranslatorUtils.nativeMainPanelEnable = activity.remoteConfig.getBoolean("native_main_panel_enable");
            TranslatorUtils.pronouncePanelNativeEnable = activity.remoteConfig.getBoolean("PRONOUNCE_PANEL_NATIVE_ENABLE");
            TranslatorUtils.communicationPanelNativeEnable = activity.remoteConfig.getBoolean("COMMUNICATION_PANEL_NATIVE_ENABLE");
            TranslatorUtils.nativeConversationEnable = activity.remoteConfig.getBoolean("native_conversation_enable");
            TranslatorUtils.conversationNativeLarge = activity.remoteConfig.getBoolean("CONVERSATION_NATIVE_LARGE");
            TranslatorUtils.nativeHistoryEnable = activity.remoteConfig.getBoolean("native_history_enable");
            TranslatorUtils.nativeDictionaryEnable = activity.remoteConfig.getBoolean("native_dictionary_enable");
            activity.remoteConfig.getBoolean("MAIN_INTERSTITIAL_CALL_ON_CREATE_ENABLE");
            activity.remoteConfig.getBoolean("DICTIONARY_NATIVE_LARGE");
            activity.remoteConfig.getBoolean("native_search_note_enable");
            TranslatorUtils.nativeNoteEnable = activity.remoteConfig.getBoolean("native_note_enable");
            TranslatorUtils.notesEditNativeEnable = activity.remoteConfig.getBoolean("NOTES_EDIT_NATIVE_ENABLE");
            TranslatorUtils.nativeCameraEnable = activity.remoteConfig.getBoolean("native_camera_enable");
            TranslatorUtils.nativeFavEnable = activity.remoteConfig.getBoolean("native_fav_enable");
            TranslatorUtils.localeNativeEnable = activity.remoteConfig.getBoolean("LOCALE_NATIVE_ENABLE");
            TranslatorUtils.onBoardingNativeEnable = activity.remoteConfig.getBoolean("ON_BOARDING_NATIVE_ENABLE");
            TranslatorUtils.langNativeEnable = activity.remoteConfig.getBoolean("LANG_NATIVE_ENABLE");
            TranslatorUtils.langNativeLarge = activity.remoteConfig.getBoolean("LANG_NATIVE_LARGE");
            TranslatorUtils.localeNativeLarge = activity.remoteConfig.getBoolean("LOCALE_NATIVE_LARGE");
            TranslatorUtils.onBoardingNativeLarge = activity.remoteConfig.getBoolean("ON_BOARDING_NATIVE_LARGE");
            TranslatorUtils.pronounceNativeLarge = activity.remoteConfig.getBoolean("PRONOUNCE_NATIVE_LARGE");
            TranslatorUtils.nativeFullScreenEnable = activity.remoteConfig.getBoolean("native_full_screen_enable");
            TranslatorUtils.nativeNoteExpandEnable = activity.remoteConfig.getBoolean("native_note_expand_enable");
            // Only the key string decides which value is read; the order of these lines matters
            // only if a read throws, since the fields after it then keep their old values.
            TranslatorUtils.afterSplashPurchaseEnable = activity.remoteConfig.getBoolean("AFTER_SPLASH_PURCHASE_ENABLE");
            activity.remoteConfig.getBoolean("INTERSTITIAL_FULLSCREEN_ENABLE");
            activity.remoteConfig.getBoolean("INTERSTITIAL_BACK_FULLSCREEN_ENABLE");
            TranslatorUtils.interstitialOnBoardingEnable = activity.remoteConfig.getBoolean("INTERSTITIAL_ON_BOARDING_ENABLE");
            activity.remoteConfig.getBoolean("INTERSTITIAL_BACK_TODOLIST_ENABLE");
            activity.remoteConfig.getBoolean("INTERSTITIAL_PRONOUNCE_ENABLE");
            activity.remoteConfig.getBoolean("INTERSTITIAL_BACK_PRONOUNCE_ENABLE");
            TranslatorUtils.interstitialChatEnable = activity.remoteConfig.getBoolean("INTERSTITIAL_CHAT_ENABLE");
            activity.remoteConfig.getBoolean("INTERSTITIAL_BACK_CONVERSATION_ENABLE");
            TranslatorUtils.interstitialCreateNoteBtnEnable = activity.remoteConfig.getBoolean("INTERSTITIAL_CREATE_NOTE_BTN_ENABLE");
            TranslatorUtils.interstitialAdapterNoteBtnEnable = activity.remoteConfig.getBoolean("INTERSTITIAL_ADAPTER_NOTE_BTN_ENABLE");
            activity.remoteConfig.getBoolean("INTERSTITIAL_BACK_NOTES_ACTIVITY_ENABLE");
            activity.remoteConfig.getBoolean("INTERSTITIAL_LANGUAGE_LOCALE_ENABLE");
            activity.remoteConfig.getBoolean("INTERSTITIAL_BACK_LANGUAGE_LOCALE_ENABLE");
            activity.remoteConfig.getBoolean("INTERSTITIAL_BACK_SETTINGS_ENABLE");
            // A console value of "1", "yes" or "on" also reads as true, since Firebase accepts
            // several spellings of a boolean with case ignored; a string it cannot read as either
            // gives false.
            TranslatorUtils.conversationTopEnable = activity.remoteConfig.getBoolean("CONVERSATION_TOP_ENABLE");
            TranslatorUtils.pronounceTopEnable = activity.remoteConfig.getBoolean("PRONOUNCE_TOP_ENABLE");
            TranslatorUtils.noteNativeTopEnable = activity.remoteConfig.getBoolean("NOTE_NATIVE_TOP_ENABLE");
            TranslatorUtils.languageNativeTopEnable = activity.remoteConfig.getBoolean("LANGUAGE_NATIVE_TOP_ENABLE");
            TranslatorUtils.languageLocaleNativeTopEnable = activity.remoteConfig.getBoolean("LANGUAGE_LOCALE_NATIVE_TOP_ENABLE");
            TranslatorUtils.fullscreenNativeTopEnable = activity.remoteConfig.getBoolean("FULLSCREEN_NATIVE_TOP_ENABLE");
            TranslatorUtils.settingsNativeTopEnable = activity.remoteConfig.getBoolean("SETTINGS_NATIVE_TOP_ENABLE");
            TranslatorUtils.favNativeTopEnable = activity.remoteConfig.getBoolean("FAV_NATIVE_TOP_ENABLE");
            TranslatorUtils.noteExpandNativeTopEnable = activity.remoteConfig.getBoolean("NOTE_EXPAND_NATIVE_TOP_ENABLE");
            TranslatorUtils.languageLocaleCtaTopNativeEnable = activity.remoteConfig.getBoolean("LANGUAGE_LOCALE_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.onBoardingCtaTopNativeEnable = activity.remoteConfig.getBoolean("ON_BOARDING_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.languageAllPriceNativeEnable = activity.remoteConfig.getBoolean("LANGUAGE_ALL_PRICE_NATIVE_ENABLE");
            // A second fetch started before the first one completed can also succeed and run this
            // method again, overwriting every field here with the values it activated.
            TranslatorUtils.afterSplashOnBoardingEnable = activity.remoteConfig.getBoolean("AFTER_SPLASH_ON_BOARDING_ENABLE");
            TranslatorUtils.afterSplashOnBoardingIapScreenEnable = activity.remoteConfig.getBoolean("AFTER_SPLASH_ON_BOARDING_IAP_SCREEN_ENABLE");
            TranslatorUtils.afterLocaleIapScreenEnable = activity.remoteConfig.getBoolean("AFTER_LOCALE_IAP_SCREEN_ENABLE");
            TranslatorUtils.afterSplashLanguageEnable = activity.remoteConfig.getBoolean("AFTER_SPLASH_LANGUAGE_ENABLE");
            TranslatorUtils.fileCtaTopNativeEnable = activity.remoteConfig.getBoolean("FILE_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.mainPanelCtaTopNativeEnable = activity.remoteConfig.getBoolean("MAIN_PANEL_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.pronouncePanelCtaTopNativeEnable = activity.remoteConfig.getBoolean("PRONOUNCE_PANEL_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.languageCtaTopNativeEnable = activity.remoteConfig.getBoolean("LANGUAGE_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.communicationPanelCtaTopNativeEnable = activity.remoteConfig.getBoolean("COMMUNICATION_PANEL_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.favouritesCtaTopNativeEnable = activity.remoteConfig.getBoolean("FAVOURITES_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.notesCtaTopNativeEnable = activity.remoteConfig.getBoolean("NOTES_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.conversationCtaTopNativeEnable = activity.remoteConfig.getBoolean("CONVERSATION_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.noteExpandCtaTopNativeEnable = activity.remoteConfig.getBoolean("NOTE_EXPAND_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.historyCtaTopNativeEnable = activity.remoteConfig.getBoolean("HISTORY_CTA_TOP_NATIVE_ENABLE");
            activity.remoteConfig.getBoolean("SEARCH_NOTE_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.todoCtaTopNativeEnable = activity.remoteConfig.getBoolean("TODO_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.notesEditCtaTopNativeEnable = activity.remoteConfig.getBoolean("NOTES_EDIT_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.fullScreenCtaTopNativeEnable = activity.remoteConfig.getBoolean("FULL_SCREEN_CTA_TOP_NATIVE_ENABLE");
            // No value is checked against another or combined here; each field takes exactly what
            // its own key returned.
            TranslatorUtils.dictionaryCtaTopNativeEnable = activity.remoteConfig.getBoolean("DICTIONARY_CTA_TOP_NATIVE_ENABLE");
        }
    }
}
