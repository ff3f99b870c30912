/*
 * Helpers shared by the screen tests: a device setup run before each test, polling of the main
 * looper for background results, and access to the intents an activity started and to the
 * clipboard. deviceServices puts every network online over Wi-Fi, registers handlers for speech
 * recognition and plain-text sharing, and gives every media source a 500 ms duration. nextStarted
 * and drainStarted both consume the queue of started intents, so each intent can be read once.
 */
package com.fennolor.translator.chat.language.translation.notes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.support.ConsentHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;

import java.util.function.BooleanSupplier;

/** What the screen tests share: waiting for the app's background work, and answering the host as a device would. */
final class ScreenTests {
    static final String RECOGNIZE_SPEECH = "android.speech.action.RECOGNIZE_SPEECH";

    /** Runs the main looper until cond holds (background tasks post their results to it). */
    static void waitUntil(BooleanSupplier cond) throws InterruptedException {
        // At most 400 rounds 25 ms apart, about ten seconds of sleeping, before the test fails.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.shadowMainLooper().idle();
            if (cond.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("condition not reached");
    }

    /**
     * The device is online, a speech recogniser and a share target are installed, and text-to-speech
     * audio lasts half a second.
     */
    static void deviceServices() {
        Context app = RuntimeEnvironment.getApplication();
        ConsentHelper.fallbackInstance = null;
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Every known network gets the same Wi-Fi internet capabilities, whichever one the app
        // asks about.
        for (Network network : connectivity.getAllNetworks()) {
            shadowOf(connectivity).setNetworkCapabilities(network, online);
        }
        install(app, new Intent(RECOGNIZE_SPEECH));
        install(app, new Intent(Intent.ACTION_SEND).setType("text/plain"));
        // MediaInfo takes the duration in milliseconds and the preparation delay; 500 and 0 let
        // tests finish a clip by idling for one second.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * Registers a resolvable activity for intent, so PackageManager queries for it find a handler.
     */
    static void install(Context app, Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.host";
        info.activityInfo.name = "com.example.host.Handler";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    static Intent nextStarted(Activity activity) {
        // Pops the oldest started intent, or returns null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void drainStarted(Activity activity) {
        // Empties the queue so later checks see only intents started afterwards.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    static String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // With nothing copied, getPrimaryClip returns null and this throws.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
