package ads.interstitial;

import android.app.Activity;

import app.settings.AppSettings;
import app.support.TranslatorUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 drives this app's interstitial flow through InterstitialManager. owner and host are cast
 * back per mode, so a mismatched pair fails with ClassCastException.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    public final int mode;
    public final Object owner;
    public final Object host;

    public InterstitialCallback(AppSettings sharedPref, Activity activity) {
        this.mode = 0;
        this.owner = sharedPref;
        this.host = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                super.onAdDismissedFullScreenContent();

                // Cleared before closeListener runs, so the listener never sees an ad still marked
                // as showing.
                TranslatorUtils.adShowing = false;

                // Set the ad reference to null if the ad is closed or not shown (start fresh)
                InterstitialManager.interstitialAd = null;

                AdCloseListener closeListener = InterstitialManager.closeListener;
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }

                // Preloads the next ad right after dismissal so the next show request can find one
                // cached.
                InterstitialManager.loadAdIfNeeded((AppSettings) this.owner, (Activity) this.host);
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0:
                // Throws on a null adError before any state is reset.
                Intrinsics.checkNotNullParameter(adError, "p0");
                super.onAdFailedToShowFullScreenContent(adError);

                // Set the ad reference to null if the ad is closed or not shown (start fresh)
                InterstitialManager.interstitialAd = null;

                TranslatorUtils.adShowing = false;

                AdCloseListener closeListener = InterstitialManager.closeListener;
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }

                InterstitialManager.loadAdIfNeeded((AppSettings) this.owner, (Activity) this.host);
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                super.onAdShowedFullScreenContent();

                TranslatorUtils.adShowing = true;

                // Cleared as soon as the ad shows, so show() cannot replay it and loadAd accepts a
                // new request.
                InterstitialManager.interstitialAd = null;
                return;
        }
    }
}
