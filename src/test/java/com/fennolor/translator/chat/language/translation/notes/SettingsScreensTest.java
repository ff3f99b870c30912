/*
 * Drives the settings, app-language, translation-language picker, onboarding, purchase, privacy,
 * clipboard and push screens under Robolectric, and checks what each leaves behind in preferences,
 * started intents, activity results and notifications. setUp reports an internet-capable active
 * network and clears ConsentHelper's fallback before each test, and tearDown turns the billing
 * test purchase back off. Several tests read one screen's next started intent and build the
 * following screen from it, so a single test can walk a chain such as onboarding to purchase to
 * privacy policy. The idle helper lets delayed main-thread work, such as list filtering after
 * typed search text, finish before the assertions.
 */
package com.fennolor.translator.chat.language.translation.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.tabs.TabLayout;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageLocaleActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySettingsWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.OnBoardingScreenActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PrivacyPolicyWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PurchaseScreenActivity;
import com.fennolor.translator.chat.language.translation.notes.mymessage_notify_wisdom.MyMessageNotificaionService;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;
import com.fennolor.translator.chat.language.translation.notes.sevices_wisdom.MyAuto_Clipboard_Service;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Locale;

import app.fragments.TranslateFragment;
import app.settings.AppSettings;
import app.support.ConsentHelper;
import app.support.TranslatorUtils;

