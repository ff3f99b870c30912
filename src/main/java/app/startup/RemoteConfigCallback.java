package app.startup;

import app.support2.AdEventListener;
import app.support2.TranslatorUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Serves one BaseActivity in two roles. As the completion listener of the remote config fetch, it
 * copies the fetched values into static TranslatorUtils fields. As an AdEventListener, it starts
 * the Mobile Ads SDK once consent permits. Holding the activity keeps it reachable for as long as
 * this listener is held.
 */
public final class RemoteConfigCallback implements AdEventListener, OnCompleteListener {
    /**
     * All work goes through this activity's remoteConfig and consentForm fields, read when a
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
            // consentForm is assigned only in BaseActivity.onCreate's ad branch, and its service
            // is cast to zzj. A null form or a service of another type throws, and the empty catch
            // turns that into skipping initialization.
            if (((zzj) baseActivity.consentForm.service).canRequestAds()) {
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
            TranslatorUtils.progressInterstitialEnable = baseActivity.remoteConfig.c("Progress_Interstitial_Enable");
            baseActivity.remoteConfig.c("Limit_admob_ad_play_main");
            baseActivity.remoteConfig.e("SPLASH_TIMER");
            baseActivity.remoteConfig.e("counter_ad");
            TranslatorUtils.callWithPosition = baseActivity.remoteConfig.c("callWithPosition");
            TranslatorUtils.callOpenAdWithPosition = baseActivity.remoteConfig.c("callOpenAdWithPosition");
            TranslatorUtils.callInterstitialWithPosition = baseActivity.remoteConfig.c("callInterstitialWithPosition");
            // These are shared static fields, so screens that read them see the new values from
            // here on. This method sends no notification of the change; screens already showing
            // keep whatever they read earlier.
            TranslatorUtils.openAdEnable = baseActivity.remoteConfig.c("OPEN_AD_ENABLE");
            TranslatorUtils.interstitialExitFeatureDialogEnable = baseActivity.remoteConfig.c("INTERSTITIAL_EXIT_FEATURE_DIALOG_ENABLE");
            TranslatorUtils.newNativeLayoutsEnable = baseActivity.remoteConfig.c("NewNativeLayoutsEnable");
            baseActivity.remoteConfig.c("interstitial_medium_price_enable");
            baseActivity.remoteConfig.c("interstitial_camera_enable");
            TranslatorUtils.interstitialSplashEnable = baseActivity.remoteConfig.c("interstitial_splash_enable");
            baseActivity.remoteConfig.c("INTERSTITIAL_COUNTER_BASE_ENABLE");
            baseActivity.remoteConfig.c("NATIVE_LOAD_CALL_EVERY_REQUEST_ENABLE");
            TranslatorUtils.interstitialHighPriceIdSplashEnable = baseActivity.remoteConfig.c("INTERSTITIAL_HIGH_PRICE_ID_SPLASH_ENABLE");
            TranslatorUtils.openAppAdHighPriceIdSplashEnable = baseActivity.remoteConfig.c("OPEN_APP_AD_HIGH_PRICE_ID_SPLASH_ENABLE");
            TranslatorUtils.interstitialHighPriceIdAppEnable = baseActivity.remoteConfig.c("INTERSTITIAL_HIGH_PRICE_ID_APP_ENABLE");
            TranslatorUtils.nativeHighPriceIdAppEnable = baseActivity.remoteConfig.c("NATIVE_HIGH_PRICE_ID_APP_ENABLE");
            TranslatorUtils.nativeCurveEnable = baseActivity.remoteConfig.c("NATIVE_CURVE_ENABLE");
            baseActivity.remoteConfig.c("interstitial_notes_enable");
            TranslatorUtils.interstitialDictionaryEnable = baseActivity.remoteConfig.c("INTERSTITIAL_DICTIONARY_ENABLE");
            baseActivity.remoteConfig.c("interstitial_favourites_enable");
            baseActivity.remoteConfig.c("INTERSTITIAL_BACK_FAVOURITES_ENABLE");
            baseActivity.remoteConfig.c("interstitial_history_enable");
            baseActivity.remoteConfig.c("interstitial_setting_enable");
            baseActivity.remoteConfig.c("interstitial_translator_panel_enable");
            baseActivity.remoteConfig.c("interstitial_ToDoList_enable");
            baseActivity.remoteConfig.c("interstitial_translator_btn_enable");
            baseActivity.remoteConfig.c("interstitial_dic_search_enable");
            baseActivity.remoteConfig.c("FILE_NATIVE_LARGE");
            TranslatorUtils.mainNativeLarge = baseActivity.remoteConfig.c("MAIN_NATIVE_LARGE");
            TranslatorUtils.fileNativeEnable = baseActivity.remoteConfig.c("FILE_NATIVE_ENABLE");
            TranslatorUtils.nativeMainPanelEnable = baseActivity.remoteConfig.c("native_main_panel_enable");
            TranslatorUtils.pronouncePanelNativeEnable = baseActivity.remoteConfig.c("PRONOUNCE_PANEL_NATIVE_ENABLE");
            TranslatorUtils.communicationPanelNativeEnable = baseActivity.remoteConfig.c("COMMUNICATION_PANEL_NATIVE_ENABLE");
            TranslatorUtils.nativeConversationEnable = baseActivity.remoteConfig.c("native_conversation_enable");
            TranslatorUtils.conversationNativeLarge = baseActivity.remoteConfig.c("CONVERSATION_NATIVE_LARGE");
            TranslatorUtils.nativeHistoryEnable = baseActivity.remoteConfig.c("native_history_enable");
            TranslatorUtils.nativeDictionaryEnable = baseActivity.remoteConfig.c("native_dictionary_enable");
            baseActivity.remoteConfig.c("MAIN_INTERSTITIAL_CALL_ON_CREATE_ENABLE");
            baseActivity.remoteConfig.c("DICTIONARY_NATIVE_LARGE");
            baseActivity.remoteConfig.c("native_search_note_enable");
            TranslatorUtils.nativeNoteEnable = baseActivity.remoteConfig.c("native_note_enable");
            TranslatorUtils.notesEditNativeEnable = baseActivity.remoteConfig.c("NOTES_EDIT_NATIVE_ENABLE");
            TranslatorUtils.nativeCameraEnable = baseActivity.remoteConfig.c("native_camera_enable");
            TranslatorUtils.nativeFavEnable = baseActivity.remoteConfig.c("native_fav_enable");
            TranslatorUtils.localeNativeEnable = baseActivity.remoteConfig.c("LOCALE_NATIVE_ENABLE");
            TranslatorUtils.onBoardingNativeEnable = baseActivity.remoteConfig.c("ON_BOARDING_NATIVE_ENABLE");
            TranslatorUtils.langNativeEnable = baseActivity.remoteConfig.c("LANG_NATIVE_ENABLE");
            TranslatorUtils.langNativeLarge = baseActivity.remoteConfig.c("LANG_NATIVE_LARGE");
            TranslatorUtils.localeNativeLarge = baseActivity.remoteConfig.c("LOCALE_NATIVE_LARGE");
            TranslatorUtils.onBoardingNativeLarge = baseActivity.remoteConfig.c("ON_BOARDING_NATIVE_LARGE");
            TranslatorUtils.pronounceNativeLarge = baseActivity.remoteConfig.c("PRONOUNCE_NATIVE_LARGE");
            TranslatorUtils.nativeFullScreenEnable = baseActivity.remoteConfig.c("native_full_screen_enable");
            TranslatorUtils.nativeNoteExpandEnable = baseActivity.remoteConfig.c("native_note_expand_enable");
            TranslatorUtils.afterSplashPurchaseEnable = baseActivity.remoteConfig.c("AFTER_SPLASH_PURCHASE_ENABLE");
            baseActivity.remoteConfig.c("INTERSTITIAL_FULLSCREEN_ENABLE");
            baseActivity.remoteConfig.c("INTERSTITIAL_BACK_FULLSCREEN_ENABLE");
            TranslatorUtils.interstitialOnBoardingEnable = baseActivity.remoteConfig.c("INTERSTITIAL_ON_BOARDING_ENABLE");
            baseActivity.remoteConfig.c("INTERSTITIAL_BACK_TODOLIST_ENABLE");
            baseActivity.remoteConfig.c("INTERSTITIAL_PRONOUNCE_ENABLE");
            baseActivity.remoteConfig.c("INTERSTITIAL_BACK_PRONOUNCE_ENABLE");
            TranslatorUtils.interstitialChatEnable = baseActivity.remoteConfig.c("INTERSTITIAL_CHAT_ENABLE");
            baseActivity.remoteConfig.c("INTERSTITIAL_BACK_CONVERSATION_ENABLE");
            TranslatorUtils.interstitialCreateNoteBtnEnable = baseActivity.remoteConfig.c("INTERSTITIAL_CREATE_NOTE_BTN_ENABLE");
            TranslatorUtils.interstitialAdapterNoteBtnEnable = baseActivity.remoteConfig.c("INTERSTITIAL_ADAPTER_NOTE_BTN_ENABLE");
            baseActivity.remoteConfig.c("INTERSTITIAL_BACK_NOTES_ACTIVITY_ENABLE");
            baseActivity.remoteConfig.c("INTERSTITIAL_LANGUAGE_LOCALE_ENABLE");
            baseActivity.remoteConfig.c("INTERSTITIAL_BACK_LANGUAGE_LOCALE_ENABLE");
            baseActivity.remoteConfig.c("INTERSTITIAL_BACK_SETTINGS_ENABLE");
            // TOP and CTA_TOP keys are separate parameters feeding separate fields. Setting one
            // does not set the other.
            TranslatorUtils.conversationTopEnable = baseActivity.remoteConfig.c("CONVERSATION_TOP_ENABLE");
            TranslatorUtils.pronounceTopEnable = baseActivity.remoteConfig.c("PRONOUNCE_TOP_ENABLE");
            TranslatorUtils.noteNativeTopEnable = baseActivity.remoteConfig.c("NOTE_NATIVE_TOP_ENABLE");
            TranslatorUtils.languageNativeTopEnable = baseActivity.remoteConfig.c("LANGUAGE_NATIVE_TOP_ENABLE");
            TranslatorUtils.languageLocaleNativeTopEnable = baseActivity.remoteConfig.c("LANGUAGE_LOCALE_NATIVE_TOP_ENABLE");
            TranslatorUtils.fullscreenNativeTopEnable = baseActivity.remoteConfig.c("FULLSCREEN_NATIVE_TOP_ENABLE");
            TranslatorUtils.settingsNativeTopEnable = baseActivity.remoteConfig.c("SETTINGS_NATIVE_TOP_ENABLE");
            TranslatorUtils.favNativeTopEnable = baseActivity.remoteConfig.c("FAV_NATIVE_TOP_ENABLE");
            TranslatorUtils.noteExpandNativeTopEnable = baseActivity.remoteConfig.c("NOTE_EXPAND_NATIVE_TOP_ENABLE");
            TranslatorUtils.languageLocaleCtaTopNativeEnable = baseActivity.remoteConfig.c("LANGUAGE_LOCALE_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.onBoardingCtaTopNativeEnable = baseActivity.remoteConfig.c("ON_BOARDING_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.languageAllPriceNativeEnable = baseActivity.remoteConfig.c("LANGUAGE_ALL_PRICE_NATIVE_ENABLE");
            // The AFTER_* values change only in this callback. Code that reads them before a fetch
            // succeeds sees whatever TranslatorUtils held before.
            TranslatorUtils.afterSplashOnBoardingEnable = baseActivity.remoteConfig.c("AFTER_SPLASH_ON_BOARDING_ENABLE");
            TranslatorUtils.afterSplashOnBoardingIapScreenEnable = baseActivity.remoteConfig.c("AFTER_SPLASH_ON_BOARDING_IAP_SCREEN_ENABLE");
            TranslatorUtils.afterLocaleIapScreenEnable = baseActivity.remoteConfig.c("AFTER_LOCALE_IAP_SCREEN_ENABLE");
            TranslatorUtils.afterSplashLanguageEnable = baseActivity.remoteConfig.c("AFTER_SPLASH_LANGUAGE_ENABLE");
            TranslatorUtils.fileCtaTopNativeEnable = baseActivity.remoteConfig.c("FILE_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.mainPanelCtaTopNativeEnable = baseActivity.remoteConfig.c("MAIN_PANEL_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.pronouncePanelCtaTopNativeEnable = baseActivity.remoteConfig.c("PRONOUNCE_PANEL_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.languageCtaTopNativeEnable = baseActivity.remoteConfig.c("LANGUAGE_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.communicationPanelCtaTopNativeEnable = baseActivity.remoteConfig.c("COMMUNICATION_PANEL_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.favouritesCtaTopNativeEnable = baseActivity.remoteConfig.c("FAVOURITES_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.notesCtaTopNativeEnable = baseActivity.remoteConfig.c("NOTES_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.conversationCtaTopNativeEnable = baseActivity.remoteConfig.c("CONVERSATION_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.noteExpandCtaTopNativeEnable = baseActivity.remoteConfig.c("NOTE_EXPAND_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.historyCtaTopNativeEnable = baseActivity.remoteConfig.c("HISTORY_CTA_TOP_NATIVE_ENABLE");
            baseActivity.remoteConfig.c("SEARCH_NOTE_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.todoCtaTopNativeEnable = baseActivity.remoteConfig.c("TODO_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.notesEditCtaTopNativeEnable = baseActivity.remoteConfig.c("NOTES_EDIT_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.fullScreenCtaTopNativeEnable = baseActivity.remoteConfig.c("FULL_SCREEN_CTA_TOP_NATIVE_ENABLE");
            TranslatorUtils.dictionaryCtaTopNativeEnable = baseActivity.remoteConfig.c("DICTIONARY_CTA_TOP_NATIVE_ENABLE");
        }
    }
}
