package app.startup;

import app.support2.AdEventListener;
import app.support2.TranslatorUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;

/**
 * Serves one BaseActivity in two roles. As the completion listener of the remote config fetch, it
 * copies the fetched values into static TranslatorUtils fields. As an AdEventListener, it starts
 * the Mobile Ads SDK once consent permits. Holding the activity keeps it reachable for as long as
 * this listener is held.
 */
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
        BaseActivity baseActivity = this.activity;
        try {
            // consentHelper is assigned only in BaseActivity.onCreate's ad branch, and its service
            // is cast to ConsentInformation. A null helper or a service of another type throws, and the empty catch
            // turns that into skipping initialization.
            if (((ConsentInformation) baseActivity.consentHelper.service).canRequestAds()) {
                MobileAds.initialize(baseActivity);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onComplete(Task task) {
        BaseActivity baseActivity = this.activity;
        if (task.isSuccessful()) {
            // Set only here, on success. fetchRemoteConfig stops fetching once this is true, so a
            // failed fetch is tried again on its next call. The flag is raised before the values
            // below are copied.
            TranslatorUtils.remoteConfigFetched = true;
            // Each key string is passed exactly as written, and the names mix upper and lower
            // case. Renaming a key here or in the remote parameters breaks the pairing for that
            // field.
            TranslatorUtils.progressInterstitialEnable = baseActivity.remoteConfig.getBoolean("Progress_Interstitial_Enable");
            baseActivity.remoteConfig.getBoolean("Limit_admob_ad_play_main");
            baseActivity.remoteConfig.getLong("SPLASH_TIMER");
            baseActivity.remoteConfig.getLong("counter_ad");
            TranslatorUtils.callWithPosition = baseActivity.remoteConfig.getBoolean("callWithPosition");
            TranslatorUtils.callOpenAdWithPosition = baseActivity.remoteConfig.getBoolean("callOpenAdWithPosition");
            TranslatorUtils.callInterstitialWithPosition = baseActivity.remoteConfig.getBoolean("callInterstitialWithPosition");
            // These are shared static fields, so screens that read them see the new values from
            // here on. This method sends no notification of the change; screens already showing
            // keep whatever they read earlier.
            TranslatorUtils.openAdEnable = baseActivity.remoteConfig.getBoolean("OPEN_AD_ENABLE");
            TranslatorUtils.interstitialExitFeatureDialogEnable = baseActivity.remoteConfig.getBoolean("INTERSTITIAL_EXIT_FEATURE_DIALOG_ENABLE");
            TranslatorUtils.newNativeLayoutsEnable = baseActivity.remoteConfig.getBoolean("NewNativeLayoutsEnable");
            baseActivity.remoteConfig.getBoolean("interstitial_medium_price_enable");
            baseActivity.remoteConfig.getBoolean("interstitial_camera_enable");
            TranslatorUtils.interstitialSplashEnable = baseActivity.remoteConfig.getBoolean("interstitial_splash_enable");
            baseActivity.remoteConfig.getBoolean("INTERSTITIAL_COUNTER_BASE_ENABLE");
            baseActivity.remoteConfig.getBoolean("NATIVE_LOAD_CALL_EVERY_REQUEST_ENABLE");
            TranslatorUtils.interstitialHighPriceIdSplashEnable = baseActivity.remoteConfig.getBoolean("INTERSTITIAL_HIGH_PRICE_ID_SPLASH_ENABLE");
            TranslatorUtils.openAppAdHighPriceIdSplashEnable = baseActivity.remoteConfig.getBoolean("OPEN_APP_AD_HIGH_PRICE_ID_SPLASH_ENABLE");
            TranslatorUtils.interstitialHighPriceIdAppEnable = baseActivity.remoteConfig.getBoolean("INTERSTITIAL_HIGH_PRICE_ID_APP_ENABLE");
            TranslatorUtils.nativeHighPriceIdAppEnable = baseActivity.remoteConfig.getBoolean("NATIVE_HIGH_PRICE_ID_APP_ENABLE");
            TranslatorUtils.nativeCurveEnable = baseActivity.remoteConfig.getBoolean("NATIVE_CURVE_ENABLE");
            baseActivity.remoteConfig.getBoolean("interstitial_notes_enable");
            TranslatorUtils.interstitialDictionaryEnable = baseActivity.remoteConfig.getBoolean("INTERSTITIAL_DICTIONARY_ENABLE");
            baseActivity.remoteConfig.getBoolean("interstitial_favourites_enable");
            baseActivity.remoteConfig.getBoolean("INTERSTITIAL_BACK_FAVOURITES_ENABLE");
            baseActivity.remoteConfig.getBoolean("interstitial_history_enable");
            baseActivity.remoteConfig.getBoolean("interstitial_setting_enable");
            baseActivity.remoteConfig.getBoolean("interstitial_translator_panel_enable");
            baseActivity.remoteConfig.getBoolean("interstitial_ToDoList_enable");
            baseActivity.remoteConfig.getBoolean("interstitial_translator_btn_enable");
            baseActivity.remoteConfig.getBoolean("interstitial_dic_search_enable");
            baseActivity.remoteConfig.getBoolean("FILE_NATIVE_LARGE");
            TranslatorUtils.mainNativeLarge = baseActivity.remoteConfig.getBoolean("MAIN_NATIVE_LARGE");
            TranslatorUtils.fileNativeEnable = baseActivity.remoteConfig.getBoolean("FILE_NATIVE_ENABLE");
            TranslatorUtils.nativeMainPanelEnable = baseActivity.remoteConfig.getBoolean("native_main_panel_enable");
            TranslatorUtils.pronouncePanelNativeEnable = baseActivity.remoteConfig.getBoolean("PRONOUNCE_PANEL_NATIVE_ENABLE");
            TranslatorUtils.communicationPanelNativeEnable = baseActivity.remoteConfig.getBoolean("COMMUNICATION_PANEL_NATIVE_ENABLE");
            TranslatorUtils.nativeConversationEnable = baseActivity.remoteConfig.getBoolean("native_conversation_enable");
            TranslatorUtils.conversationNativeLarge = baseActivity.remoteConfig.getBoolean("CONVERSATION_NATIVE_LARGE");
            TranslatorUtils.nativeHistoryEnable = baseActivity.remoteConfig.getBoolean("native_history_enable");
            TranslatorUtils.nativeDictionaryEnable = baseActivity.remoteConfig.getBoolean("native_dictionary_enable");
            baseActivity.remoteConfig.getBoolean("MAIN_INTERSTITIAL_CALL_ON_CREATE_ENABLE");
            baseActivity.remoteConfig.getBoolean("DICTIONARY_NATIVE_LARGE");
            baseActivity.remoteConfig.getBoolean("native_search_note_enable");
            TranslatorUtils.nativeNoteEnable = baseActivity.remoteConfig.getBoolean("native_note_enable");
            TranslatorUtils.notesEditNativeEnable = baseActivity.remoteConfig.getBoolean("NOTES_EDIT_NATIVE_ENABLE");
            TranslatorUtils.nativeCameraEnable = baseActivity.remoteConfig.getBoolean("native_camera_enable");
            TranslatorUtils.nativeFavEnable = baseActivity.remoteConfig.getBoolean("native_fav_enable");
            TranslatorUtils.localeNativeEnable = baseActivity.remoteConfig.getBoolean("LOCALE_NATIVE_ENABLE");
            TranslatorUtils.onBoardingNativeEnable = baseActivity.remoteConfig.getBoolean("ON_BOARDING_NATIVE_ENABLE");
            TranslatorUtils.langNativeEnable = baseActivity.remoteConfig.getBoolean("LANG_NATIVE_ENABLE");
            TranslatorUtils.langNativeLarge = baseActivity.remoteConfig.getBoolean("LANG_NATIVE_LARGE");
            TranslatorUtils.localeNativeLarge = baseActivity.remoteConfig.getBoolean("LOCALE_NATIVE_LARGE");
            TranslatorUtils.onBoardingNativeLarge = baseActivity.remoteConfig.getBoolean("ON_BOARDING_NATIVE_LARGE");
            TranslatorUtils.pronounceNativeLarge = baseActivity.remoteConfig.getBoolean("PRONOUNCE_NATIVE_LARGE");
            TranslatorUtils.nativeFullScreenEnable = baseActivity.remoteConfig.getBoolean("native_full_screen_enable");
            TranslatorUtils.nativeNoteExpandEnable = baseActivity.remoteConfig.getBoolean("native_note_expand_enable");
            TranslatorUtils.afterSplashPurchaseEnable = baseActivity.remoteConfig.getBoolean("AFTER_SPLASH_PURCHASE_ENABLE");
            baseActivity.remoteConfig.getBoolean("INTERSTITIAL_FULLSCREEN_ENABLE");
            baseActivity.remoteConfig.getBoolean("INTERSTITIAL_BACK_FULLSCREEN_ENABLE");
            TranslatorUtils.interstitialOnBoardingEnable = baseActivity.remoteConfig.getBoolean("INTERSTITIAL_ON_BOARDING_ENABLE");
            baseActivity.remoteConfig.getBoolean("INTERSTITIAL_BACK_TODOLIST_ENABLE");
            baseActivity.remoteConfig.getBoolean("INTERSTITIAL_PRONOUNCE_ENABLE");
            baseActivity.remoteConfig.getBoolean("INTERSTITIAL_BACK_PRONOUNCE_ENABLE");
            TranslatorUtils.interstitialChatEnable = baseActivity.remoteConfig.getBoolean("INTERSTITIAL_CHAT_ENABLE");
            baseActivity.remoteConfig.getBoolean("INTERSTITIAL_BACK_CONVERSATION_ENABLE");
            TranslatorUtils.interstitialCreateNoteBtnEnable = baseActivity.remoteConfig.getBoolean("INTERSTITIAL_CREATE_NOTE_BTN_ENABLE");
            TranslatorUtils.interstitialAdapterNoteBtnEnable = baseActivity.remoteConfig.getBoolean("INTERSTITIAL_ADAPTER_NOTE_BTN_ENABLE");
            baseActivity.remoteConfig.getBoolean("INTERSTITIAL_BACK_NOTES_ACTIVITY_ENABLE");
            baseActivity.remoteConfig.getBoolean("INTERSTITIAL_LANGUAGE_LOCALE_ENABLE");
            baseActivity.remoteConfig.getBoolean("INTERSTITIAL_BACK_LANGUAGE_LOCALE_ENABLE");
            baseActivity.remoteConfig.getBoolean("INTERSTITIAL_BACK_SETTINGS_ENABLE");
            // TOP and CTA_TOP keys are separate parameters feeding separate fields. Setting one
            // does not set the other.
            TranslatorUtils.conversationTopEnable = baseActivity.remoteConfig.getBoolean("CONVERSATION_TOP_ENABLE");
            TranslatorUtils.pronounceTopEnable = baseActivity.remoteConfig.getBoolean("PRONOUNCE_TOP_ENABLE");
            TranslatorUtils.noteNativeTopEnable = baseActivity.remoteConfig.getBoolean("NOTE_NATIVE_TOP_ENABLE");
            TranslatorUtils.languageNativeTopEnable = baseActivity.remoteConfig.getBoolean("LANGUAGE_NATIVE_TOP_ENABLE");
            TranslatorUtils.languageLocaleNativeTopEnable = baseActivity.remoteConfig.getBoolean("LANGUAGE_LOCALE_NATIVE_TOP_ENABLE");
            TranslatorUtils.fullscreenNativeTopEnable = baseActivity.remoteConfig.getBoolean("FULLSCREEN_NATIVE_TOP_ENABLE");
            TranslatorUtils.settingsNativeTopEnable = baseActivity.remoteConfig.getBoolean("SETTINGS_NATIVE_TOP_ENABLE");
            TranslatorUtils.favNativeTopEnable = baseActivity.remoteConfig.getBoolean("FAV_NATIVE_TOP_ENABLE");
            TranslatorUtils.noteExpandNativeTopEnable = baseActivity.remoteConfig.getBoolean("NOTE_EXPAND_NATIVE_TOP_ENABLE");
            TranslatorUtils.languageLocaleCtaTopNativeEnable = baseActivity.remoteConfig.getBoolean("LANGUAGE_LOCALE_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.onBoardingCtaTopNativeEnable = baseActivity.remoteConfig.getBoolean("ON_BOARDING_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.languageAllPriceNativeEnable = baseActivity.remoteConfig.getBoolean("LANGUAGE_ALL_PRICE_NATIVE_ENABLE");
            // The AFTER_* values change only in this callback. Code that reads them before a fetch
            // succeeds sees whatever TranslatorUtils held before.
            TranslatorUtils.afterSplashOnBoardingEnable = baseActivity.remoteConfig.getBoolean("AFTER_SPLASH_ON_BOARDING_ENABLE");
            TranslatorUtils.afterSplashOnBoardingIapScreenEnable = baseActivity.remoteConfig.getBoolean("AFTER_SPLASH_ON_BOARDING_IAP_SCREEN_ENABLE");
            TranslatorUtils.afterLocaleIapScreenEnable = baseActivity.remoteConfig.getBoolean("AFTER_LOCALE_IAP_SCREEN_ENABLE");
            TranslatorUtils.afterSplashLanguageEnable = baseActivity.remoteConfig.getBoolean("AFTER_SPLASH_LANGUAGE_ENABLE");
            TranslatorUtils.fileCtaTopNativeEnable = baseActivity.remoteConfig.getBoolean("FILE_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.mainPanelCtaTopNativeEnable = baseActivity.remoteConfig.getBoolean("MAIN_PANEL_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.pronouncePanelCtaTopNativeEnable = baseActivity.remoteConfig.getBoolean("PRONOUNCE_PANEL_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.languageCtaTopNativeEnable = baseActivity.remoteConfig.getBoolean("LANGUAGE_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.communicationPanelCtaTopNativeEnable = baseActivity.remoteConfig.getBoolean("COMMUNICATION_PANEL_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.favouritesCtaTopNativeEnable = baseActivity.remoteConfig.getBoolean("FAVOURITES_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.notesCtaTopNativeEnable = baseActivity.remoteConfig.getBoolean("NOTES_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.conversationCtaTopNativeEnable = baseActivity.remoteConfig.getBoolean("CONVERSATION_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.noteExpandCtaTopNativeEnable = baseActivity.remoteConfig.getBoolean("NOTE_EXPAND_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.historyCtaTopNativeEnable = baseActivity.remoteConfig.getBoolean("HISTORY_CTA_TOP_NATIVE_ENABLE");
            baseActivity.remoteConfig.getBoolean("SEARCH_NOTE_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.todoCtaTopNativeEnable = baseActivity.remoteConfig.getBoolean("TODO_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.notesEditCtaTopNativeEnable = baseActivity.remoteConfig.getBoolean("NOTES_EDIT_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.fullScreenCtaTopNativeEnable = baseActivity.remoteConfig.getBoolean("FULL_SCREEN_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.dictionaryCtaTopNativeEnable = baseActivity.remoteConfig.getBoolean("DICTIONARY_CTA_TOP_NATIVE_ENABLE");
        }
    }
}