/** Settings, app language, translation-language picker, onboarding, purchase, privacy, ads, clipboard service, push. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsScreensTest {
    /**
     * Application context, set in setUp and used for system services, shared preferences and
     * building intents.
     */
    Context app;

    @Before
    public void setUp() throws Exception {
        LocalServices.start();
        ScreenTests.deviceServices();
        app = RuntimeEnvironment.getApplication();
        // Marks the active network as having internet capability, so code that checks connectivity
        // sees the device as online.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // Clears the static consent fallback so a value left by an earlier test is not reused.
        ConsentHelper.fallbackInstance = null;
    }

    @After
    public void tearDown() {
        // aPurchaseTheBillingServiceReportsRemovesAds turns the test purchase on, and turning it
        // off here keeps later tests from seeing a purchase.
        BillingClient.setTestPurchase(false);
    }

    /**
     * Advances the main looper through up to 15 seconds of posted work, so delayed tasks such as
     * search filtering and async callbacks run before the next check.
     */
    static void idle() {
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void settingsPersistAndTakeEffect() {
        MySettingsWisdom settings = Robolectric.buildActivity(MySettingsWisdom.class).setup().get();
        // The switch starts off on a fresh install, and one click turns it on and must store
        // keepscreen as true.
        SwitchCompat keepScreen = settings.findViewById(0x7f0902da);
        assertFalse(keepScreen.isChecked());
        keepScreen.performClick();
        // Clicking this view must store savetranslationhistory as false.
        settings.findViewById(0x7f0902d6).performClick();
        ((SeekBar) settings.findViewById(0x7f090018)).setProgress(15);
        // Worked case: seek bar progress 15 must show as 1.5 and give a play speed of 1.5.
        assertEquals("1.5", ((TextView) settings.findViewById(0x7f0903b7)).getText().toString());
        assertTrue(AppSettings.prefs.getBoolean("keepscreen", false));
        assertFalse(AppSettings.prefs.getBoolean("savetranslationhistory", true));
        assertEquals(1.5f, AppSettings.getPlaySpeed(), 0.001f);

        // A second instance reads the stored values back: the switch is checked and the window
        // carries FLAG_KEEP_SCREEN_ON.
        MySettingsWisdom again = Robolectric.buildActivity(MySettingsWisdom.class).setup().get();
        assertTrue(((SwitchCompat) again.findViewById(0x7f0902da)).isChecked());
        assertTrue((again.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // This click must turn the history switch back on and return the play speed to 1.0.
        again.findViewById(0x7f0900bd).performClick();
        assertTrue(((SwitchCompat) again.findViewById(0x7f0902d6)).isChecked());
        assertEquals(1.0f, AppSettings.getPlaySpeed(), 0.001f);
        // This click must finish the screen.
        again.findViewById(0x7f0900a1).performClick();
        assertTrue(again.isFinishing());
    }

    /** Opens the app-language screen, searches it for the language named by nameId, taps it and Done. */
    Intent pickAppLanguage(int nameId) {
        LanguageLocaleActivity locale = Robolectric.buildActivity(LanguageLocaleActivity.class).setup().get();
        RecyclerView list = locale.findViewById(0x7f0902b9);
        ((EditText) locale.findViewById(0x7f090150)).setText(locale.getString(nameId));
        // Lets the typed filter run, after which the name must match exactly one row.
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates its child rows only when measured and laid out, so getChildAt(0)
        // would be null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).performClick();
        // Confirms the choice, and the returned intent is the screen the activity starts next.
        locale.findViewById(0x7f090090).performClick();
        return shadowOf(locale).getNextStartedActivity();
    }

    @Test
    public void appLanguageIsSearchedChosenAndApplied() {
        // Choosing French stores fr under Locale.Helper.Selected.Language in the default
        // preferences file and moves on to the main screen, whose first tab title then comes from
        // the French resources.
        Intent next = pickAppLanguage(R.string.french);
        assertEquals("fr", app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getString("Locale.Helper.Selected.Language", ""));
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        assertEquals("Traduire", ((TabLayout) main.findViewById(0x7f090358)).getTabAt(0).getText().toString());

        // With Arabic chosen, a newly built screen must use the ar locale, its strings and a
        // right-to-left layout.
        next = pickAppLanguage(R.string.arabic);
        Activity privacy = Robolectric.buildActivity(PrivacyPolicyWisdom.class).setup().get();
        assertEquals("ar", privacy.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("سياسة الخصوصية", privacy.getString(R.string.privacy_policy));
        assertEquals(View.LAYOUT_DIRECTION_RTL, privacy.getWindow().getDecorView().getLayoutDirection());
        // Puts the default locale and the stored choice back to English so the chosen language
        // does not remain for later tests.
        Locale.setDefault(Locale.ENGLISH);
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("Locale.Helper.Selected.Language", "en").apply();
    }

    @Test
    public void translationLanguagePickerReturnsTheChosenPosition() {
        // positionLang 1 asks the picker for a source language, so the result comes back under
        // fromLangPosition, and the source button in TranslateTabTest sends the same value.
        Intent intent = new Intent(app, LanguageCountriesActivity.class).putExtra("positionLang", 1);
        LanguageCountriesActivity picker = Robolectric.buildActivity(LanguageCountriesActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(0x7f0902b2);
        // Before any search, the list shows every entry of TranslatorUtils.allLanguages.
        assertEquals(TranslatorUtils.allLanguages.size(), list.getAdapter().getItemCount());
        ((EditText) picker.findViewById(0x7f090150)).setText("German");
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // Tapping the single match must finish the picker with RESULT_OK.
        list.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The returned position indexes allLanguages, and the default of -1 would make get throw
        // if the extra were missing.
        int position = shadowOf(picker).getResultIntent().getIntExtra("fromLangPosition", -1);
        assertEquals("de", TranslatorUtils.allLanguages.get(position).code);
    }

    @Test
    public void onboardingLeadsToThePurchaseOfferAndItsPrivacyPolicy() {
        // With isFromSplash set, as when onboarding is reached from the splash screen, the click
        // on 0x7f090347 must start the purchase screen.
        Intent intent = new Intent(app, OnBoardingScreenActivity.class).putExtra("isFromSplash", true);
        OnBoardingScreenActivity onboarding = Robolectric.buildActivity(OnBoardingScreenActivity.class, intent).setup().get();
        idle();
        onboarding.findViewById(0x7f090347).performClick();
        idle();
        Intent offer = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(PurchaseScreenActivity.class.getName(), offer.getComponent().getClassName());

        PurchaseScreenActivity purchase = Robolectric.buildActivity(PurchaseScreenActivity.class, offer).setup().get();
        idle();
        // the store found the product: its price shows, and Continue starts the purchase, which the user cancels
        assertEquals(purchase.adLoader.getOneTimePurchaseOfferDetails().getFormattedPrice(), ((TextView) purchase.findViewById(0x7f0902a0)).getText().toString());
        purchase.findViewById(0x7f0902ac).performClick();
        idle();
        assertFalse(AppSettings.isAppPurchased());
        // This view must open the privacy policy, and the policy's own view closes it again.
        purchase.findViewById(0x7f0902a1).performClick();
        Intent policy = shadowOf(purchase).getNextStartedActivity();
        assertEquals(PrivacyPolicyWisdom.class.getName(), policy.getComponent().getClassName());
        PrivacyPolicyWisdom privacy = Robolectric.buildActivity(PrivacyPolicyWisdom.class, policy).setup().get();
        privacy.findViewById(0x7f0900a0).performClick();
        assertTrue(privacy.isFinishing());
        // Leaving the offer must start the main screen and finish the purchase screen.
        purchase.findViewById(0x7f0900cb).performClick();
        assertEquals(MainTabActivity.class.getName(), shadowOf(purchase).getNextStartedActivity().getComponent().getClassName());
        assertTrue(purchase.isFinishing());
    }

    @Test
    public void aPurchaseTheBillingServiceReportsRemovesAds() {
        // With the test purchase on, the billing client reports the product as bought once
        // Continue is clicked.
        BillingClient.setTestPurchase(true);
        PurchaseScreenActivity purchase = Robolectric.buildActivity(PurchaseScreenActivity.class).setup().get();
        idle();
        assertNotNull(purchase.adLoader);
        purchase.findViewById(0x7f0902ac).performClick();
        idle();
        assertTrue(AppSettings.isAppPurchased());
        // Resets the purchased flag so later tests start unpurchased.
        AppSettings.setPurchased(Boolean.FALSE);
    }

    @Test
    public void interstitialBetweenActionsMovesOnWithoutAnAd() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        idle();
        // The text tab is found among the attached fragments, and its source-language button is
        // what the loop taps.
        TranslateFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TranslateFragment) tab = (TranslateFragment) f;
        }
        ScreenTests.drainStarted(main);
        // every fourth tap would show an interstitial; with none loaded, each tap opens the picker
        for (int i = 0; i < 4; i++) {
            tab.binding.sourceLanguageButton.performClick();
            idle();
            assertEquals(LanguageCountriesActivity.class.getName(), ScreenTests.nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void copiedTextOpensTheTranslator() {
        // Once the service is running, a new plain-text clip must make it start the main screen
        // from the application context, with the copied words in the text extra.
        Robolectric.setupService(MyAuto_Clipboard_Service.class);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "good morning"));
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("good morning", next.getStringExtra("text"));
    }

    @Test
    public void pushMessageForAMissingAppPostsANotification() {
        MyMessageNotificaionService service = Robolectric.setupService(MyMessageNotificaionService.class);
        Bundle data = new Bundle();
        // The app_url names another package's store page, and with that package not installed the
        // message must post a notification titled with the title field.
        data.putString("app_url", "https://play.google.com/store/apps/details?id=com.example.other");
        data.putString("title", "Try our other app");
        data.putString("message", "A new app for you");
        service.onMessageReceived(new RemoteMessage(data));
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) throws if nothing was posted, so the test fails there when no notification
        // appears.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Try our other app", shadowOf(notification).getContentTitle().toString());
    }
}
