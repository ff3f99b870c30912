package com.fennolor.translator.chat.language.translation.notes.handle_all_admob_ads.applovin_admob_inter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import androidx.appcompat.view.menu.h_2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import requestbuilder.RequestBuilder;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myclasses_wisdom.ApplicationClass;
import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.ads.ce_2;
import com.google.android.gms.internal.ads.jr;
import com.google.android.gms.internal.ads.oa_2;
import com.google.android.gms.internal.ads.pa_2;
import com.google.android.gms.internal.ads.rk;
import com.google.android.gms.internal.ads.w41;
import com.google.android.gms.internal.ads.yd_2;

import prefs.SharedPrefsHelper;

import java.util.Date;

import adrequest.AdRequestHolder;

import helpers.AppHelper;

import runnables.AdRunnable;

import listeners.AdCallback;

import adclient.AdClientRegistry;
import adclient.AdManager;
import adclient.AdManagerCreator;
import adclient.AdRequestData;
import adclient.AdSizeData;
import adclient.ClientFlags;

import adcallbacks.AppOpenContentCallback;
import adcallbacks.AppOpenLoadCallback;

import checks.ArgumentChecks;

import logging.AdLogger;

import wrappers.WrappedObject;

import adparcel.RequestParcelFactory;

public final class AppOpenManager implements LifecycleObserver, DefaultLifecycleObserver {
    public final AppHelper checkInternetPermission;
    public AppHelper adHelper;
    public final ApplicationClass application;
    public pa_2 appOpenAd;
    public boolean isLoadAllowed;
    public long loadTime;
    public final SharedPrefsHelper sharedPrefsHelper;
    public String adId;
    public String mediumAdId;
    public AppOpenManager(ApplicationClass applicationClass, SharedPrefsHelper prefsHelper, AppHelper check) {
        w41.h("sharedPrefsHelper", prefsHelper);
        w41.h("checkInternetPermission", check);
        this.application = applicationClass;
        this.sharedPrefsHelper = prefsHelper;
        this.checkInternetPermission = check;
        this.isLoadAllowed = true;
        this.adId = "";
        this.mediumAdId = "";
        try {
            // Registering with the process lifecycle makes onStart fire whenever the app comes to
            // the foreground. A failure only logs.
            ProcessLifecycleOwner.o0.l0.a(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showAd(final Activity activity, final AdCallback callback) {
        try {
            // Any previous loading dialog is dismissed before a new one is created, so two never
            // stack. UI failures here are ignored.
            AppHelper helper = this.adHelper;
            if (helper != null) {
                helper.dismissLoading(activity);
            }
        } catch (Exception unused) {

        }

        try {
            this.adHelper = new AppHelper(activity);
            this.adHelper.showLoading(activity);
        } catch (Exception unused) {
        }

        try {
            final Handler handler = new Handler(Looper.getMainLooper());
            // The ad is shown after a one-second delay so the loading dialog is visible first.
            // Only if posting fails is the ad shown at once below.
            handler.postDelayed(new AdRunnable(this, activity, callback, 13), 1000);
        } catch (Exception e) {
            pa_2 ad = this.appOpenAd;
            if (ad != null) {
                AppOpenContentCallback contentCallback = new AppOpenContentCallback(this, activity, callback);
                // The content callback is attached before the show call so that events from this
                // show reach this manager.
                ad.b.X = contentCallback;
                try {
                    ad.a.u0(new WrappedObject(activity), ad.b);

                } catch (RemoteException e2) {
                    AdLogger.logError("#007 Could not call remote method.", e2);
                }
            }
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    public final void loadAd(String adId, boolean showAfterLoad, boolean isFallback) {
        w41.h("adId", adId);
        // Loads only when there is no fresh ad, the network is up and no other load is in flight.
        // The flag is cleared before the request so repeated onStart calls cannot start a second
        // load.
        if (!isAdAvailable() && this.checkInternetPermission.isNetworkAvailable() && this.appOpenAd == null && this.isLoadAllowed) {
            this.isLoadAllowed = false;
            AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this, showAfterLoad, isFallback);
            RequestBuilder builder = new RequestBuilder(9);
            AdRequestHolder request = new AdRequestHolder(builder);
            ApplicationClass applicationClass = this.application;
            ArgumentChecks.requireNonNull(applicationClass, "Context cannot be null.");
            // Must run on the main thread, which holds when this is reached from onStart.
            ArgumentChecks.requireMainThread("#008 Must be called on the main UI thread.");
            ce_2.a(applicationClass);
            // When both flags are on, the load runs on a background executor and this method
            // returns at once; otherwise it is built and sent on this thread below.
            if (((Boolean) bf.d.m()).booleanValue()) {
                yd_2 flag = ce_2.R8;
                ClientFlags flags = ClientFlags.instance;
                if (((Boolean) flags.flagStore.a(flag)).booleanValue()) {
                    jr.b.execute(new h_2(applicationClass, adId, request, loadCallback, 3, 0));
                    return;
                }
            }
            AdRequestData requestData = request.requestData;
            rk rkVar = new rk();
            try {
                AdSizeData adSize = AdSizeData.create();
                android.support.v4.media.b_2 clientApi = AdClientRegistry.instance.clientApi;
                AdManager adManager = (AdManager) new AdManagerCreator(clientApi, applicationClass, adSize, adId, rkVar).build(applicationClass, false);
                // If build returns null, nothing is requested.
                if (adManager != null) {
                    adManager.setListener(new oa_2(loadCallback, adId));
                    adManager.loadRequest(RequestParcelFactory.create(applicationClass, requestData));
                }
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            }
        }
    }

    // A loaded ad counts as available for four hours.
    public final boolean isAdAvailable() {
        // loadTime must be epoch milliseconds, the same clock as Date.getTime(); 14400000 is 4 ×
        // 60 × 60 × 1000.
        if (this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000) {
            return true;
        }
        return false;
    }

    public final void rotateAdIdAndLoad() {
        // Each call flips the toggle and switches between the two ad unit pairs. When the toggle
        // starts false, the "1" IDs are used.
        if (!w41.u) {
            w41.u = true;
            String string = this.application.getString(R.string.open_ad_id1);
            w41.g("getString(...)", string);
            this.adId = string;
            String string2 = this.application.getString(R.string.medium_open_ad_id1);
            w41.g("getString(...)", string2);
            this.mediumAdId = string2;
        } else {
            w41.u = false;
            String string3 = this.application.getString(R.string.open_ad_id);
            w41.g("getString(...)", string3);
            this.adId = string3;
            String string4 = this.application.getString(R.string.medium_open_ad_id);
            w41.g("getString(...)", string4);
            this.mediumAdId = string4;
        }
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
        try {
            w41.h = false;
            if (w41.g) {
                Activity activity = appContext.currentActivity;
                if (activity != null) {

                    // Nothing happens for ad-free users or when there is no current activity.
                    if (!SharedPrefsHelper.isAdFree() && w41.k && !w41.j) {
                        // A missing or stale ad is never shown. A new load with showAfterLoad set
                        // is started instead.
                        if (w41.i || !isAdAvailable()) {
                            rotateAdIdAndLoad();
                            return;
                        }
                        if (w41.h) {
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
