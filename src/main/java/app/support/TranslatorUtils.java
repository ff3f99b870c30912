/*
 * Gathers app-wide helpers around a large set of public static fields: flag fields with fixed
 * defaults, the language catalogue, and a cached region choice used when building speech URLs.
 * initLanguages fills allLanguages and supportedLanguages in one pass, and buildFilteredLanguages
 * then derives ttsLanguages from allLanguages, so the two must run in that order. updateAppLocale
 * saves a language code and changes the process default locale, and the first buildTtsUrl call
 * reads that default when it picks a host. Two renderers turn dictionary JSON of two different
 * shapes into HTML text, and splitIntoChunks cuts long text into pieces of at most 150 characters.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myclasses_wisdom.ApplicationClass;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import app.model.TranslationLanguage;
import app.settings.AppSettings;
import app.startup.BaseActivity;

/**
 * Holds process-wide state in public static fields and offers only static helpers. The class is
 * abstract and used without an instance.
 */
public abstract class TranslatorUtils {
    /**
     * MIME types for PDF, older Word formats, OOXML Word documents and plain text.
     */
    public static final String[] documentMimeTypes = new String[]{"application/pdf", "application/msword", "application/ms-doc", "application/doc", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "text/plain"};
    /**
     * Boolean fields with these starting values. No method in this class reads or writes any of
     * them, so each keeps its initial value unless code elsewhere assigns it, and a value assigned
     * that way holds for the rest of the process.
     */
    public static boolean optionA = false;
    public static boolean optionA0 = false;
    public static boolean optionB = false;
    public static boolean optionB0 = false;
    public static boolean optionC = false;
    public static boolean optionC0 = false;
    public static boolean optionD = false;
    public static boolean optionD0 = false;
    public static boolean optionE = false;
    public static boolean optionE0 = false;
    public static boolean optionF = false;
    public static boolean optionF0 = false;
    public static boolean optionG = false;
    public static boolean optionG0 = false;
    /**
     * Starts true, unlike the false fields around it; like them, nothing in this class changes it.
     */
    public static boolean translateBannerEnable = true;
    public static boolean optionH0 = false;
    public static boolean optionI = false;
    public static boolean optionI0 = false;
    public static boolean optionJ = false;
    public static boolean optionJ0 = false;
    public static boolean optionK = false;
    public static boolean optionK0 = false;
    public static boolean optionL = false;
    public static boolean optionL0 = false;
    public static boolean optionM = false;
    public static boolean optionM0 = false;
    public static boolean optionN = false;
    public static boolean optionN0 = false;
    public static boolean optionO = false;
    public static boolean optionP = false;
    public static boolean optionQ = false;
    public static boolean optionR = false;
    public static boolean todoNativeEnable = false;
    public static boolean optionT = false;
    public static boolean optionU = false;
    public static boolean optionV = false;
    public static boolean optionW = true;
    public static boolean translateBannerCtaTop = true;
    public static boolean translateBannerLarge = true;
    public static boolean optionZ = true;
    /**
     * Starts as an empty string rather than null, so length and equality checks on it work before
     * any assignment.
     */
    public static String pendingInputText = "";
    public static boolean optionLowerA0 = true;
    public static boolean optionLowerB0 = true;
    public static boolean optionLowerC0 = false;
    public static boolean optionLowerD0 = true;
    public static boolean optionLowerE0 = false;
    public static boolean optionLowerF0 = false;
    public static boolean optionLowerG0 = false;
    public static boolean optionLowerH0 = true;
    public static boolean optionLowerI0 = true;
    public static boolean optionLowerJ0 = false;
    public static boolean optionLowerK0 = true;
    public static boolean optionLowerL0 = false;
    public static boolean optionLowerM0 = false;
    public static boolean optionLowerN0 = false;
    public static boolean optionO1 = true;
    public static boolean optionLowerO0 = false;
    public static boolean optionP1 = false;
    public static boolean optionLowerP0 = false;
    public static boolean optionQ1 = false;
    public static boolean optionLowerQ0 = false;
    public static boolean optionR1 = false;
    public static boolean optionLowerR0 = true;
    public static boolean optionS1 = false;
    public static boolean optionLowerS0 = true;
    public static boolean optionT1 = false;
    public static boolean optionLowerT0 = true;
    public static boolean optionU1 = true;
    public static boolean optionLowerU0 = true;
    public static boolean optionV1 = true;
    public static boolean optionLowerV0 = true;
    /**
     * An int starting at zero; no method in this class changes it.
     */
    public static int counter = 0;
    public static boolean afterLocaleIapScreenEnable = true;
    public static boolean afterSplashLanguageEnable = true;
    public static boolean afterSplashOnBoardingEnable = true;
    public static boolean afterSplashOnBoardingIapScreenEnable = true;
    public static boolean afterSplashPurchaseEnable = true;
    public static boolean communicationPanelNativeEnable = true;
    public static boolean fileNativeEnable = true;
    public static boolean interstitialAdapterNoteBtnEnable = true;
    public static boolean interstitialChatEnable = true;
    public static boolean interstitialCreateNoteBtnEnable = true;
    public static boolean interstitialDictionaryEnable = true;
    public static boolean interstitialExitFeatureDialogEnable = true;
    public static boolean interstitialOnBoardingEnable = true;
    public static boolean interstitialSplashEnable = true;
    public static boolean langNativeEnable = true;
    public static boolean localeNativeEnable = true;
    public static boolean nativeCameraEnable = true;
    public static boolean nativeConversationEnable = true;
    public static boolean nativeDictionaryEnable = true;
    public static boolean nativeFavEnable = true;
    public static boolean nativeFullScreenEnable = true;
    public static boolean nativeHistoryEnable = true;
    public static boolean nativeMainPanelEnable = true;
    public static boolean nativeNoteEnable = true;
    public static boolean nativeNoteExpandEnable = true;
    public static boolean notesEditNativeEnable = true;
    public static boolean onBoardingNativeEnable = true;
    public static boolean openAdEnable = true;
    public static boolean progressInterstitialEnable = true;
    public static boolean pronouncePanelNativeEnable = true;
    /**
     * Runtime flags with these defaults. As with the fields above, no method in this class touches
     * any of them.
     */
    public static boolean adAllowed = true;
    public static boolean activityPaused = false;
    public static boolean adShowing = false;
    public static boolean firstAdUnitPairUsed = false;
    public static boolean remoteConfigFetched = false;
    public static boolean callInterstitialWithPosition = false;
    public static boolean callOpenAdWithPosition = false;
    public static boolean callWithPosition = false;
    public static boolean communicationPanelCtaTopNativeEnable = false;
    public static boolean conversationCtaTopNativeEnable = false;
    public static boolean conversationNativeLarge = false;
    public static boolean conversationTopEnable = false;
    public static boolean dictionaryCtaTopNativeEnable = false;
    public static boolean favNativeTopEnable = false;
    public static boolean favouritesCtaTopNativeEnable = false;
    public static boolean fileCtaTopNativeEnable = false;
    public static boolean fullScreenCtaTopNativeEnable = false;
    public static boolean fullscreenNativeTopEnable = false;
    public static boolean historyCtaTopNativeEnable = false;
    public static boolean interstitialHighPriceIdAppEnable = false;
    public static boolean interstitialHighPriceIdSplashEnable = false;
    public static boolean langNativeLarge = false;
    public static boolean languageAllPriceNativeEnable = false;
    public static boolean languageCtaTopNativeEnable = false;
    public static boolean languageLocaleCtaTopNativeEnable = false;
    public static boolean languageLocaleNativeTopEnable = false;
    public static boolean languageNativeTopEnable = false;
    public static boolean localeNativeLarge = false;
    public static boolean mainNativeLarge = false;
    public static boolean mainPanelCtaTopNativeEnable = false;
    public static boolean nativeCurveEnable = false;
    public static boolean nativeHighPriceIdAppEnable = false;
    public static boolean newNativeLayoutsEnable = false;
    public static boolean noteExpandCtaTopNativeEnable = false;
    public static boolean noteExpandNativeTopEnable = false;
    public static boolean noteNativeTopEnable = false;
    public static boolean notesCtaTopNativeEnable = false;
    public static boolean notesEditCtaTopNativeEnable = false;
    public static boolean onBoardingCtaTopNativeEnable = false;
    public static boolean onBoardingNativeLarge = false;
    public static boolean openAppAdHighPriceIdSplashEnable = false;
    public static boolean pronounceNativeLarge = false;
    public static boolean pronouncePanelCtaTopNativeEnable = false;
    public static boolean pronounceTopEnable = false;
    public static boolean settingsNativeTopEnable = false;
    public static boolean todoCtaTopNativeEnable = false;
    public static boolean splashStarted = false;
    public static boolean interstitialOnResult = false;
    public static boolean settingsNativeEnable = true;
    public static boolean settingsNativeLarge = false;
    public static boolean resultPending = false;
    public static boolean showInterstitialOnSpeech = false;
    public static boolean resumeAdAllowed = false;
    public static boolean dictionaryNativeLarge = false;
    public static boolean fileNativeLarge = false;
    public static boolean cameraNativeLarge = false;
    public static boolean optionLowerW0 = false;
    /**
     * Starts at 3; no method in this class reads or changes it.
     */
    public static int interstitialCounterLimit = 3;
    public static boolean optionLowerX0 = false;
    public static boolean optionY1 = false;
    public static boolean optionLowerY0 = false;
    public static boolean optionZ1 = true;
    public static boolean optionLowerZ0 = false;
    /**
     * Null until initLanguages creates it, so addSupportedLanguage throws NullPointerException if
     * called before that.
     */
    public static ArrayList<TranslationLanguage> supportedLanguages;
    /**
     * Null until initLanguages runs. Its non-null state is the guard that keeps initLanguages from
     * building twice, and buildFilteredLanguages iterates over it without a null check.
     */
    public static ArrayList<TranslationLanguage> allLanguages;
    /**
     * Filled by buildFilteredLanguages with the entries of allLanguages whose ttsSupported field
     * is true. Once it is non-null, later calls leave it as it is.
     */
    public static ArrayList<TranslationLanguage> ttsLanguages = null;
    /**
     * Starts null, and no method in this class assigns it.
     */
    public static TranslationLanguage selectedLanguage = null;
    /**
     * These arrays start empty rather than null, so length checks work before they are filled.
     */
    public static String[] dictionaryLanguageNames = new String[0];
    public static String[] dictionaryLanguageCodes = new String[0];
    public static String[] dictionarySpeechTags = new String[0];
    public static int[] dictionaryLanguageFlags = new int[0];
    public static String dictionaryApiUrl = "";
    public static String dictionaryFallbackUrl = "";

