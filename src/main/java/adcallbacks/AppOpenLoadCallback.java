/*
 * Receives the outcome of an app open ad load for AppOpenManager. A loaded ad is stored with its
 * load time. It is shown at once if showAfterLoad is set and an activity is current. A failure
 * allows loads again and, on the first attempt only, retries once with the manager's mediumAdId.
 */
package adcallbacks;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.fennolor.translator.chat.language.translation.notes.handle_all_admob_ads.applovin_admob_inter.AppOpenManager;

import java.util.Date;

import listeners.AdCallback;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final boolean showAfterLoad;
    public final boolean isFallback;

    public AppOpenLoadCallback(AppOpenManager manager, boolean showAfterLoad, boolean isFallback) {
        this.manager = manager;
        this.showAfterLoad = showAfterLoad;
        this.isFallback = isFallback;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        // The load time is stored in milliseconds since the epoch.
        manager.loadTime = new Date().getTime();
        manager.isLoadAllowed = true;
        Activity activity = manager.application.currentActivity;
        if (showAfterLoad && activity != null) {
            manager.showAd(activity, new AdCallback(7, manager));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.isLoadAllowed = true;
        // The retry passes isFallback as true, so a second failure ends the chain.
        if (!isFallback) {
            manager.loadAd(manager.mediumAdId, showAfterLoad, true);
        }
    }
}
