/*
 * Receives the outcome of an interstitial load started from the given activity. Either outcome
 * stores the result in InterstitialManager.interstitialAd, which is null on failure, and then
 * calls reset. Then, if autoShow is set and the activity is the splash screen, it hands over to
 * showOnSplash. So the splash continues whether or not an ad arrived.
 */
package ads.interstitial;

import android.app.Activity;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySplashWisdom;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.settings.AppSettings;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final boolean autoShow;
    public final AppSettings settings;
    public final boolean retryOnFail;

    public InterstitialLoadCallback(Activity activity, boolean autoShow, AppSettings settings, boolean retryOnFail) {
        this.activity = activity;
        this.autoShow = autoShow;
        this.settings = settings;
        this.retryOnFail = retryOnFail;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialManager.interstitialAd = interstitialAd;
        InterstitialManager.reset();
        if (autoShow && activity instanceof MySplashWisdom) {
            InterstitialManager.showOnSplash(settings, (MySplashWisdom) activity, true);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Setting the field to null drops any ad stored by an earlier load.
        InterstitialManager.interstitialAd = null;
        InterstitialManager.reset();
        if (autoShow && activity instanceof MySplashWisdom) {
            InterstitialManager.showOnSplash(settings, (MySplashWisdom) activity, true);
        }
    }
}