    /**
     * Cached host choice for buildTtsUrl. It is meaningful only once regionChecked is true.
     */
    public static boolean useChinaHost = false;

    /**
     * Set after the first detection attempt, including one that failed.
     */
    public static boolean regionChecked = false;


    /**
     * Saves languageCode, makes it the process default locale and returns a context whose
     * resources use it. Callers must use the returned context, because on API 24 and above it is a
     * new one.
     */
    public static Context updateAppLocale(Context context, String languageCode) {
        // Fails at once on a null context, before anything is written to preferences or to the
        // default locale.
        Intrinsics.checkNotNullParameter(context, "context");

        // Save in SharedPreferences
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Locale.Helper.Selected.Language", languageCode);
        // apply updates the in-memory preferences immediately and writes the file in the
        // background, so a read straight after this call already sees the new code.
        editor.apply();

        // Create new locale from language code
        Locale myLocale = languageCode != null ? new Locale(languageCode) : null;
        if (myLocale != null) {
            // Changing the JVM default affects every later Locale.getDefault call in the process,
            // including the Chinese-language test in buildTtsUrl when that runs for the first
            // time.
            Locale.setDefault(myLocale);
        }

        // Update the configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For Android 7.0 (API 24) and above
            Configuration config = context.getResources().getConfiguration();
            // setLocale also fills the locale list that API 24 and above read from the
            // configuration, which assigning the older locale field alone would not do.
            config.setLocale(myLocale);
            // The layout direction follows the locale, so right-to-left languages such as Arabic
            // mirror the layout.
            config.setLayoutDirection(myLocale);

            // Create a new context with the updated configuration
            Context updatedContext = context.createConfigurationContext(config);
            // The Kotlin check throws if the platform returned null, so this branch never hands
            // null back to the caller.
            Intrinsics.checkNotNullExpressionValue(updatedContext, "createConfigurationContext(...)");
            return updatedContext;
        } else {
            // For older Android versions
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            // Below API 24 the locale field is assigned and the existing Resources object is
            // updated in place through updateConfiguration, so the original context itself now
            // resolves resources in the new language and is returned as it is.
            config.locale = myLocale;
            // The layout direction is set on this path too, so right-to-left handling matches the
            // newer branch.
            config.setLayoutDirection(myLocale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
            return context;
        }
    }

