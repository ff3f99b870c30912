package app.startup;

import app.db.ChatDatabase;
import app.settings.AppSettings;
import app.support2.ConsentHelper;
import app.support2.NativeAdBinder;
import app.support2.TranslatorUtils;
import app.util.PreferenceUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.tasks.Task;

import java.util.Locale;

public abstract class BaseActivity extends i.i_2 {
    public BaseActivity baseActivity;
    public ConsentHelper consentForm;
    public BaseAdsHelper nativeAdLoader;
    /**
     * This class assigns it only in fetchRemoteConfig, before any fetch has succeeded, so an
     * activity created afterwards keeps it null.
     */
    public C5.c_2 remoteConfig;
    public ChatDatabase analyticsHelper;
    public AppSettings purchaseHelper;

    public abstract void setUpLayout();

    @Override
    public final void attachBaseContext(Context newBase) {
        if (newBase != null) {
            String currentLanguage = Locale.getDefault().getLanguage();
            // Wraps the context before super so resources use the saved language. With no saved
            // choice, the device's default language is used; a null context is passed through
            // unchanged.
            newBase = TranslatorUtils.updateAppLocale(newBase, newBase.getSharedPreferences(newBase.getPackageName() + "_preferences", 0).getString("Locale.Helper.Selected.Language", currentLanguage));
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView();
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeDay);
        // Window styling failures are ignored so the activity still opens.
        try {
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.clearFlags(67108864);
            window.getDecorView().setSystemUiVisibility(8192);
            window.setStatusBarColor(q0.h_2.getColor(this, R.color.Earth));
        } catch (Exception ignored) {
        }
        fetchRemoteConfig();
        baseActivity = this;
        purchaseHelper = AppSettings.getInstance(this);
        TranslatorUtils.keepScreenOn(baseActivity);
        TranslatorUtils.applyFullscreen(baseActivity);
        analyticsHelper = ChatDatabase.getInstance(baseActivity);
        nativeAdLoader = new BaseAdsHelper(this);
        a().a(this, new ListenerHolder(this, 0));
        // Ad setup runs only while NativeAdBinder.isLoading is set, the app is not purchased and a
        // network is reachable.
        if (NativeAdBinder.isLoading && !PreferenceUtils.isAppPurchased(purchaseHelper) && ConsentHelper.getInstance(this).hasNetworkConnection()) {
            consentForm = ConsentHelper.lock.getInstance(this);
            if (((zzj) consentForm.service).canRequestAds()) {
                fetchRemoteConfig();
            } else {
                consentForm.requestConsentUpdate(this, new RemoteConfigCallback(this));
            }
        }
    }

    @Override
    public void onDestroy() {
        // super runs first; failures while destroying the native ad are ignored.
        super.onDestroy();
        try {
            BaseAdsHelper helper = nativeAdLoader;
            if (helper != null && helper.nativeAd != null) {
                helper.nativeAd.destroy();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Does nothing once a fetch has succeeded. Until then, each call starts a new fetch, and any
     * exception leaves the flag false.
     */
    public final void fetchRemoteConfig() {
        try {
            if (!TranslatorUtils.remoteConfigFetched) {
                remoteConfig = ((C5.i_2) z4.f_2.c().b(C5.i_2.class)).a("firebase");
                remoteConfig.g();
                Task<?> task = remoteConfig.a();
                task.addOnCompleteListener(new RemoteConfigCallback(this));
            }
        } catch (Exception ignored) {
        }
    }
}
