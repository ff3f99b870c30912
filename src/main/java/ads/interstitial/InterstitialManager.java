/*
 * Coordinates one cached interstitial ad held in static fields. Loads are guarded by purchase
 * state, connectivity, an already cached ad and the canLoad flag, and show attaches an
 * InterstitialCallback before the ad is displayed. requestInterstitial counts calls and tries to
 * show only once the counter reaches TranslatorUtils.interstitialCounterLimit; below that it
 * preloads. When requestInterstitial, showAdOrFinish and showOnSplash show no ad, they call the
 * close listener so the caller can continue. InterstitialCallback clears the cached ad and calls
 * loadAdIfNeeded after the ad is dismissed or fails to show.
 */
package ads.interstitial;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.runner.TaskDispatcher;
import app.settings.AppSettings;
import app.support.ConsentHelper;
import app.support.TranslatorUtils;
import app.versions.ObjectWrapper;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySplashWisdom;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialManager {

    /**
     * Single instance used to call requestInterstitial; every other member is static.
     */
    public static final InterstitialManager instance = new InterstitialManager();

    /**
     * Cleared just before a request is issued and set back to true by reset(), so while it is
     * false loadAd and loadAdIfNeeded send no request.
     */
    public static boolean canLoad = true;

    /**
     * InterstitialCallback nulls this when the ad shows, is dismissed or fails to show, so each
     * displayed ad needs a fresh load before the next show.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Set by requestInterstitial and notified when the flow ends without an ad on screen or after
     * the ad closes; null before the first request.
     */
    public static AdCloseListener closeListener;

    /**
     * showOnSplash calls reset() when this is true, and reset() clears it.
     */
    public static boolean loading;

    /**
     * When true, loadAdIfNeeded returns at once; requestInterstitial clears it on each call below
     * the counter limit.
     */
    public static boolean disabled;

    /**
     * When true, showOnSplash skips the ad and only notifies the close listener.
     */
    public static boolean pending;

    /**
     * This is the instance reset() removes from mainHandler; scheduleTimeout posts a separate
     * ManagerTask instead.
     */
    public static final ManagerTask timeoutTask = new ManagerTask(1);

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Both start empty and are filled by loadAdIfNeeded's high-price branch; only
     * highPriceAdUnitId is passed to a load.
     */
    public static String highPriceAdUnitId = "";

    public static String pairedAdUnitId = "";

    public static void show(AppSettings sharedPref, Activity activity) {

        // Immersive mode is applied only on API 35 and later, before the callback is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            InterstitialAd ad = InterstitialManager.interstitialAd;
            if (ad != null) {
                ad.setImmersiveMode(true);
            }
        }

        InterstitialAd ad = InterstitialManager.interstitialAd;
        if (ad != null) {
            // A new callback for each show binds dismissal and failure handling to this call's
            // settings and activity, which are then reused to load the next ad.
            ad.setFullScreenContentCallback(new InterstitialCallback(sharedPref, activity));
        }

        // With progressInterstitialEnable set, a dialog is shown first and TaskDispatcher runs 1000 ms
        // later; if the dialog throws, the ad is shown directly.
        if (TranslatorUtils.progressInterstitialEnable) {

            try {

                ObjectWrapper adDialog = new ObjectWrapper(activity);

                adDialog.showDialog(activity);

                Handler handler = new Handler(activity.getMainLooper());

                handler.postDelayed(new TaskDispatcher(3, adDialog, activity), 1000);

            } catch (Exception error) {
                // Any exception while creating or showing the dialog, or while posting the task,
                // falls back to an immediate show so the caller is not left waiting.
                InterstitialManager.showAdOrFinish(activity);
            }

        } else {
            InterstitialManager.showAdOrFinish(activity);
        }
    }

    /**
     * Each call posts a new ManagerTask(2) after delay milliseconds, so repeated calls queue
     * several tasks.
     */
    public static void scheduleTimeout(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new ManagerTask(2), delay);
    }

    public static void loadAd(boolean autoShow, boolean retryOnFail, AppSettings sharedPref, Activity activity, String adUnitId) {
        try {

            // These guards return silently: purchased app, no connection, or an ad already cached.
            // None of them notifies the close listener, and any exception is swallowed the same
            // way.
            if (AppSettings.isAppPurchased()) {
                return;
            }

            if (!ConsentHelper.getInstance(activity).hasNetworkConnection()) {
                return;
            }

            if (InterstitialManager.interstitialAd != null) {
                return;
            }

            if (canLoad) {

                canLoad = false; // Avoid simultaneous requests

                // autoShow and retryOnFail go to the load callback, which receives the result
                // asynchronously.
                InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(activity, autoShow, sharedPref, retryOnFail));
            }


        } catch (Exception exception) {

        }
    }

    public static void loadAdIfNeeded(AppSettings sharedPref, Activity activity) {
        if (disabled) {
            return;
        }

        if (TranslatorUtils.interstitialHighPriceIdAppEnable) {
            // Alternates between two pairs of strings; the first of the chosen pair is the ad unit id
            if (!TranslatorUtils.firstAdUnitPairUsed) {
                // The toggle flips before loadAd applies its guards, so it advances even when no
                // request is sent. Example: a false flag picks interstitial_unit_1 and becomes
                // true, and the next call picks interstitial_unit_4 and sets it false.
                TranslatorUtils.firstAdUnitPairUsed = true;

                String unitId = activity.getString(R.string.interstitial_unit_1);
                Intrinsics.checkNotNullExpressionValue(unitId, "getString(...)");

                highPriceAdUnitId = unitId;

                String pairedUnitId = activity.getString(R.string.interstitial_unit_3);
                Intrinsics.checkNotNullExpressionValue(pairedUnitId, "getString(...)");

                pairedAdUnitId = pairedUnitId;

            } else {
                TranslatorUtils.firstAdUnitPairUsed = false;

                String unitId = activity.getString(R.string.interstitial_unit_4);
                Intrinsics.checkNotNullExpressionValue(unitId, "getString(...)");

                highPriceAdUnitId = unitId;

                String pairedUnitId = activity.getString(R.string.interstitial_unit_5);
                Intrinsics.checkNotNullExpressionValue(pairedUnitId, "getString(...)");

                pairedAdUnitId = pairedUnitId;
            }

            // Loads with autoShow true and retryOnFail false; pairedAdUnitId is stored but not
            // passed here.
            InterstitialManager.loadAd(true, false, sharedPref, activity, highPriceAdUnitId);

        } else {

            // Repeats loadAd's guards inline but loads interstitial_unit_2 with autoShow and
            // retryOnFail both false.
            try {

                if (AppSettings.isAppPurchased()) {
                    return;
                }

                if (!ConsentHelper.getInstance(activity).hasNetworkConnection()) {
                    return;
                }

                if (InterstitialManager.interstitialAd != null) {
                    return;
                }

                if (canLoad) {

                    canLoad = false; // Avoid simultaneous requests

                    String adUnitId = activity.getString(R.string.interstitial_unit_2);

                    InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(activity, false, sharedPref, false));
                }


            } catch (Exception exception) {

            }
        }
    }

    /**
     * Skips the purchase, connectivity, cached-ad and canLoad checks and leaves canLoad untouched,
     * so it can run alongside a request from loadAd.
     */
    public static void loadAdForSplash(boolean autoShow, boolean retryOnFail, AppSettings sharedPref, MySplashWisdom activity, String adUnitId) {
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(activity, autoShow, sharedPref, retryOnFail));
    }

    /**
     * Clears both load flags and cancels a queued timeoutTask; exceptions are ignored.
     */
    public static void reset() {
        try {

            canLoad = true;
            loading = false;
            mainHandler.removeCallbacks(timeoutTask);

        } catch (Exception exception) {

        }
    }

    // Shows the interstitial once the call counter reaches its limit; otherwise only preloads and continues
    public final void requestInterstitial(AppSettings sharedPref, Activity activity, AdCloseListener listener) {
        Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Stored before any branch so that showAdOrFinish and InterstitialCallback notify this
        // caller later.
        closeListener = listener;

        if (!AppSettings.isAppPurchased() && !TranslatorUtils.adShowing && !TranslatorUtils.activityPaused) {

            // Example with interstitialCounterLimit 3: calls one to three raise counter to 3 and only preload.
            // The fourth call resets it to 0 and shows a cached ad.
            if (TranslatorUtils.counter < TranslatorUtils.interstitialCounterLimit) {

                disabled = false;

                TranslatorUtils.counter++;

                if (interstitialAd == null) {
                    loadAdIfNeeded(sharedPref, activity);
                }

                // listener is called directly on these paths, so it must not be null.
                listener.onAdClosed();

                return;
            }

            TranslatorUtils.counter = 0;

            // The counter is already 0 here, so with no cached ad this turn is skipped and
            // counting starts over.
            if (interstitialAd == null) {
                loadAdIfNeeded(sharedPref, activity);

                listener.onAdClosed();
                return;
            }

            show(sharedPref, activity);
            return;
        }

        // Blocked calls still count, so the counter can pass the limit. For example, with limit 3
        // and counter 5, the next unblocked call fails the < test and resets the counter to 0.
        TranslatorUtils.counter++;

        listener.onAdClosed();
    }

    public static void showAdOrFinish(Activity activity) {
        try {

            InterstitialAd ad = InterstitialManager.interstitialAd;

            if (ad == null || TranslatorUtils.adShowing || TranslatorUtils.activityPaused) {
                AdCloseListener listener = InterstitialManager.closeListener;
                if (listener != null) {
                    listener.onAdClosed();
                    return;
                }

                return;
            }

            // From here InterstitialCallback handles dismissal or failure and notifies the
            // listener.
            ad.show(activity);

        } catch (Exception exception) {

            AdCloseListener listener = InterstitialManager.closeListener;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }

    public static void showOnSplash(AppSettings sharedPref, MySplashWisdom activity, boolean allowed) {
        Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");

        // A leftover loading state is cleared first, which also re-enables canLoad and cancels
        // timeoutTask.
        if (loading) {
            reset();
        }

        // The conditions are checked left to right, so the connectivity lookup runs only when
        // pending is false, the app is unpurchased and allowed is true.
        if (pending || AppSettings.isAppPurchased() || !allowed || !ConsentHelper.getInstance(activity).hasNetworkConnection() || TranslatorUtils.adShowing || TranslatorUtils.activityPaused) {

            AdCloseListener closeListener = InterstitialManager.closeListener;
            if (closeListener != null) {
                closeListener.onAdClosed();
            }

            return;
        }

        if (interstitialAd == null) {
            AdCloseListener closeListener = InterstitialManager.closeListener;
            if (closeListener != null) {
                closeListener.onAdClosed();
            }

            return;
        }

        // When progressInterstitialEnable is set, show displays a progress dialog before the ad.
        InterstitialManager.show(sharedPref, activity);
    }
}