    /**
     * Reads AppSettings.prefs, which must be initialised first. A missing key means the window is
     * not made fullscreen.
     */
    public static void applyFullscreen(BaseActivity fc) {
        // Passing FLAG_FULLSCREEN as both the value and the mask turns on only that bit and leaves
        // the other window flags unchanged. A false setting clears nothing, so a fullscreen flag
        // set earlier on this window stays.
        if (AppSettings.prefs.getBoolean("Fullscreen", false))
            fc.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Reads AppSettings.prefs, which must be initialised first. A missing key leaves the screen
     * timeout as it is.
     */
    public static void keepScreenOn(BaseActivity fc) {
        // addFlags only sets the bit. A false setting does not clear a keep-screen-on flag that
        // was added earlier to the same window.
        if (AppSettings.prefs.getBoolean("keepscreen", false))
            fc.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Only entries flagged supported are added. supportedLanguages must already exist, which
     * initLanguages ensures before its first call here.
     */
    public static void addSupportedLanguage(TranslationLanguage item) {
        // A null item throws NullPointerException on the field read. There is no duplicate check,
        // so passing the same item twice lists it twice.
        if (item.supported)
            supportedLanguages.add(item);
    }

    /**
     * Builds allLanguages and supportedLanguages once. Later calls do nothing while allLanguages
     * is non-null. Both lists keep the alphabetical order of the English names below.
     */
    public static void initLanguages() {
        // Only allLanguages is tested, so both lists are created together here and refilled by no
        // other method in this class.
        if (allLanguages==null){
            allLanguages= new ArrayList<>();
            // Created before the first add, because addSupportedLanguage adds without a null
            // check.
            supportedLanguages= new ArrayList<>();

            // Each statement assigns the new entry to item inside the add call and then passes
            // that same object to addSupportedLanguage, so both lists hold the same entry objects,
            // not copies.
            TranslationLanguage item;
            // allLanguages.size() is read before add, so each entry receives its own position in
            // allLanguages. Inserting or removing a line shifts the positions of every entry after
            // it. The sixth argument numbers 0 to 68 only the entries whose fifth argument is
            // non-empty, in list order, and is -1 elsewhere. Keeping that numbering contiguous
            // means renumbering the later entries when one is added.
            allLanguages.add(item = new TranslationLanguage("af", R.drawable.flag_af, "Afrikaans", true, "af-ZA", 0, allLanguages.size(), true));   addSupportedLanguage(item);
            // Albanian has an empty fifth argument, so its sixth is -1, and the numbering resumes
            // with Amharic at 1. Its seventh argument is 1, since one row precedes it.
            allLanguages.add(item = new TranslationLanguage("sq", R.drawable.flag_sq, "Albanian", true, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            // Whether a row also reaches supportedLanguages depends only on the supported field
            // its constructor sets. addSupportedLanguage is called for every row alike.
            allLanguages.add(item = new TranslationLanguage("am", R.drawable.flag_am, "Amharic", false, "am-ET", 1, allLanguages.size(), false));   addSupportedLanguage(item);
            // Example: Arabic's seventh argument is 3, because Afrikaans, Albanian and Amharic
            // were added before allLanguages.size() was read on this row.
            allLanguages.add(item = new TranslationLanguage("ar", R.drawable.flag_ar, "Arabic", true, "ar-SA", 2, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("hy", R.drawable.flag_hy, "Armenian", true, "hy-AM", 3, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("as", R.drawable.flag_as, "Assamese", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ay", R.drawable.flag_ay, "Aymara", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("az", R.drawable.flag_az, "Azerbaijani", false, "az-AZ", 4, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("bm", R.drawable.flag_bm, "Bambara", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("eu", R.drawable.flag_eu, "Basque", false, "eu-ES", 5, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("be", R.drawable.flag_be, "Belarusian", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("bn", R.drawable.flag_bn, "Bengali", true, "bn-BD", 6, allLanguages.size(), false));   addSupportedLanguage(item);
            // Three-letter codes such as bho are passed as they stand; nothing here checks the
            // length or format of a code.
            allLanguages.add(item = new TranslationLanguage("bho", R.drawable.flag_bho, "Bhojpori", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("bs", R.drawable.flag_bs, "Bosnian", true, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("bg", R.drawable.flag_bg, "Bulgarian", true, "bg-BG", 7, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ca", R.drawable.flag_ca, "Catalan", true, "ca-ES", 8, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ceb", R.drawable.flag_ceb, "Cebuano", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ny", R.drawable.flag_ny, "Chichewa", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            // The two Chinese rows use region-qualified codes, zh-CN and zh-TW, and their fifth
            // arguments carry the script subtags Hans and Hant, so the two rows differ in every
            // string field.
            allLanguages.add(item = new TranslationLanguage("zh-CN", R.drawable.flag_zh_cn, "Chinese Simplified", true, "cmn-Hans-CN", 9, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("zh-TW", R.drawable.flag_zh_tw, "Chinese Traditional", true, "cmn-Hant-TW", 10, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("co", R.drawable.flag_co, "Corsican", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("hr", R.drawable.flag_hr, "Croatian", true, "hr-HR", 11, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("cs", R.drawable.flag_cs, "Czech", true, "cs-CZ", 12, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("da", R.drawable.flag_da, "Danish", true, "da-DK", 13, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("dv", R.drawable.flag_dv, "Dhivehi", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("doi", R.drawable.flag_doi, "Dogri", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("nl", R.drawable.flag_nl, "Dutch", true, "nl-NL", 14, allLanguages.size(), true));   addSupportedLanguage(item);
            // English sits at position 27 in allLanguages, the number of rows above it.
            allLanguages.add(item = new TranslationLanguage("en", R.drawable.flag_en, "English", true, "en-US", 15, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("eo", R.drawable.flag_eo, "Esperanto", true, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("et", R.drawable.flag_et, "Estonian", true, "et-EE", 16, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ee", R.drawable.flag_ee, "Ewe", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            // The first and fifth arguments need not share a prefix: tl here pairs with fil-PH,
            // just as no pairs with nb-NO further down.
            allLanguages.add(item = new TranslationLanguage("tl", R.drawable.flag_tl, "Filipino", true, "fil-PH", 17, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("fi", R.drawable.flag_fi, "Finnish", true, "fi-FI", 18, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("fr", R.drawable.flag_fr, "French", true, "fr-FR", 19, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("fy", R.drawable.flag_fy, "Frisian", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("gl", R.drawable.flag_gl, "Galician", false, "gl-ES", 20, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ka", R.drawable.flag_ka, "Georgian", false, "ka-GE", 21, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("de", R.drawable.flag_de, "German", true, "de-DE", 22, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("el", R.drawable.flag_el, "Greek", true, "el-GR", 23, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("gn", R.drawable.flag_gn, "Guarani", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("gu", R.drawable.flag_gu, "Gujarati", true, "gu-IN", 24, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ht", R.drawable.flag_ht, "Haitian Creole", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ha", R.drawable.flag_ha, "Hausa", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("haw", R.drawable.flag_haw, "Hawaiian", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("he", R.drawable.flag_he, "Hebrew", false, "he-IL", 25, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("hi", R.drawable.flag_hi, "Hindi", true, "hi-IN", 26, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("hmn", R.drawable.flag_hmn, "Hmong", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("hu", R.drawable.flag_hu, "Hungarian", true, "hu-HU", 27, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("is", R.drawable.flag_is, "Icelandic", true, "is-IS", 28, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ig", R.drawable.flag_ig, "Igbo", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ilo", R.drawable.flag_ilo, "Ilocano", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("id", R.drawable.flag_id, "Indonesian", true, "id-ID", 29, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ga", R.drawable.flag_ga, "Irish", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("it", R.drawable.flag_it, "Italian", true, "it-IT", 30, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ja", R.drawable.flag_ja, "Japanese", true, "ja-JP", 31, allLanguages.size(), false));   addSupportedLanguage(item);
            // Javanese reuses the Indonesian flag drawable, so both rows show the same image;
            // Sanskrit likewise reuses the Hindi flag.
            allLanguages.add(item = new TranslationLanguage("jv", R.drawable.flag_id, "Javanese", true, "jv-ID", 32, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("kn", R.drawable.flag_kn, "Kannada", true, "kn-IN", 33, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("kk", R.drawable.flag_kk, "Kazakh", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("km", R.drawable.flag_km, "Khmer", true, "km-KH", 34, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("rw", R.drawable.flag_rw, "Kinyarwanda", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("gom", R.drawable.flag_gom, "Konkani", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ko", R.drawable.flag_ko, "Korean", true, "ko-KR", 35, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("kri", R.drawable.flag_kri, "Krio", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ku", R.drawable.flag_ku, "Kurdish", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ky", R.drawable.flag_ky, "Kyrgyz", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("lo", R.drawable.flag_lo, "Lao", false, "lo-LA", 36, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("la", R.drawable.flag_la, "Latin", true, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("lv", R.drawable.flag_lv, "Latvian", true, "lv-LV", 37, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ln", R.drawable.flag_ln, "Lingala", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("lt", R.drawable.flag_lt, "Lithuanian", false, "lt-LT", 38, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("lg", R.drawable.flag_lg, "Luganda", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("lb", R.drawable.flag_lb, "Luxembourgish", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            // Some tags carry no region, such as mk here and mn and sw below. They still take
            // their place in the same numbered sequence as the region-qualified tags.
            allLanguages.add(item = new TranslationLanguage("mk", R.drawable.flag_mk, "Macedonian", true, "mk", 39, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("mai", R.drawable.flag_mai, "Maithili", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("mg", R.drawable.flag_mg, "Malagasy", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ms", R.drawable.flag_ms, "Malay", true, "ms-MY", 40, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ml", R.drawable.flag_ml, "Malayalam", true, "ml-IN", 41, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("mt", R.drawable.flag_mt, "Maltese", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("mi", R.drawable.flag_mi, "Maori", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("mr", R.drawable.flag_mr, "Marathi", true, "mr-IN", 42, allLanguages.size(), false));   addSupportedLanguage(item);
            // The code contains a hyphen, while the drawable name uses an underscore,
            // flag_mni_mtei, because Android resource names cannot contain hyphens; the same
            // applies to flag_zh_cn and flag_zh_tw.
            allLanguages.add(item = new TranslationLanguage("mni-Mtei", R.drawable.flag_mni_mtei, "Meiteilon", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("lus", R.drawable.flag_lus, "Mizo", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("mn", R.drawable.flag_mn, "Mongolian", false, "mn", 43, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("my", R.drawable.flag_my, "Myanmar", true, "my-MM", 44, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ne", R.drawable.flag_ne, "Nepali", true, "ne-NP", 45, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("no", R.drawable.flag_no, "Norwegian", true, "nb-NO", 46, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("or", R.drawable.flag_or, "Odia(Oriya)", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("om", R.drawable.flag_om, "Oromo", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ps", R.drawable.flag_ps, "Pashto", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("fa", R.drawable.flag_fa, "Persian", false, "fa-IR", 47, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("pl", R.drawable.flag_pl, "Polish", true, "pl-PL", 48, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("pt", R.drawable.flag_pt, "Portuguese", true, "pt-BR", 49, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("pa", R.drawable.flag_pa, "Punjabi", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("qu", R.drawable.flag_qu, "Quechua", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ro", R.drawable.flag_ro, "Romanian", true, "ro-RO", 50, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ru", R.drawable.flag_ru, "Russian", true, "ru-RU", 51, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("sm", R.drawable.flag_sm, "Samoan", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("sa", R.drawable.flag_hi, "Sanskrit", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("gd", R.drawable.flag_gd, "Scots Gaelic", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("nso", R.drawable.flag_nso, "Sepedi", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("sr", R.drawable.flag_sr, "Serbian", true, "sr-RS", 52, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("st", R.drawable.flag_st, "Sesotho", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("sn", R.drawable.flag_sn, "Shona", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("sd", R.drawable.flag_sd, "Sindhi", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("si", R.drawable.flag_si, "Sinhala", true, "si-LK", 53, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("sk", R.drawable.flag_sk, "Slovak", true, "sk-SK", 54, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("sl", R.drawable.flag_sl, "Slovenian", false, "sl-SI", 55, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("so", R.drawable.flag_so, "Somali", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("es", R.drawable.flag_es, "Spanish", true, "es-ES", 56, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("su", R.drawable.flag_su, "Sundanese", true, "su-ID", 57, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("sw", R.drawable.flag_sw, "Swahili", true, "sw", 58, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("sv", R.drawable.flag_sv, "Swedish", true, "sv-SE", 59, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("tg", R.drawable.flag_tg, "Tajik", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ta", R.drawable.flag_ta, "Tamil", true, "ta-IN", 60, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("tt", R.drawable.flag_tt, "Tatar", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("te", R.drawable.flag_te, "Telugu", true, "te-IN", 61, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("th", R.drawable.flag_th, "Thai", true, "th-TH", 62, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ti", R.drawable.flag_ti, "Tigrinya", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ts", R.drawable.flag_ts, "Tsonga", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("tr", R.drawable.flag_tr, "Turkish", true, "tr-TR", 63, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("tk", R.drawable.flag_tk, "Turkmen", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ak", R.drawable.flag_ak, "Twi", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("uk", R.drawable.flag_uk, "Ukrainian", true, "uk-UA", 64, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ur", R.drawable.flag_ur, "Urdu", true, "ur-PK", 65, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("ug", R.drawable.flag_ug, "Uyghur", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("uz", R.drawable.flag_uz, "Uzbek", false, "uz-UZ", 66, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("vi", R.drawable.flag_vi, "Vietnamese", true, "vi-VN", 67, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("cy", R.drawable.flag_cy, "Welsh", true, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("xh", R.drawable.flag_xh, "Xhosa", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("yi", R.drawable.flag_yi, "Yiddish", false, "", -1, allLanguages.size(), false));   addSupportedLanguage(item);
            allLanguages.add(item = new TranslationLanguage("yo", R.drawable.flag_yo, "Yoruba", false, "", -1, allLanguages.size(), true));   addSupportedLanguage(item);
            // Zulu is the last row. Its sixth argument, 68, closes the 0 to 68 sequence, and its
            // seventh is 131 because 131 rows precede it, which gives 132 entries in allLanguages.
            allLanguages.add(item = new TranslationLanguage("zu", R.drawable.flag_zu, "Zulu", false, "zu-ZA", 68, allLanguages.size(), true));   addSupportedLanguage(item);
        }
    }

    /**
     * Requires initLanguages to have run first; otherwise allLanguages is null and this throws.
     * The filter runs once, so later edits to allLanguages are not reflected while ttsLanguages is
     * non-null. Null entries are skipped.
     */
    public static void buildFilteredLanguages() {
        if (ttsLanguages == null) {
            ttsLanguages = new ArrayList();

            // Order follows allLanguages, so ttsLanguages stays alphabetical by English name and
            // holds the same entry objects.
            for(int index = 0; index < allLanguages.size(); ++index) {
                // This reads ttsSupported, not the supported field that addSupportedLanguage uses,
                // so membership here is decided apart from supportedLanguages.
                if (allLanguages.get(index) != null && allLanguages.get(index).ttsSupported) {
                    ttsLanguages.add(allLanguages.get(index));
                }
            }
        }
    }

    /**
     * Asks the input method service to hide the soft keyboard for the window of the focused view,
     * and silently stops on any exception, including one caused by a null activity.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            // If the activity or the service is null, the exception it causes is swallowed by the
            // catch below and the keyboard stays as it is.
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            // With nothing focused, a new View stands in so the call has a view. That view is not
            // attached to a window, so its token is null. Any failure is ignored.
            if (view == null) {
                view = new View(activity);
            }
            // The flags argument 0 asks for an unconditional hide rather than one limited to
            // keyboards shown implicitly.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {   }
    }

    /**
     * Opens a store details page, for the package named in the query of the link below, through a
     * view intent, but only if some installed activity can handle it.
     */
    public static void openGoogleSearchStore(Activity activity) {
        try {
            // This action string has the same value as Intent.ACTION_VIEW.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox"));
            // Starting only when something resolves the intent avoids ActivityNotFoundException.
            // Any other failure is ignored and nothing opens.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                // Because an Activity starts the intent, no new-task flag is needed.
                activity.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Builds the speech request URL for text in language lang. Example: text "hi there" with lang
     * "en" gives the base followed by "&q=hi+there&tl=en&client=tw-ob", since URLEncoder turns
     * spaces into "+". lang is appended exactly as given, so it must already be URL-safe. If
     * encoding fails, the raw text is used.
     */
    public static String buildTtsUrl(String text, String lang) {
        // URLEncoder applies form encoding: spaces become "+", and characters other than letters,
        // digits and a few marks become percent escapes of their UTF-8 bytes. Example: "é" becomes
        // "%C3%A9".
        try {
            text = URLEncoder.encode(text, "UTF-8");
        } catch (Exception ex) {
            // Keep original
        }

        // Determine host once per process
        boolean useCn;
        // The host is chosen on the first call and cached in static fields for the rest of the
        // process. Later changes of network or locale have no effect on it.
        if (regionChecked) {
            useCn = useChinaHost;
        } else {
            // China host for a Chinese mobile network, a China-specific device or a Chinese default locale
            try {
                // ApplicationClass needs an instance by the first call. If that or any check below
                // throws, useChinaHost keeps its current value, yet regionChecked is still set
                // afterwards, so detection is never retried.
                Context appContext = ApplicationClass.getInstance();
                // The tm != null test lets a device that returns no telephony service fall through
                // to the feature and locale checks.
                TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
                boolean chinaNetwork = false;
                // CDMA phones skip the operator check, so for them only the system feature and the
                // locale decide.
                if (tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                    // getNetworkOperator gives the numeric code of the registered network, or an
                    // empty string when there is none, and the length test below skips the empty
                    // case.
                    String op = tm.getNetworkOperator();
                    // The operator string begins with the three-digit country code followed by the
                    // network code. At least four characters are required before the first three
                    // are parsed. A non-numeric prefix leaves chinaNetwork false.
                    if (!TextUtils.isEmpty(op) && op.length() > 3) {
                        try {
                            // Example: an operator string "46001" yields "460" and sets
                            // chinaNetwork, while "310260" yields 310 and leaves it false.
                            int mcc = Integer.parseInt(op.substring(0, 3));
                            if (mcc == 460) { // mobile country code of China
                                chinaNetwork = true;
                            }
                        } catch (NumberFormatException ignored) {}
                    }
                }
                // The locale test reads the default locale at the time of the first call.
                // updateAppLocale changes that default, so picking a Chinese app language before
                // any speech request also selects the China host.
                if (chinaNetwork || appContext.getPackageManager().hasSystemFeature("cn.google")
                        || Locale.getDefault().getLanguage().contains("zh")) {
                    useChinaHost = true;
                }
            } catch (Exception e) {
            }
            // Set outside the try, so even a failed detection is final; useCn then copies whatever
            // useChinaHost holds at that point.
            regionChecked = true;
            useCn = useChinaHost;
        }

        // Only the domain suffix contains ".com", so the replace changes the host and leaves the
        // path and query untouched.
        String baseHost = useCn ? "https://translate.google.com/translate_tts?ie=UTF-8".replace(".com", ".cn") : "https://translate.google.com/translate_tts?ie=UTF-8";

        if (app.encoding.TranslationService.serverUrl != null) {
            baseHost = baseHost.replaceFirst("^https://[^/]+", app.encoding.TranslationService.serverUrl);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(baseHost);
        sb.append("&q=");
        sb.append(text);
        sb.append("&tl=");
        sb.append(lang);
        sb.append("&client=tw-ob");

        // A new string is built on every call; only the host choice is cached between calls.
        return sb.toString();
    }

    /**
     * Returns the same URL as buildTtsUrl, parsed into a Uri, and shares its cached host choice.
     */
    public static Uri buildTtsUri(String text, String lang) {
        // Uri.parse does not validate its input, so whatever buildTtsUrl returns is wrapped as it
        // is.
        return Uri.parse(buildTtsUrl(text, lang));
    }


    /**
     * Renders a dictionary entry as HTML text: word, phonetic and origin, then each item of
     * "meanings" with its part of speech, definitions, examples and synonyms. Each top-level field
     * is read in its own try, so a malformed field drops only its own section. A null argument
     * yields just the closing "<br/>". It never returns null.
     */
    public static StringBuilder buildDefinitionHtml(JSONObject xoCurrentMeaning) {
        // The builder exists before any try, so every section appends to it, and an exception only
        // cuts off text that would have come later, never text already written.
        StringBuilder myName = new StringBuilder("");
        try {
            try {
                // has() on a null argument throws, and the empty catch below skips this section;
                // this is how a null argument ends up with only the final break.
                if (xoCurrentMeaning.has("word")) {
                    try {
                        // The heading is appended before getString is called, so if getString
                        // throws, the heading stays with no value after it.
                        myName.append("<b>Word</b>").append("<br/>");
                        myName.append("&emsp;")
                                .append(xoCurrentMeaning.getString("word"));
                        myName.append("<br/>");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
            }
            try {
                if (xoCurrentMeaning.has("phonetic")) {
                    // "phonetic" may be a string or an array. An empty string writes nothing.
                    // Array elements are written with toString(), so object elements appear as
                    // their JSON text.
                    Object phoneticResult = xoCurrentMeaning.get("phonetic");
                    // Example: a phonetic of "/wɜːd/" writes
                    // "<b>Phonetic</b><br/>&emsp;/wɜːd/<br/>".
                    if (phoneticResult instanceof String) {
                        if (!phoneticResult.equals("")) {
                            myName.append("<b>Phonetic</b>").append("<br/>");
                            myName.append("&emsp;").append(phoneticResult);
                            myName.append("<br/>");
                        }
                    } else if (phoneticResult instanceof JSONArray) {
                        // The instanceof test has already shown the value to be a non-null array,
                        // so this reads the same value again as a typed JSONArray.
                        JSONArray phoneticArray = xoCurrentMeaning.isNull("phonetic") ? null : xoCurrentMeaning.getJSONArray("phonetic");
                        if (phoneticArray != null && phoneticArray.length() > 0) {
                            myName.append("<b>Phonetic</b>").append("<br/>");
                            for (int i = 0; i < phoneticArray.length(); i++) {
                                // Example: ["a", "b"] writes one heading followed by
                                // "&emsp;a<br/>&emsp;b<br/>", one line for each element.
                                myName.append("&emsp;").append(phoneticArray.get(i).toString());
                                myName.append("<br/>");
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            try {
                if (xoCurrentMeaning.has("origin")) {
                    try {
                        // An empty origin writes no heading at all, unlike word, whose heading is
                        // written even when its value is empty.
                        if (!xoCurrentMeaning.getString("origin").equals("")) {
                            myName.append("<b>Origin</b>").append("<br/>");
                            myName.append("&emsp;")
                                    .append(xoCurrentMeaning.getString("origin"));
                            myName.append("<br/>");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
            }

            try {
                // isNull is true both for a missing key and for JSON null, so either case leaves
                // meanings null and skips the loop without an exception.
                JSONArray meanings = xoCurrentMeaning.isNull("meanings") ? null : xoCurrentMeaning.getJSONArray("meanings");
                if (meanings != null) {
                    // size is the length minus one and the test is <=, so an empty array runs no
                    // iterations.
                    for (int i = 0, size = meanings.length() - 1; i <= size; i++) {
                        // getJSONObject throws for an element that is not an object, and that
                        // exception ends the loop through the catch below.
                        JSONObject JsonMeaning = meanings.getJSONObject(i);

                        // A meaning without "partOfSpeech" is skipped entirely, including its
                        // definitions.
                        if (JsonMeaning.has("partOfSpeech")) {

                            // The value is compared as an Object, so a non-string part of speech
                            // never equals "" and is appended in its string form. Example: "noun"
                            // adds "<br/>&emsp;noun" with no heading.
                            if (!(JsonMeaning.get("partOfSpeech")).equals("")) {
                                myName.append("<br/>");
                                myName.append("&emsp;")
                                        .append(JsonMeaning.get("partOfSpeech"));
                            }

                            if (JsonMeaning.has("definitions")) {
                                // A missing or null definitions array skips only this meaning's
                                // definitions; its part of speech has already been written.
                                JSONArray definitions = JsonMeaning.isNull("definitions") ? null : JsonMeaning.getJSONArray("definitions");

                                if (definitions != null) {

                                    for (int j=0, size2=definitions.length()-1; j <= size2 ; j++) {

                                        JSONObject definition = definitions.getJSONObject(j);

                                        // equals is again an Object comparison, so only an empty
                                        // string is skipped; getString then turns the value into
                                        // text for Html.fromHtml.
                                        if (definition.has("definition") && !(definition.get("definition")).equals("")) {
                                            myName.append("<br/>");
                                            myName.append("&nbsp;");
                                            myName.append("<b>Definition</b>");
                                            myName.append("<br/>");
                                            // Html.fromHtml(...).toString() turns markup and
                                            // entities in the field into plain text before it is
                                            // placed inside this builder's own tags.
                                            myName.append("&emsp;")
                                                    .append(Html.fromHtml(definition.getString("definition")).toString());
                                        }
                                        // Examples follow the same pattern as definitions under
                                        // their own Example heading, and one is written for each
                                        // definition object that has one.
                                        if (definition.has("example") && !(definition.get("example")).equals("")) {
                                            myName.append("<br/>");
                                            myName.append("&nbsp;");
                                            myName.append("<b>Example</b>");
                                            myName.append("<br/>");
                                            myName.append("&emsp;")
                                                    .append(Html.fromHtml(definition.getString("example")).toString());
                                        }
                                        if (definition.has("synonyms")) {
                                            JSONArray synonyms = definition.isNull("synonyms") ? null : definition.getJSONArray("synonyms");
                                            // Example: synonyms ["big", "", "large"] skip the
                                            // empty entry and write the heading followed by
                                            // "<br/>&emsp;big<br/>&emsp;large".
                                            if (synonyms != null && synonyms.length() > 0) {
                                                // Synonyms are collected first, so the "Synonyms"
                                                // heading appears only when at least one non-empty
                                                // synonym exists.
                                                StringBuilder synonymsString = new StringBuilder();
                                                for (int k = 0; k < synonyms.length(); k++) {
                                                    // Elements go through toString, so numbers or nested
                                                    // values in the array are written as text too.
                                                    String BuildSynonyms = synonyms.get(k).toString();
                                                    if (!BuildSynonyms.equals("")) {
                                                        synonymsString.append("<br/>");
                                                        synonymsString.append("&emsp;")
                                                                .append(Html.fromHtml(BuildSynonyms).toString());
                                                    }
                                                }
                                                if(!synonymsString.toString().equals("")) {
                                                    myName.append("<br/>");
                                                    myName.append("&nbsp;");
                                                    myName.append("<b>Synonyms</b>");
                                                    myName.append(synonymsString);
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                        }

                    }
                }
            } catch (Exception e) {
                // An exception inside the meanings loop stops it at that point and keeps
                // everything written so far.
                e.printStackTrace();
            }

            // The closing break is added whatever the sections produced.
            myName.append("<br/>");
        } catch (Exception e) {
        }
        // Returns the builder itself rather than a String, so the result can be appended to
        // further or converted with Html.fromHtml.
        return myName;
    }

    /**
     * Writes the same word, phonetic and origin sections as buildDefinitionHtml, but reads
     * "meaning" as an object keyed by part of speech. Each key maps either to an array of
     * definition objects or to an object holding a "definitions" array. Definition and example
     * text are appended as received, without conversion. A null argument yields just the closing
     * "<br/>".
     */
    public static StringBuilder buildMeaningHtml(JSONObject xoCurrentMeaning) {
        StringBuilder myName = new StringBuilder("");
        try {
            // The word, phonetic and origin sections repeat those of buildDefinitionHtml line for
            // line, so they behave exactly the same on missing, empty or malformed fields.
            try {
                if (xoCurrentMeaning.has("word")) {
                    try {
                        myName.append("<b>Word</b>").append("<br/>");
                        myName.append("&emsp;")
                                .append(xoCurrentMeaning.getString("word"));
                        myName.append("<br/>");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
            }
            try {
                if (xoCurrentMeaning.has("phonetic")) {
                    Object phoneticResult = xoCurrentMeaning.get("phonetic");
                    if (phoneticResult instanceof String) {
                        if (!phoneticResult.equals("")) {
                            myName.append("<b>Phonetic</b>").append("<br/>");
                            myName.append("&emsp;").append(phoneticResult);
                            myName.append("<br/>");
                        }
                    } else if (phoneticResult instanceof JSONArray) {
                        JSONArray phoneticArray = xoCurrentMeaning.isNull("phonetic") ? null : xoCurrentMeaning.getJSONArray("phonetic");
                        if (phoneticArray != null && phoneticArray.length() > 0) {
                            myName.append("<b>Phonetic</b>").append("<br/>");
                            for (int i = 0; i < phoneticArray.length(); i++) {
                                myName.append("&emsp;").append(phoneticArray.get(i).toString());
                                myName.append("<br/>");
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            try {
                if (xoCurrentMeaning.has("origin")) {
                    try {
                        if (!xoCurrentMeaning.getString("origin").equals("")) {
                            myName.append("<b>Origin</b>").append("<br/>");
                            myName.append("&emsp;")
                                    .append(xoCurrentMeaning.getString("origin"));
                            myName.append("<br/>");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
            }

            try {
                // Unlike buildDefinitionHtml, this reads the key "meaning", holding an object, not
                // "meanings", holding an array; input of the other shape writes only the first
                // three sections and the closing break.
                if (xoCurrentMeaning.has("meaning")) {
                    JSONObject JsonMeaning = xoCurrentMeaning.isNull("meaning") ? null : xoCurrentMeaning.getJSONObject("meaning");
                    if (JsonMeaning != null) {
                        // names() returns null for an object with no keys, and the test below
                        // treats that like an empty list of names.
                        JSONArray names = JsonMeaning.names();
                        if (names != null && names.length() > 0) {
                            // The "Meaning" heading is written as soon as the object has any key,
                            // even if no key goes on to produce output.
                            myName.append("<b>Meaning</b>");
                            // Keys are visited in the order that names() lists them.
                            for (int i = 0; i < names.length(); i++) {
                                // Keys whose value is JSON null are skipped.
                                if (!JsonMeaning.isNull(names.optString(i))) {
                                    Object definition = JsonMeaning.get(names.optString(i));
                                    // Example: {"noun": [{"definition": "a thing"}]} takes this
                                    // branch and, after "<b>Meaning</b>", writes
                                    // "<br/><b>noun</b><br/>&nbsp;<b>Definition</b><br/>&emsp;a
                                    // thing".
                                    if (definition instanceof JSONArray) {
                                        JSONArray definitionArray = (JSONArray) definition;
                                        // An empty array writes nothing for its key, not even the
                                        // key heading.
                                        if (definitionArray.length() > 0) {

                                            if (!names.optString(i).equals("")) {
                                                myName.append("<br/>");
                                                myName.append("<b>").append(names.optString(i)).append("</b>");
                                            }

                                            for (int j = 0; j < definitionArray.length(); j++) {
                                                // getJSONObject throws for an element that is not an
                                                // object, which ends the whole meaning section
                                                // through the outer catch.
                                                JSONObject definitions = definitionArray.getJSONObject(j);
                                                if (definitions.has("definition") && !(definitions.get("definition")).equals("")) {
                                                    myName.append("<br/>");
                                                    myName.append("&nbsp;");
                                                    myName.append("<b>Definition</b>");
                                                    myName.append("<br/>");
                                                    // The value is appended through get, so any markup
                                                    // or entities in it stay in the output as HTML
                                                    // rather than being flattened as buildDefinitionHtml
                                                    // does.
                                                    myName.append("&emsp;")
                                                            .append(definitions.get("definition"));
                                                }
                                                if (definitions.has("example") && !(definitions.get("example")).equals("")) {
                                                    myName.append("<br/>");
                                                    myName.append("&nbsp;");
                                                    myName.append("<b>Example</b>");
                                                    myName.append("<br/>");
                                                    myName.append("&emsp;")
                                                            .append(definitions.get("example"));
                                                }
                                                if (definitions.has("synonyms")) {
                                                    JSONArray synonyms = definitions.isNull("synonyms") ? null : definitions.getJSONArray("synonyms");
                                                    if (synonyms != null && synonyms.length() > 0) {
                                                        StringBuilder synonymsString = new StringBuilder();
                                                        for (int k = 0; k < synonyms.length(); k++) {
                                                            String BuildSynonyms = synonyms.get(k).toString();
                                                            if (!BuildSynonyms.equals("")) {
                                                                synonymsString.append("<br/>");
                                                                synonymsString.append("&emsp;")
                                                                        .append(BuildSynonyms);
                                                            }
                                                        }
                                                        if(!synonymsString.toString().equals("")) {
                                                            myName.append("<br/>");
                                                            myName.append("&nbsp;");
                                                            myName.append("<b>Synonyms</b>");
                                                            myName.append(synonymsString);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }else{

                                        // A value that is neither an array nor an object makes
                                        // this cast throw. So does an object without "definitions"
                                        // at the next read. Either ends the whole meaning section
                                        // at that key, keeping the output written before it.
                                        JSONObject definitionObject = (JSONObject) definition;
                                        // In this branch the key heading is written before
                                        // definitions is read, so an object without that array
                                        // leaves the heading in the output just before the section
                                        // ends.
                                        if (!names.optString(i).equals("")) {
                                            myName.append("<br/>");
                                            myName.append("<b>").append(names.optString(i)).append("</b>");
                                        }

                                        JSONArray definitionArray = definitionObject.getJSONArray("definitions");

                                        // Definitions in the object form are rendered exactly like
                                        // those in the array form above, with the same Definition,
                                        // Example and Synonyms blocks.
                                        for (int j=0; j<definitionArray.length(); j++) {
                                            JSONObject definitions = definitionArray.getJSONObject(j);

                                            if (definitions.has("definition") && !(definitions.get("definition")).equals("")) {
                                                myName.append("<br/>");
                                                myName.append("&nbsp;");
                                                myName.append("<b>Definition</b>");
                                                myName.append("<br/>");
                                                myName.append("&emsp;")
                                                        .append(definitions.get("definition"));
                                            }
                                            if (definitions.has("example") && !(definitions.get("example")).equals("")) {
                                                myName.append("<br/>");
                                                myName.append("&nbsp;");
                                                myName.append("<b>Example</b>");
                                                myName.append("<br/>");
                                                myName.append("&emsp;")
                                                        .append(definitions.get("example"));
                                            }
                                            if (definitions.has("synonyms")) {
                                                JSONArray synonyms = definitions.isNull("synonyms") ? null : definitions.getJSONArray("synonyms");
                                                if (synonyms != null && synonyms.length() > 0) {
                                                    StringBuilder synonymsString = new StringBuilder();
                                                    for (int k = 0; k < synonyms.length(); k++) {
                                                        String BuildSynonyms = synonyms.get(k).toString();
                                                        if (!BuildSynonyms.equals("")) {
                                                            synonymsString.append("<br/>");
                                                            synonymsString.append("&emsp;")
                                                                    .append(BuildSynonyms);
                                                        }
                                                    }
                                                    if(!synonymsString.toString().equals("")) {
                                                        myName.append("<br/>");
                                                        myName.append("&nbsp;");
                                                        myName.append("<b>Synonyms</b>");
                                                        myName.append(synonymsString);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }

            // Written even when the meaning section stopped early, because that section's catch
            // sits inside this outer try.
            myName.append("<br/>");
        } catch (Exception e) {
        }
        return myName;
    }


    /**
     * Splits text into pieces of at most 150 characters. Each window is cut just before its last
     * space so that words stay whole. Joining the pieces in order gives back the input, because
     * each cut-off tail is read again at the start of the next window. Example: "hello world"
     * yields "hello" and " world". Empty text gives an empty list. Null text or any failure,
     * including running out of memory, also gives an empty list.
     */
    public static ArrayList splitIntoChunks(String text) {
        // Every piece has at least one character, because each cut keeps at least the first
        // character of its window; startIndex therefore always moves forward and the loop ends.
        try {
            ArrayList chunks = new ArrayList();
            // 150 caps every piece. A piece is shorter only when it is cut at a space or when it
            // is the final remainder.
            int chunkSize = 150;
            int startIndex = 0;

            // The loop is left only through the return inside it: after each pass, either fewer
            // than 150 characters remain and are returned, or at least 150 remain and this
            // condition still holds.
            while (startIndex < text.length()) {
                // Math.min keeps the window inside the text when fewer than 150 characters remain,
                // as on the first pass for short input.
                int endIndex = Math.min(startIndex + chunkSize, text.length());
                String chunk = text.substring(startIndex, endIndex);
                chunks.add(chunk);

                // Cut each chunk at its last space so words are not split
                if (!((String) chunks.get(chunks.size() - 1)).startsWith(" ")) {
                    // Example: for a 150-character first window whose last space is at index 100,
                    // the piece becomes its first 100 characters, and the next window starts at
                    // that space.
                    if (((String) chunks.get(chunks.size() - 1)).contains(" ")) {
                        // A window without a leading space has its first space at index 1 or
                        // later, so the cut piece is never empty. A window with no space at all is
                        // kept whole, so a word longer than 150 characters is split in the middle.
                        String newText = ((String) chunks.get(chunks.size() - 1)).substring(0, ((String) chunks.get(chunks.size() - 1)).lastIndexOf(' '));
                        // set replaces the piece just added, so the list never keeps the untrimmed
                        // window.
                        chunks.set(chunks.size() - 1, newText);
                    }
                } else if (((String) chunks.get(chunks.size() - 1)).substring(1).contains(" ")) {
                    // The last space is searched for in the text after the leading space, so
                    // adding 1 maps that index back onto the whole window. Example: " ab cd" finds
                    // index 2 in "ab cd", so the piece becomes " ab".
                    String newText = " " + ((String) chunks.get(chunks.size() - 1)).substring(1, ((String) chunks.get(chunks.size() - 1)).substring(1).lastIndexOf(' ') + 1);
                    chunks.set(chunks.size() - 1, newText);
                }
                // Advance by the trimmed length, not by 150, so that the next window starts at the
                // space that was cut off.
                startIndex += ((String) chunks.get(chunks.size() - 1)).length();
                // Once fewer than 150 characters remain, they go out as one final piece without
                // any further cutting.
                if (text.length() < startIndex + chunkSize) {
                    // Example: for a 160-character text first cut at 100, this takes characters
                    // 100 to 159, a 60-character piece that starts with the cut-off space.
                    String lastChunk = text.substring(startIndex, Math.min(startIndex + chunkSize, text.length()));
                    // Example: "hello" has no space, so its window is kept whole and the remainder
                    // is empty; the result is just ["hello"].
                    if (!lastChunk.isEmpty()) chunks.add(lastChunk);
                    return chunks;
                }
            }
            // Reached only for empty text, when the loop body never runs.
            return chunks;
        } catch (Exception ex) {
            // Null text fails at text.length() and lands here, so the caller gets the same empty
            // list as for empty input.
            return new ArrayList();

        } catch (OutOfMemoryError e) {
            // Handle OutOfMemoryError
            return new ArrayList();
        }
    }
}
