/*
 * Static shortcuts over the stored purchase flag. All six checks ignore their AppSettings argument
 * and return AppSettings.isAppPurchased, so they answer false until prefs is opened and a purchase
 * has set isPurchased. putBoolean writes any key to the given preferences with apply.
 */
package app.preferences;

import android.content.SharedPreferences;

import app.settings.AppSettings;

public final class PreferenceUtils {
    public static boolean isPurchased(AppSettings settings) {
        return AppSettings.isAppPurchased();
    }

    public static boolean isAppPurchased(AppSettings settings) {
        return AppSettings.isAppPurchased();
    }

    public static boolean isAdFree(AppSettings settings) {
        return AppSettings.isAppPurchased();
    }

    public static boolean isPremium(AppSettings settings) {
        return AppSettings.isAppPurchased();
    }

    public static boolean isPremiumUser(AppSettings settings) {
        return AppSettings.isAppPurchased();
    }

    public static boolean isAdsDisabled(AppSettings settings) {
        return AppSettings.isAppPurchased();
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
