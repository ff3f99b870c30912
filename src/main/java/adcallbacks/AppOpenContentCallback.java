/*
 * Handles the full-screen events of an app open ad for AppOpenManager. Showing the ad sets the
 * global TranslatorUtils.adShowing flag. A dismissal and a failed show end the same way: the flag
 * is cleared, the manager's ad reference is dropped and the AdCallback runs, so the caller
 * continues on either path.
 */
package adcallbacks;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.fennolor.translator.chat.language.translation.notes.handle_all_admob_ads.applovin_admob_inter.AppOpenManager;

import app.support.TranslatorUtils;
import listeners.AdCallback;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;
    public final Activity activity;
    public final AdCallback callback;

    public AppOpenContentCallback(AppOpenManager manager, Activity activity, AdCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        TranslatorUtils.adShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        TranslatorUtils.adShowing = false;
        // With appOpenAd set to null, the manager holds no ad after it has been shown once or has
        // failed to show.
        manager.appOpenAd = null;
        callback.onAdFinished();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        TranslatorUtils.adShowing = false;
        manager.appOpenAd = null;
        callback.onAdFinished();
    }
}
