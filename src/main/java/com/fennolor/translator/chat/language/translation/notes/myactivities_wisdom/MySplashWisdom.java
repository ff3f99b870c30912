/*
 * Runs the splash screen. onCreate checks that the required views exist, styles and then hides the
 * status bar, and starts a chain: consent check, then Firebase Remote Config, then initializeAds,
 * which loads or shows a splash interstitial or schedules a timeout. A BillingConnection is opened
 * in onCreate and released in onDestroy. Once initializeAds has set adsInitialized, onPause and
 * onDestroy mark the interstitial flow as pending and cancel its timeout, and onResume restarts
 * the flow after one second. That coordination lives in static fields of InterstitialManager
 * shared with other code.
 */
package com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom;

import app.preferences.PreferenceUtils;

import androidx.core.view.ViewCompat;

import app.startup.BaseActivity;

import ads.interstitial.InterstitialLoadCallback;
import ads.interstitial.InterstitialManager;

import app.support.DispatchingCallback;

import app.dispatch.ProductQueryBuilder;

import app.listener.SplashCallbacks;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;

import androidx.appcompat.widget.PopupMenu;

import com.bumptech.glide.ToastsAndEvents;
import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myclasses_wisdom.ApplicationClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.dispatch.MultiTaskHandler;

import app.purchase.BillingConnection;

import helpers.AdState;
import app.support.ConsentHelper;
import app.support.TranslatorUtils;


import app.runner.TaskDispatcher;

import app.settings.AppSettings;

import views.ViewFinder;

