/*
 * Fills a Google native ad layout from a loaded NativeAd, and also holds app-wide static state
 * such as the loadingState LiveData that UiUpdateTask sets after a purchase. bindNativeAd
 * optionally wires the media view, then hands off to bindAdAssets. bindAdAssets registers the
 * headline, body, call-to-action and icon views, shows or hides each one by whether the ad
 * supplies that asset, and finally attaches the ad to the view. Each step depends on the layout's
 * view IDs and widget types.
 */
package app.support;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public abstract class NativeAdBinder {
    public static boolean adsEnabled = true;
    public static boolean isLoading;
    public static final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(Boolean.FALSE);
    public static final ArrayList appLanguagesForSearch = new ArrayList();
    public static final ArrayList appLanguages = new ArrayList();

    /**
     * With showMedia false, the media view is never registered, so only text and icon assets are
     * bound. Any exception, such as a missing media_view ID failing the not-null check, aborts the
     * whole bind silently.
     */
    public static void bindNativeAd(NativeAd nativeAd, NativeAdView adView, boolean showMedia) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        Intrinsics.checkNotNullParameter(adView, "adView");
        try {
            if (showMedia) {
                View findViewById = adView.findViewById(R.id.media_view);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                MediaView mediaView = (MediaView) findViewById;
                adView.setMediaView(mediaView);
                // MediaView adds its image children later, so the listener center-crops each one
                // as it arrives.
                mediaView.setOnHierarchyChangeListener(new CenterCropChildListener());
                // No media content hides both the placeholder card and the media view, so the
                // layout collapses around them.
                if (nativeAd.getMediaContent() == null) {
                    // The placeholder card is optional: if it is absent or is a different widget
                    // type, that is ignored here without stopping the rest of the bind.
                    try {
                        ((CardView) adView.findViewById(R.id.mediaPlaceHolder)).setVisibility(View.GONE);
                    } catch (Exception ignored) {
                    }
                    View mediaView2 = adView.getMediaView();
                    if (mediaView2 != null) {
                        mediaView2.setVisibility(View.GONE);
                    }
                } else {
                    MediaView mediaView3 = adView.getMediaView();
                    if (mediaView3 != null) {
                        mediaView3.setMediaContent(nativeAd.getMediaContent());
                        mediaView3.setVisibility(View.VISIBLE);
                        try {
                            ((CardView) adView.findViewById(R.id.mediaPlaceHolder)).setVisibility(View.VISIBLE);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            bindAdAssets(nativeAd, adView);
        } catch (Exception ignored) {
        }
    }

    /**
     * Every asset view must be registered before setNativeAd, which runs last. An exception at any
     * earlier step skips it and leaves the ad unattached to the view.
     */
    public static void bindAdAssets(NativeAd nativeAd, NativeAdView adView) {
        try {
            adView.setHeadlineView(adView.findViewById(R.id.ad_TxtTittle));
            adView.setBodyView(adView.findViewById(R.id.ad_TxtBody));
            adView.setCallToActionView(adView.findViewById(R.id.ad_iTxtAction));
            // Each asset follows the same rule: null hides its view, otherwise the view is shown
            // and filled. A layout lacking the ID leaves that asset unbound.
            if (nativeAd.getHeadline() == null) {
                View headlineView = adView.getHeadlineView();
                if (headlineView != null) {
                    headlineView.setVisibility(View.GONE);
                }
            } else {
                View headlineView = adView.getHeadlineView();
                if (headlineView != null) {
                    headlineView.setVisibility(View.VISIBLE);
                    ((TextView) headlineView).setText(nativeAd.getHeadline());
                }
            }
            if (nativeAd.getBody() == null) {
                View bodyView = adView.getBodyView();
                if (bodyView != null) {
                    bodyView.setVisibility(View.GONE);
                }
            } else {
                View bodyView = adView.getBodyView();
                if (bodyView != null) {
                    bodyView.setVisibility(View.VISIBLE);
                    ((TextView) bodyView).setText(nativeAd.getBody());
                }
            }
            if (nativeAd.getCallToAction() == null) {
                View callToActionView = adView.getCallToActionView();
                if (callToActionView != null) {
                    callToActionView.setVisibility(View.GONE);
                }
            } else {
                View callToActionView = adView.getCallToActionView();
                if (callToActionView != null) {
                    // The call-to-action view must be an AppCompatButton, or the cast throws and
                    // ends the bind.
                    callToActionView.setVisibility(View.VISIBLE);
                    ((AppCompatButton) callToActionView).setText(nativeAd.getCallToAction());
                }
            }
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            View iconView = adView.getIconView();
            // Without an icon view, the icon placeholder card is left as it is, whatever the ad
            // supplies.
            if (iconView != null) {
                NativeAd.Image icon = nativeAd.getIcon();
                if (icon == null) {
                    iconView.setVisibility(View.GONE);
                    try {
                        ((CardView) adView.findViewById(R.id.iconPlaceHolder)).setVisibility(View.GONE);
                    } catch (Exception ignored) {
                    }
                } else {
                    iconView.setVisibility(View.VISIBLE);
                    ((AppCompatImageView) iconView).setImageDrawable(icon.getDrawable());
                    try {
                        ((CardView) adView.findViewById(R.id.iconPlaceHolder)).setVisibility(View.VISIBLE);
                    } catch (Exception ignored) {
                    }
                }
            }
            adView.setNativeAd(nativeAd);
        } catch (Exception ignored) {
        }
    }
}
