/*
 * Connects the splash screen to the ad and consent flow. initializeAds starts the splash's remote
 * config fetch, and onAdClosed leaves the splash for the next screen.
 */
package app.listener;

import android.content.Intent;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageLocaleActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySplashWisdom;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

import ads.interstitial.AdCloseListener;
import app.settings.AppSettings;
import app.support.AdEventListener;

public final class SplashCallbacks implements AdEventListener, AdCloseListener {
    public final MySplashWisdom activity;

    public SplashCallbacks(MySplashWisdom activity) {
        this.activity = activity;
    }

    @Override
    public void initializeAds() {
        activity.fetchSplashRemoteConfig();
    }

    @Override
    public void onAdClosed() {
        MySplashWisdom splash = this.activity;
        // splashFinished makes the hand-off run only once even if the ad callback fires again, and
        // an activity that is already finishing starts nothing.
        if (splash.splashFinished || splash.isFinishing()) {
            return;
        }
        splash.splashFinished = true;
        // When localeScreenEnable has never been stored, the locale screen opens, with
        // isFromSplash telling it where it came from. Only an explicit false goes straight to
        // MainTabActivity.
        if (AppSettings.prefs.getBoolean("localeScreenEnable", true)) {
            splash.startActivity(new Intent(splash, LanguageLocaleActivity.class).putExtra("isFromSplash", true));
        } else {
            splash.startActivity(new Intent(splash, MainTabActivity.class));
        }
        splash.finish();
    }
}
