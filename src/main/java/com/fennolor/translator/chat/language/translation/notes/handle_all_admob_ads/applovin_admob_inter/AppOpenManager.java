/*
 * Shows an app-open ad each time the whole app returns to the foreground, by registering itself as
 * a process-wide lifecycle observer. On start, and only when the TranslatorUtils flags allow ads
 * and the app is not purchased, it either loads a new ad or shows the cached one. Loading
 * alternates between two pairs of ad ids from string resources, using the static flag useFirstIds.
 * loadAd holds back while an ad is still fresh or another load is in flight. showAd puts up a
 * loading dialog and hands the display to a runnable posted one second later.
 */
package com.fennolor.translator.chat.language.translation.notes.handle_all_admob_ads.applovin_admob_inter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myclasses_wisdom.ApplicationClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.settings.AppSettings;
import app.support.ConsentHelper;
import app.support.TranslatorUtils;
import app.versions.ObjectWrapper;

import java.util.Date;

import runnables.AdRunnable;

import listeners.AdCallback;

import adcallbacks.AppOpenContentCallback;
import adcallbacks.AppOpenLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenManager implements LifecycleObserver, DefaultLifecycleObserver {
    /**
     * Static, so the alternation carries across instances; each rotateAdIdAndLoad call flips it,
     * e.g. false leads to the "1" ids and sets it true.
     */
    public static boolean useFirstIds;
    public final ConsentHelper consentHelper;
    public ObjectWrapper loadingDialog;
    public final ApplicationClass application;
    public AppOpenAd appOpenAd;
    /**
     * Starts true; loadAd sets it false just before it sends a request.
     */
    public boolean isLoadAllowed;
    /**
     * Epoch milliseconds, compared with the current time in isAdAvailable.
     */
    public long loadTime;
    public final AppSettings sharedPrefsHelper;
    /**
     * Both ids start empty and are filled by rotateAdIdAndLoad before it calls loadAd.
     */
    public String adId;
    public String mediumAdId;
    public AppOpenManager(ApplicationClass applicationClass, AppSettings prefsHelper, ConsentHelper check) {
        Intrinsics.checkNotNullParameter(prefsHelper, "sharedPrefsHelper");
        Intrinsics.checkNotNullParameter(check, "checkInternetPermission");
        this.application = applicationClass;
        this.sharedPrefsHelper = prefsHelper;
        this.consentHelper = check;
        this.isLoadAllowed = true;
        this.adId = "";
        this.mediumAdId = "";
        // The process lifecycle makes onStart fire when the app as a whole enters the foreground,
        // not once per activity; if registration throws, the error is printed and no callbacks
        // arrive.
        try {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showAd(final Activity activity, final AdCallback callback) {
        // Any earlier dialog is dismissed first so dialogs do not stack; a failure here is
        // ignored.
        try {
            ObjectWrapper helper = this.loadingDialog;
            if (helper != null) {
                helper.dismissDialog(activity);
            }
        } catch (Exception unused) {

        }

        try {
            this.loadingDialog = new ObjectWrapper(activity);
            this.loadingDialog.showDialog(activity);
        } catch (Exception unused) {
        }

        try {
            // The runnable gets this manager, the activity and the callback and runs on the main
            // looper one second after the dialog appears.
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new AdRunnable(this, activity, callback, 13), 1000);
        } catch (Exception e) {
            // If posting throws, the cached ad is shown at once with a content callback; when
            // there is no ad, nothing is shown.
            AppOpenAd ad = this.appOpenAd;
            if (ad != null) {
                AppOpenContentCallback contentCallback = new AppOpenContentCallback(this, activity, callback);
                ad.setFullScreenContentCallback(contentCallback);
                ad.show(activity);
            }
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    public final void loadAd(String adId, boolean showAfterLoad, boolean isFallback) {
        Intrinsics.checkNotNullParameter(adId, "adId");
        // Loads only when there is no fresh ad, the network is up and no other load is in flight.
        // The flag is cleared before the request so repeated onStart calls cannot start a second
        // load. An ad past its four hours is dropped so that a new one can take its place.
        if (!isAdAvailable()) {
            this.appOpenAd = null;
        }
        if (!isAdAvailable() && this.consentHelper.hasNetworkConnection() && this.appOpenAd == null && this.isLoadAllowed) {
            this.isLoadAllowed = false;
            AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this, showAfterLoad, isFallback);
            AppOpenAd.load(this.application, adId, new AdRequest.Builder().build(), loadCallback);
        }
    }

    // A loaded ad counts as available for four hours.
    public final boolean isAdAvailable() {
        // 14400000 = 4 × 60 × 60 × 1000 ms; an ad loaded at time t still counts at t + 3h59m but
        // no longer at t + 4h.
        if (this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000) {
            return true;
        }
        return false;
    }

    public final void rotateAdIdAndLoad() {
        if (!useFirstIds) {
            useFirstIds = true;
            String newAdId = this.application.getString(R.string.open_ad_id1);
            Intrinsics.checkNotNullExpressionValue(newAdId, "getString(...)");
            this.adId = newAdId;
            String newMediumAdId = this.application.getString(R.string.medium_open_ad_id1);
            Intrinsics.checkNotNullExpressionValue(newMediumAdId, "getString(...)");
            this.mediumAdId = newMediumAdId;
        } else {
            useFirstIds = false;
            String newAdId = this.application.getString(R.string.open_ad_id);
            Intrinsics.checkNotNullExpressionValue(newAdId, "getString(...)");
            this.adId = newAdId;
            String newMediumAdId = this.application.getString(R.string.medium_open_ad_id);
            Intrinsics.checkNotNullExpressionValue(newMediumAdId, "getString(...)");
            this.mediumAdId = newMediumAdId;
        }
        // Asks for an ad that is shown after it loads; loadAd still skips the request if a fresh
        // ad exists or a load is in flight.
        loadAd(this.adId, true, false);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        ApplicationClass appContext = this.application;
        // Any exception during the foreground check is swallowed, so returning to the app never
        // fails because of an ad.
        try {
            TranslatorUtils.activityPaused = false;
            if (TranslatorUtils.openAdEnable) {
                Activity activity = appContext.currentActivity;
                if (activity != null) {

                    // Skipped when the app is purchased, ads are not allowed or an ad is already
                    // showing.
                    if (!AppSettings.isAppPurchased() && TranslatorUtils.adAllowed && !TranslatorUtils.adShowing) {
                        // callOpenAdWithPosition forces the load path even when a cached ad
                        // exists; in that case loadAd finds a fresh ad and requests nothing, so
                        // nothing is shown on this start.
                        if (TranslatorUtils.callOpenAdWithPosition || !isAdAvailable()) {
                            rotateAdIdAndLoad();
                            return;
                        }
                        if (TranslatorUtils.activityPaused) {
                            return;
                        }
                        showAd(activity, new AdCallback(7, this));
                    }
                }
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
