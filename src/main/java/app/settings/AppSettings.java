/*
 * Keeps the app's settings in one SharedPreferences file and exposes them through static getters
 * and setters. getInstance opens the file and stores it in the static prefs and preferences
 * fields, so it must run before any static accessor. Until then only isAppPurchased is guarded,
 * and it returns false. The spinner getters return fixed default indexes when nothing is stored,
 * and every setter writes with apply.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppSettings {
    public static AppSettings instance;
    public static SharedPreferences prefs;
    public static SharedPreferences preferences;
    public final Context context;

    private AppSettings(Context context) {
        this.context = context.getApplicationContext();
        // Mode 0 is private. The file name, the package name plus _preferences, is the same file
        // Android's default shared preferences use.
        prefs = context.getApplicationContext().getSharedPreferences(context.getPackageName() + "_preferences", 0);
        preferences = prefs;
    }

    public static synchronized AppSettings getInstance(Context context) {
        // The check compares references: a different application context builds a new instance,
        // and building one also reassigns the static prefs.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    public static boolean isAppPurchased() {
        return prefs != null && prefs.getBoolean("isPurchased", false);
    }

    /**
     * A null Boolean fails when it is unboxed for putBoolean.
     */
    public static void setPurchased(Boolean purchased) {
        prefs.edit().putBoolean("isPurchased", purchased).apply();
    }

    public static float getPlaySpeed() {
        return prefs.getFloat("playspeed", 1.0f);
    }

    /**
     * Missing keys fall back to defaults: 27 here, 108 for the target, and 15 and 56 for the
     * conversation pair.
     */
    public static int getSpinnerValueFrom() {
        return prefs.getInt("SpinnerValueFrom", 27);
    }

    public static void setSpinnerValueFrom(int position) {
        prefs.edit().putInt("SpinnerValueFrom", position).apply();
    }

    public static int getSpinnerValueTo() {
        return prefs.getInt("SpinnerValueTo", 108);
    }

    public static int getSpinnerValueFromConversation() {
        return prefs.getInt("SpinnerValueFromConversation", 15);
    }

    public static int getSpinnerValueToConversation() {
        return prefs.getInt("SpinnerValueToConversation", 56);
    }

    public static int getSpinnerValueFileTranslate() {
        return prefs.getInt("SpinnerValueFileTranslate", 27);
    }

    public static int getPronounce() {
        return prefs.getInt("Pronounce", 27);
    }

    /**
     * getLanguageIndex and getDictionarySpinner read the same DictionarySpinner key with the same
     * default of 3, so both see what setDictionarySpinner wrote.
     */
    public static int getLanguageIndex() {
        return prefs.getInt("DictionarySpinner", 3);
    }

    public static int getDictionarySpinner() {
        return prefs.getInt("DictionarySpinner", 3);
    }

    public static void setDictionarySpinner(int position) {
        prefs.edit().putInt("DictionarySpinner", position).apply();
    }

    public static void setSpinnerValueFileTranslate(int position) {
        prefs.edit().putInt("SpinnerValueFileTranslate", position).apply();
    }

    public static void setAbbreviation(String code) {
        prefs.edit().putString("abbr", code).apply();
    }

    public static void setConversationAbbreviation(String code) {
        prefs.edit().putString("abbrConversation", code).apply();
    }

    public static void setConversationAbbreviationTo(String code) {
        prefs.edit().putString("abbrConversationTo", code).apply();
    }
}
