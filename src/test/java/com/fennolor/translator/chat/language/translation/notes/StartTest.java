/*
 * Runs the splash screen and follows the screen it starts: the app-language screen on a first run,
 * and the main screen once that screen has been confirmed. runSplash builds the splash, runs 15
 * seconds of main-looper work and returns the next started intent, so each call is one app start
 * against the preferences left by the previous one. The other tests check the app-open ad
 * manager's expiry rule, and that closing the splash keeps the purchase screen as the current
 * activity.
 */
package com.fennolor.translator.chat.language.translation.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.translator.chat.language.translation.notes.handle_all_admob_ads.applovin_admob_inter.AppOpenManager;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageLocaleActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySplashWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PurchaseScreenActivity;
import com.fennolor.translator.chat.language.translation.notes.myclasses_wisdom.ApplicationClass;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


import app.settings.AppSettings;
import app.support.ConsentHelper;
import app.support.TranslatorUtils;

/** The start: splash, then the app-language screen on a first run and the main screen afterwards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Before
    public void setUp() throws Exception {
        LocalServices.start();
        ScreenTests.deviceServices();
    }

    static Intent runSplash() {
        ActivityController<MySplashWisdom> splash = Robolectric.buildActivity(MySplashWisdom.class).setup();
        // Main-looper work is run for 15 seconds so the splash can finish and start its next
        // screen before the check.
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensAppLanguageThenLaterRunsOpenMainScreen() {
        Intent next = runSplash();
        assertEquals(LanguageLocaleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromSplash", false));

        // With both flags cleared, confirming the language must lead straight to the main screen.
        TranslatorUtils.afterSplashOnBoardingEnable = false;
        TranslatorUtils.afterLocaleIapScreenEnable = false;
        LanguageLocaleActivity locale = Robolectric.buildActivity(LanguageLocaleActivity.class, next).setup().get();
        RecyclerView list = locale.findViewById(0x7f0902b9);
        // A first run lists 25 app languages.
        assertEquals(25, list.getAdapter().getItemCount());
        locale.findViewById(0x7f090090).performClick();
        assertEquals(MainTabActivity.class.getName(), shadowOf(locale).getNextStartedActivity().getComponent().getClassName());
        // Confirming stores localeScreenEnable as false, which is why the second splash run goes
        // to the main screen.
        assertFalse(AppSettings.prefs.getBoolean("localeScreenEnable", true));

        assertEquals(MainTabActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void appOpenAdLeftOverFourHoursMakesWayForANewOne() {
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        // The manager is built directly and given an ad that does nothing when shown or given a
        // callback.
        AppOpenManager manager = new AppOpenManager(app, AppSettings.getInstance(app), ConsentHelper.getInstance(app));
        manager.appOpenAd = new AppOpenAd() {
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {}
            public void show(Activity activity) {}
        };
        // 5 * 3600000 ms is five hours, one past the four-hour limit, so loadAd must drop the old
        // ad and leave isLoadAllowed false.
        manager.loadTime = new Date().getTime() - 5 * 3600000L;
        manager.loadAd(app.getString(R.string.open_ad_id), true, false);
        assertNull(manager.appOpenAd);
        assertFalse(manager.isLoadAllowed);
    }

    @Test
    public void splashClosedBehindThePurchaseScreenKeepsItInFront() {
        ActivityController<MySplashWisdom> splash = Robolectric.buildActivity(MySplashWisdom.class).setup();
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
        PurchaseScreenActivity purchase = Robolectric.buildActivity(PurchaseScreenActivity.class).setup().get();
        // The purchase screen was created after the splash, so the splash's teardown must not
        // replace it as ApplicationClass.currentActivity, and adAllowed must stay false.
        splash.pause().stop().destroy();
        assertEquals(purchase, ((ApplicationClass) RuntimeEnvironment.getApplication()).currentActivity);
        assertFalse(TranslatorUtils.adAllowed);
    }
}
