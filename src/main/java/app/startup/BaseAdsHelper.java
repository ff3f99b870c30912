/*
 * Loads one native ad into a given container for a BaseActivity, or empties and hides the
 * container when ads are off or the app is purchased. The loaded ad is kept in nativeAd, so the
 * next successful load can destroy the previous one. The other three public methods only forward
 * to loadNativeAd.
 */
package app.startup;

import android.view.View;
import android.widget.FrameLayout;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.settings.AppSettings;
import app.support.NativeAdBinder;

public final class BaseAdsHelper {
    public final BaseActivity activity;
    public NativeAd nativeAd;

    public BaseAdsHelper(BaseActivity activity) {
        this.activity = activity;
    }

    public void loadNativeAd(boolean enabled, boolean large, boolean showMedia, FrameLayout container, boolean ctaTop) {
        // Either condition clears and hides the container before any request is built, so no ad is
        // requested in that case.
        if (!enabled || AppSettings.isAppPurchased()) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
            return;
        }
        // ctaTop takes precedence over large: when ctaTop is true, the CTA-top layout is used
        // whatever large is. Otherwise large picks between the large and small layouts.
        int layout = ctaTop ? R.layout.native_ad_cta_top : large ? R.layout.native_ad_large : R.layout.native_ad_small;
        AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.native_ad_id)).forNativeAd(ad -> {
            // The ad can arrive after the activity has gone, so it is destroyed instead of being
            // inflated into a dead screen.
            if (activity.isDestroyed() || activity.isFinishing()) {
                ad.destroy();
                return;
            }
            // Destroying the earlier ad before replacing the reference means only the latest ad is
            // held.
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            nativeAd = ad;
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layout, null);
            NativeAdBinder.bindNativeAd(ad, adView, showMedia);
            container.removeAllViews();
            container.addView(adView);
            container.setVisibility(View.VISIBLE);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the container is emptied and hidden, so an ad from an earlier load
                // does not stay on screen.
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void loadAlternateNativeAd(boolean enabled, boolean large, FrameLayout container, boolean ctaTop) {
        // Always asks for the media view, whatever other callers pass for showMedia.
        loadNativeAd(enabled, large, true, container, ctaTop);
    }

    public void loadBanner(boolean enabled, boolean large, boolean showMedia, FrameLayout container, boolean ctaTop) {
        loadNativeAd(enabled, large, showMedia, container, ctaTop);
    }

    public void load(boolean enabled, boolean large, boolean showMedia, FrameLayout container, boolean ctaTop) {
        loadNativeAd(enabled, large, showMedia, container, ctaTop);
    }
}
