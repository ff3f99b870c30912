/*
 * Base for the app's activities. Each new context is wrapped in the language saved in default
 * preferences. On creation the window and status bar are styled, a remote config fetch starts
 * unless one has already succeeded, and the shared fields receive the settings, database and ad
 * helper instances. When the ad gate in onCreate passes, it starts the Mobile Ads SDK at once or
 * first requests a consent update with a RemoteConfigCallback as listener, and onDestroy frees any
 * native ad the helper still holds.
 */
package app.startup;

import app.db.ChatDatabase;
import app.settings.AppSettings;
import app.support.ConsentHelper;
import app.support.NativeAdBinder;
import app.support.TranslatorUtils;
import app.preferences.PreferenceUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Locale;
import android.view.View;
import android.view.WindowManager;

public abstract class BaseActivity extends AppCompatActivity {
    public BaseActivity baseActivity;
    public ConsentHelper consentHelper;
    public BaseAdsHelper nativeAdLoader;
    public FirebaseRemoteConfig remoteConfig;
    public ChatDatabase chatDatabase;
    public AppSettings purchaseHelper;

    public abstract void handleBack();

    @Override
    public final void attachBaseContext(Context newBase) {
        if (newBase != null) {
            // The device language is only a fallback: with no saved choice and a device language
            // of "en", "en" goes to updateAppLocale.
            String currentLanguage = Locale.getDefault().getLanguage();
            // Package name plus "_preferences" is the file Android uses for default shared
            // preferences, so the saved choice can be read here before onCreate has run.
            newBase = TranslatorUtils.updateAppLocale(newBase, newBase.getSharedPreferences(newBase.getPackageName() + "_preferences", Context.MODE_PRIVATE).getString("Locale.Helper.Selected.Language", currentLanguage));
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView();
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeDay);
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setSystemUiVisibility replaces the whole flag set, leaving light status bar icons as
            // the only visibility flag; a failure anywhere in this block is dropped and startup
            // goes on.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.Earth));
        } catch (Exception ignored) {
        }
        fetchRemoteConfig();
        baseActivity = this;
        purchaseHelper = AppSettings.getInstance(this);
        TranslatorUtils.keepScreenOn(baseActivity);
        TranslatorUtils.applyFullscreen(baseActivity);
        chatDatabase = ChatDatabase.getInstance(baseActivity);
        nativeAdLoader = new BaseAdsHelper(this);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 0));
        // Ads are set up only when NativeAdBinder.isLoading is true, nothing has been purchased,
        // and a network connection exists; otherwise this method leaves consentHelper unassigned.
        if (NativeAdBinder.isLoading && !PreferenceUtils.isAppPurchased(purchaseHelper) && ConsentHelper.getInstance(this).hasNetworkConnection()) {
            consentHelper = ConsentHelper.lock.obtainConsentHelper(this);
            if (((ConsentInformation) consentHelper.service).canRequestAds()) {
                MobileAds.initialize(this);
            } else {
                consentHelper.requestConsentUpdate(this, new RemoteConfigCallback(this));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            BaseAdsHelper helper = nativeAdLoader;
            if (helper != null && helper.nativeAd != null) {
                helper.nativeAd.destroy();
            }
        } catch (Exception ignored) {
        }
    }

    public final void fetchRemoteConfig() {
        try {
            // The flag is set only by a successful completion in RemoteConfigCallback, so every
            // activity created before then starts a fetch of its own.
            if (!TranslatorUtils.remoteConfigFetched) {
                remoteConfig = FirebaseRemoteConfig.getInstance();
                remoteConfig.ensureInitialized();
                Task<?> task = remoteConfig.fetchAndActivate();
                task.addOnCompleteListener(new RemoteConfigCallback(this));
            }
        } catch (Exception ignored) {
        }
    }
}
