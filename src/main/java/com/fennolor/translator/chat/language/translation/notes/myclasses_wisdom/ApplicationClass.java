/*
 * Sets up process-wide state: the saved language is applied to the base context before anything
 * else, and onCreate fills TranslatorUtils with dictionary URL templates and parallel language
 * tables. initServices starts Firebase, subscribes to two messaging topics and turns on
 * Crashlytics collection. Once initServices has registered this object for lifecycle callbacks, it
 * tracks the current activity and keeps TranslatorUtils.activityPaused and adAllowed in step. Ads
 * are blocked while the splash, purchase or ad screen is showing.
 */
package com.fennolor.translator.chat.language.translation.notes.myclasses_wisdom;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySplashWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PurchaseScreenActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;

import app.support.TranslatorUtils;

public class ApplicationClass extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate to the running application object and read through getInstance.
     */
    public static ApplicationClass instance;
    /**
     * Activity most recently started or resumed; it is cleared only when that same activity is
     * destroyed.
     */
    public Activity currentActivity;
    /**
     * Becomes true on the first initServices call and is never reset, so later calls do nothing
     * even if the first one threw partway.
     */
    public boolean firebaseInitializeInProcess = false;
    public boolean isInForeground = false;


    /**
     * Once onCreate has run, this returns the object stored there.
     */
    public static ApplicationClass getInstance() {
        if (instance == null)
            instance = new ApplicationClass();
        return instance;
    }


    public final void attachSuperContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public final void attachBaseContext(Context context) {
        if (context != null) {
            // The language tag is read from the default shared-preferences file (package name plus
            // _preferences), falling back to the device's current language, and the context
            // returned by updateAppLocale is the one attached.
            context = TranslatorUtils.updateAppLocale(context, context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).getString("Locale.Helper.Selected.Language",
                    Locale.getDefault().getLanguage()));
        }
        attachSuperContext(context);
    }


    public final void initServices() {
        try {
            if (!this.firebaseInitializeInProcess) {
                this.firebaseInitializeInProcess = true;
                try {
                    // Lifecycle tracking starts only from this call, so activities shown before
                    // initServices runs are not recorded.
                    registerActivityLifecycleCallbacks(this);
                } catch (Exception ignore) {
                }
                // Firebase has to be initialized before the messaging and Crashlytics instances
                // are requested.
                FirebaseApp.initializeApp(this);
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                messaging.subscribeToTopic(getPackageName());
                FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.rate_topic));
                FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                if (crashReporter == null) {
                    // This exception is swallowed by the outer catch, so a missing Crashlytics
                    // component leaves collection unchanged.
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashReporter.setCrashlyticsCollectionEnabled(true);
            }
        } catch (java.lang.Exception ignore) {
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Destroying the current activity clears it and re-enables ads; destroying one behind
        // another that is still shown changes nothing.
        if (activity != this.currentActivity) {
            return;
        }
        this.currentActivity = null;
        TranslatorUtils.activityPaused = false;
        TranslatorUtils.adAllowed = true;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Only the paused flag changes; currentActivity stays set until another activity starts or
        // resumes or this one is destroyed.
        TranslatorUtils.activityPaused = true;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        TranslatorUtils.activityPaused = false;
        this.currentActivity = activity;
        // Ads are allowed on every screen except the splash, purchase and ad activities; for
        // example, resuming PurchaseScreenActivity sets adAllowed to false.
        TranslatorUtils.adAllowed = !(activity instanceof MySplashWisdom) && !(activity instanceof PurchaseScreenActivity) && !(activity instanceof AdActivity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
        TranslatorUtils.activityPaused = false;
        TranslatorUtils.adAllowed = !(activity instanceof MySplashWisdom) && !(activity instanceof PurchaseScreenActivity) && !(activity instanceof AdActivity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        TranslatorUtils.initLanguages();
        String dictionaryServer = System.getProperty("translator.server", "https://api.dictionaryapi.dev");
        // Both templates take two %s arguments filled in by the caller, and the server part can be
        // replaced through the translator.server system property.
        TranslatorUtils.dictionaryApiUrl = dictionaryServer + "/api/v2/entries/%s/%s";
        TranslatorUtils.dictionaryFallbackUrl = dictionaryServer + "/api/v1/entries/%s/%s";
        // The next four arrays are parallel, with 13 entries each, and index i means the same
        // language in all of them; for example, index 2 is Chinese, speech tag cmn-Hans-CN, the
        // China flag and code zh-CN.
        TranslatorUtils.dictionaryLanguageNames = new String[]{"Arabic","Brazilian Portuguese","Chinese","English","French","German","Hindi",
                "Italian","Japanese","Korean","Russian","Spanish","Turkish"};
        TranslatorUtils.dictionarySpeechTags = new String[]{"ar-SA","pt-BR","cmn-Hans-CN","en-US","fr-FR","de-DE","hi-IN",
                "it-IT","ja-JP","ko-KR","ru-RU","es-ES","tr-TR"};
        TranslatorUtils.dictionaryLanguageFlags = new int[]{R.drawable.ic_saudi_arabia_proper, R.drawable.portugalflag_img, R.drawable.ic_china_flag_proper, R.drawable.uk_flag_proper, R.drawable.flagfrance_img, R.drawable.ic_germany_flag_proper, R.drawable.india_flag_img,
                R.drawable.italyflag_img, R.drawable.ic_japan_flag_proper, R.drawable.skorea_img, R.drawable.ruflag_ss, R.drawable.ic_spain_flag_proper, R.drawable.ic_turkey_flag_proper};
        TranslatorUtils.dictionaryLanguageCodes = new String[]{"ar","pt-BR","zh-CN","en","fr","de","hi","it","ja","ko","ru","es","tr"};
    }
}