public final class MySplashWisdom extends BaseActivity {
    public static final int STABLE = 0;
    /**
     * Assigned in onCreate. onCreateOptionsMenu and initializeAds read its service field, so both
     * need onCreate to have run first.
     */
    public ConsentHelper googleMobileAdsConsentManager;
    /**
     * Set to true only at the end of initializeAds' consent step. Until then the lifecycle methods
     * leave InterstitialManager untouched.
     */
    public boolean adsInitialized;
    public boolean splashFinished;
    /**
     * Created at the end of onCreate, and released and cleared in onDestroy.
     */
    public BillingConnection billingConnection;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This static flag is set before the layout is built, so it is already true even if the
        // view check below throws.
        TranslatorUtils.splashStarted = true;
        EdgeToEdge.enable(this);
        View rootView = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // Uses the same id-tracking scheme as the settings screen: id names the view currently
        // being checked, and the exception below reports it.
        int id = R.id.main_layout;
        if (ViewFinder.findChildViewById(R.id.main_layout, rootView) != null) {
            id = R.id.logo_image;
            if (ViewFinder.findChildViewById(R.id.logo_image, rootView) != null) {
                RelativeLayout rootLayout = (RelativeLayout) rootView;
                id = R.id.title_text;
                if (ViewFinder.findChildViewById(R.id.title_text, rootView) != null) {
                    id = R.id.subtitle_text;
                    if (ViewFinder.findChildViewById(R.id.subtitle_text, rootView) != null) {
                        setContentView(rootLayout);
                        // The inset listener is attached to R.id.main, looked up after
                        // setContentView.
                        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new DispatchingCallback(17));
                        // Asks for a white status bar with dark icons. Any failure is ignored so
                        // that styling problems cannot stop the splash flow.
                        try {
                            Window window = getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                        } catch (Exception e) {
                        }
                        ToastsAndEvents.logEvent(this, "SplashCreate");
                        Window window = getWindow();
                        // Runs after the colour setup, so the status bar ends up hidden. API 30
                        // and above use WindowInsetsController; older versions use
                        // FLAG_FULLSCREEN.
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                WindowInsetsController insetsController = window.getInsetsController();
                                if (insetsController != null) {
                                    insetsController.hide(WindowInsets.Type.statusBars());
                                }
                            } else {
                                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            }
                        } catch (Exception e) {
                        }
                        googleMobileAdsConsentManager = ConsentHelper.lock.obtainConsentHelper(this);
                        // Purchased or offline users skip consent and go straight to remote
                        // config. Online users who have not purchased go through requestConsentUpdate
                        // first when their consent does not yet allow ad requests.
                        if (!PreferenceUtils.isPurchased(purchaseHelper) && ConsentHelper.getInstance(this).hasNetworkConnection()) {
                            // The cast assumes the helper's service field holds a
                            // ConsentInformation. Any other type throws ClassCastException.
                            if (((ConsentInformation) googleMobileAdsConsentManager.service).canRequestAds()) {
                                fetchSplashRemoteConfig();
                            } else {
                                googleMobileAdsConsentManager.requestConsentUpdate(this, new SplashCallbacks(this));
                            }
                        } else {
                            fetchSplashRemoteConfig();
                        }
                        // Failures in initServices are swallowed, so the billing setup below still
                        // runs.
                        try {
                            ApplicationClass.getInstance().initServices();
                        } catch (Exception e) {
                        }
                        billingConnection = new BillingConnection(this, new ProductQueryBuilder(this, 7));
                        return;
                    }
                }
            }
        }
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The action_more item is shown only when the consent service reports that privacy options
        // are REQUIRED.
        getMenuInflater().inflate(R.menu.splash_menu, menu);
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.action_more);
            if (item != null) {
                item.setVisible(((ConsentInformation) googleMobileAdsConsentManager.service).getPrivacyOptionsRequirementStatus()
                        == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Releases billing at most once, because the field is cleared afterwards. If initializeAds
        // has run, the interstitial flow is marked pending and its timeout is cancelled, so the
        // timeout does not fire after the activity is gone.
        try {
            BillingConnection connection = billingConnection;
            if (connection != null) {
                connection.release();
                billingConnection = null;
            }
            if (adsInitialized) {
                InterstitialManager.pending = true;
                InterstitialManager.mainHandler.removeCallbacks(InterstitialManager.timeoutTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The popup is anchored to the view whose id matches the selected menu item, else the root.
        View view = findViewById(item.getItemId());
        if (view == null) view = findViewById(R.id.main);
        // The popup is shown before its click listener is attached. Menu item clicks go to
        // MultiTaskHandler with code 24.
        PopupMenu menu = new PopupMenu(this, view);
        menu.getMenuInflater().inflate(R.menu.privacy_popup_menu, menu.getMenu());
        menu.show();
        menu.setOnMenuItemClickListener(new MultiTaskHandler(24, this, this));
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        try {
            // Marks the flow pending and cancels the timeout, so the timeout does not fire while
            // the splash is paused. onResume checks this flag.
            if (adsInitialized) {
                InterstitialManager.pending = true;
                InterstitialManager.mainHandler.removeCallbacks(InterstitialManager.timeoutTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (adsInitialized) {
                AppSettings settings = purchaseHelper;
                // Clears the pending flag and any leftover timeout. If a load is still running,
                // nothing is posted here and the running load carries on.
                if (InterstitialManager.pending) {
                    InterstitialManager.pending = false;
                    InterstitialManager.mainHandler.removeCallbacks(InterstitialManager.timeoutTask);
                    // Resume the ad flow only if no load is in progress
                    if (!InterstitialManager.loading) {
                        // Posts the same TaskDispatcher code 4 that initializeAds uses when an ad
                        // is already cached, one second after resuming.
                        InterstitialManager.mainHandler.postDelayed(
                                new TaskDispatcher(4, settings, this), 1000L);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty, so the back button has no effect while the splash runs.
     */
    @Override
    public final void handleBack() {
    }

    /**
     * MobileAds is initialised only for users who have not purchased and whose consent allows ad
     * requests; in every other case AdState.adsBlocked is set. adsInitialized becomes true on all
     * paths, which switches on the pause, resume and destroy handling.
     */
    public final void initializeAds() {
        if (!PreferenceUtils.isPurchased(purchaseHelper)) {
            if (((ConsentInformation) googleMobileAdsConsentManager.service).canRequestAds()) {
                try {
                    MobileAds.initialize(this);
                } catch (Exception e) {
                }
            } else {
                AdState.adsBlocked = true;
            }
        } else {
            AdState.adsBlocked = true;
        }
        adsInitialized = true;
        AppSettings settings = purchaseHelper;
        boolean interstitialEnabled = TranslatorUtils.interstitialSplashEnable;
        // The close listener is set before any branch, so every path below shares the same
        // SplashCallbacks.
        InterstitialManager.closeListener = new SplashCallbacks(this);
        // The interstitial path needs the remote flag, a network connection and no purchase.
        // Otherwise the 2000 ms timeout is scheduled instead.
        if (interstitialEnabled && ConsentHelper.getInstance(this).hasNetworkConnection() && !AppSettings.isAppPurchased()) {
            TranslatorUtils.adShowing = false;
            InterstitialManager.pending = false;
            InterstitialManager.loading = false;
            try {
                if (!AppSettings.isAppPurchased() && ConsentHelper.getInstance(this).hasNetworkConnection()) {
                    // A cached interstitial is used after one second. Otherwise a new load starts
                    // only when canLoad is true, and canLoad is cleared first so that a second
                    // call cannot start another load.
                    if (InterstitialManager.interstitialAd != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(4, settings, this), 1000L);
                    } else if (InterstitialManager.canLoad) {
                        InterstitialManager.canLoad = false;
                        // Start the load timeout once
                        if (!InterstitialManager.loading) {
                            InterstitialManager.loading = true;
                            InterstitialManager.mainHandler.postDelayed(InterstitialManager.timeoutTask, 13000L);
                        }
                        // Chooses between two ad unit strings: splash_interstitial_unit, loaded
                        // through InterstitialManager.loadAdForSplash, or
                        // splash_interstitial_unit_alt, loaded directly with
                        // InterstitialLoadCallback.
                        if (TranslatorUtils.interstitialHighPriceIdSplashEnable) {
                            String adUnitId = getString(R.string.splash_interstitial_unit);
                            InterstitialManager.loadAdForSplash(true, false, settings, this, adUnitId);
                        } else {
                            InterstitialAd.load(this, getString(R.string.splash_interstitial_unit_alt), new AdRequest.Builder().build(),
                                    new InterstitialLoadCallback(this, true, settings, false));
                        }
                    }
                } else {
                    // A failed recheck or an exception falls back to a 1000 ms timeout, shorter
                    // than the 2000 ms used when interstitials are off.
                    InterstitialManager.scheduleTimeout(1000L);
                }
            } catch (Exception e) {
                InterstitialManager.scheduleTimeout(1000L);
            }
        } else {
            InterstitialManager.scheduleTimeout(2000L);
        }
    }

    public final void fetchSplashRemoteConfig() {
        try {
            // A missing instance or any exception while fetching falls back to initializeAds, so the
            // splash still moves on without remote values.
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            if (remoteConfig != null) {
                // On this path the method returns without calling initializeAds. The next step is
                // left to MultiTaskHandler code 25, which receives the Remote Config instance and
                // the activity.
                remoteConfig.ensureInitialized();
                remoteConfig.fetchAndActivate().addOnCompleteListener(new MultiTaskHandler(25, remoteConfig, this));
                return;
            }
            initializeAds();
        } catch (Exception e) {
            initializeAds();
        }
    }
}
