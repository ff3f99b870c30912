/*
 * Lets the user pick a locale language from a fixed list, then decides which screen comes next.
 * onCreate binds the layout once every required view exists, styles the status bar, shows one
 * native ad slot, fills the shared static appLanguages list with 25 defaults when empty, and
 * restores the stored choice from localeLanguagePos. The search list gets the same items while the
 * adapter gets copies. handleBack either forwards through navigateNext, which picks onboarding,
 * purchase or the main tab, or saves the choice and closes.
 */
package com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom;

import app.preferences.PreferenceUtils;

import app.startup.BaseActivity;

import app.support.DispatchingCallback;

import app.listeners.MultiTextWatcher;

import app.listener.LocaleClickListener;

import app.filter.LanguageAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

import models.LanguageItem;

import java.util.ArrayList;
import java.util.Iterator;

import app.support.NativeAdBinder;
import app.support.TranslatorUtils;
import app.support.ConsentHelper;

import views.ViewFinder;

import app.settings.AppSettings;

import databinding.ActivityLanguageLocaleBinding;

public final class LanguageLocaleActivity extends BaseActivity {
    public static final int DEFAULT_POS = 0;

    public ActivityLanguageLocaleBinding binding;
    public LanguageAdapter adapter;
    /**
     * -1 means no choice. onCreate replaces it with the stored localeLanguagePos (0 if none), and
     * handleBack persists it only when it is not -1.
     */
    public int selectedPosition = -1;
    /**
     * Guard for navigateNext; once true, further calls return at once.
     */
    public boolean isNavigating = false;
    /**
     * Comes from the isFromSplash extra and is required for both the onboarding and purchase
     * routes in navigateNext.
     */
    public boolean isFromSplash = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        View view = getLayoutInflater().inflate(R.layout.activity_language_locale, null, false);

        // Every required child view must exist, otherwise the id of the first missing one is reported
        ActivityLanguageLocaleBinding inflated = null;
        // missingId is moved ahead before each lookup, so on failure it still holds the id of the
        // view that was not found.
        int missingId = R.id.done_button;
        TextView doneButton = ViewFinder.findChildViewById(R.id.done_button, view);
        if (doneButton != null) {
            missingId = R.id.back_button;
            ImageView backButton = ViewFinder.findChildViewById(R.id.back_button, view);
            if (backButton != null) {
                missingId = R.id.search_edit;
                EditText searchText = ViewFinder.findChildViewById(R.id.search_edit, view);
                if (searchText != null) {
                    missingId = R.id.search_layout;
                    if (ViewFinder.findChildViewById(R.id.search_layout, view) != null) {
                        // The root is cast to RelativeLayout; search_layout, main_container and
                        // toolbar are only checked for presence and are not stored in the binding.
                        RelativeLayout rootLayout = (RelativeLayout) view;
                        missingId = R.id.locale_list;
                        RecyclerView languageList = ViewFinder.findChildViewById(R.id.locale_list, view);
                        if (languageList != null) {
                            missingId = R.id.main_container;
                            if (ViewFinder.findChildViewById(R.id.main_container, view) != null) {
                                missingId = R.id.banner_container;
                                FrameLayout adFrame = ViewFinder.findChildViewById(R.id.banner_container, view);
                                if (adFrame != null) {
                                    missingId = R.id.banner_container_alt;
                                    FrameLayout altAdFrame = ViewFinder.findChildViewById(R.id.banner_container_alt, view);
                                    if (altAdFrame != null) {
                                        missingId = R.id.toolbar;
                                        if (ViewFinder.findChildViewById(R.id.toolbar, view) != null) {
                                            inflated = new ActivityLanguageLocaleBinding(rootLayout, doneButton, backButton,
                                                    searchText, languageList, adFrame, altAdFrame);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            // getResourceName gives the full resource name of the failing id for the message.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        setContentView(view);

        try {
            Window window = getWindow();
            // setStatusBarColor only takes effect when the window draws system bar backgrounds and
            // the status bar is not translucent, hence these two flag changes come first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Light status bar mode makes the status bar icons dark so they stay visible on the
            // white color set next. Any failure in this block only skips the styling.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        } catch (Exception ignored) {
        }

        // This insets listener goes on the view with id main, looked up through the activity
        // rather than through the validated binding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new DispatchingCallback(13));

        // Ads load only for users who are not ad-free and are online. languageLocaleNativeTopEnable
        // picks bannerContainerAlt or bannerContainer, languageAllPriceNativeEnable picks the alternate or regular
        // loader, and only the bannerContainer paths pass languageLocaleCtaTopNativeEnable.
        if (!PreferenceUtils.isAdFree(this.purchaseHelper) && ConsentHelper.getInstance(this).hasNetworkConnection()) {
            if (TranslatorUtils.languageLocaleNativeTopEnable) {
                ((FrameLayout) binding.bannerContainerAlt).setVisibility(View.VISIBLE);
                // loadAlternateNativeAd takes no third boolean; the regular loadNativeAd calls
                // here pass false in that slot, where the countries list screen passes true.
                if (TranslatorUtils.languageAllPriceNativeEnable) {
                    this.nativeAdLoader.loadAlternateNativeAd(
                            TranslatorUtils.localeNativeEnable,
                            TranslatorUtils.localeNativeLarge,
                            (FrameLayout) binding.bannerContainerAlt,
                            false
                    );

                } else {
                    this.nativeAdLoader.loadNativeAd(
                            TranslatorUtils.localeNativeEnable,
                            TranslatorUtils.localeNativeLarge,
                            false,
                            (FrameLayout) binding.bannerContainerAlt,
                            false
                    );
                }
            } else {
                ((FrameLayout) binding.bannerContainer).setVisibility(View.VISIBLE);
                if (TranslatorUtils.languageAllPriceNativeEnable) {
                    this.nativeAdLoader.loadAlternateNativeAd(
                            TranslatorUtils.localeNativeEnable,
                            TranslatorUtils.localeNativeLarge,
                            (FrameLayout) binding.bannerContainer,
                            TranslatorUtils.languageLocaleCtaTopNativeEnable
                    );
                } else {
                    this.nativeAdLoader.loadNativeAd(
                            TranslatorUtils.localeNativeEnable,
                            TranslatorUtils.localeNativeLarge,
                            false,
                            (FrameLayout) binding.bannerContainer,
                            TranslatorUtils.languageLocaleCtaTopNativeEnable
                    );
                }
            }
        } else {
            ((FrameLayout) binding.bannerContainer).removeAllViews();
            ((FrameLayout) binding.bannerContainer).setVisibility(View.GONE);
            ((FrameLayout) binding.bannerContainerAlt).setVisibility(View.GONE);
        }

        // The back button and later the done button both use LocaleClickListener with this
        // activity, differing only in the second argument: 0 here, 1 for done.
        if (binding != null) {
            ((ImageView) binding.backButton).setOnClickListener(new LocaleClickListener(this, 0));
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getBoolean returns false for a missing key, so launches without the extra count as
            // not coming from the splash screen.
            isFromSplash = extras.getBoolean("isFromSplash");
        }

        // appLanguages is the static list itself, not a copy, so the defaults added below stay in it
        // after this screen closes. navigateNext clears it, so a later visit rebuilds them.
        ArrayList<LanguageItem> localeLanguages = NativeAdBinder.appLanguages;

        // Defaults are added only to an empty list; if entries are already present they are reused
        // as they are and nothing is added.
        boolean isListEmpty = localeLanguages.isEmpty();

        // Add default languages if list is empty
        if (isListEmpty) {

            String englishInEnglish = getString(R.string.english);
            // Arguments run id, label, native name, code, selected, flag drawable. English is the
            // only item created selected, and ids 0 to 24 follow list order, so on a fresh list
            // each id equals its index. Labels come from string resources while native names are
            // fixed text.
            localeLanguages.add(new LanguageItem(0, englishInEnglish, "English", "en", true, R.drawable.english));

            String afrikaanInEnglish = getString(R.string.afrikaans);
            localeLanguages.add(new LanguageItem(1, afrikaanInEnglish, "Afrikaans", "af", false, R.drawable.afrikaans));

            String arabicInEnglish = getString(R.string.arabic);
            localeLanguages.add(new LanguageItem(2, arabicInEnglish, "عربي", "ar", false, R.drawable.arabic));

            String bengaliInEnglish = getString(R.string.bengali);
            localeLanguages.add(new LanguageItem(3, bengaliInEnglish, "বাংলা", "bn", false, R.drawable.bengali));

            String chineseInEnglish = getString(R.string.chinese);
            localeLanguages.add(new LanguageItem(4, chineseInEnglish, "中國傳統的", "zh", false, R.drawable.chinese));

            String czechInEnglish = getString(R.string.czech);
            localeLanguages.add(new LanguageItem(5, czechInEnglish, "\u010de\u0161tina", "cs", false, R.drawable.czech));

            String danishInEnglish = getString(R.string.danish);
            localeLanguages.add(new LanguageItem(6, danishInEnglish, "dansk", "da", false, R.drawable.danish));

            String dutchInEnglish = getString(R.string.dutch);
            localeLanguages.add(new LanguageItem(7, dutchInEnglish, "Nederlands", "nl", false, R.drawable.dutch));

            String filipinoInEnglish = getString(R.string.filipino);
            localeLanguages.add(new LanguageItem(8, filipinoInEnglish, "Filipino", "tl", false, R.drawable.filipino));

            String finnishInEnglish = getString(R.string.finnish);
            localeLanguages.add(new LanguageItem(9, finnishInEnglish, "suomi", "fi", false, R.drawable.finnish));

            String frenchInEnglish = getString(R.string.french);
            localeLanguages.add(new LanguageItem(10, frenchInEnglish, "Français", "fr", false, R.drawable.french));

            String germanInEnglish = getString(R.string.german);
            localeLanguages.add(new LanguageItem(11, germanInEnglish, "Deutsch", "de", false, R.drawable.german));

            String hindiInEnglish = getString(R.string.hindi);
            localeLanguages.add(new LanguageItem(12, hindiInEnglish, "हिन्दी", "hi", false, R.drawable.hindi));

            String indonesianInEnglish = getString(R.string.indonesian);
            localeLanguages.add(new LanguageItem(13, indonesianInEnglish, "bahasa Indonesia", "in", false, R.drawable.indonesian));

            String italianInEnglish = getString(R.string.italian);
            localeLanguages.add(new LanguageItem(14, italianInEnglish, "italiano", "it", false, R.drawable.italian));

            String japaneseInEnglish = getString(R.string.japanese);
            localeLanguages.add(new LanguageItem(15, japaneseInEnglish, "日本語 ", "ja", false, R.drawable.japanese));

            String koreanInEnglish = getString(R.string.korean);
            localeLanguages.add(new LanguageItem(16, koreanInEnglish, "한국어", "ko", false, R.drawable.korean));

            String malayInEnglish = getString(R.string.malay);
            localeLanguages.add(new LanguageItem(17, malayInEnglish, "Melayu", "ms", false, R.drawable.malay));

            String polishInEnglish = getString(R.string.polish);
            localeLanguages.add(new LanguageItem(18, polishInEnglish, "Polski", "pl", false, R.drawable.polish));

            String romanianInEnglish = getString(R.string.romanian);
            localeLanguages.add(new LanguageItem(19, romanianInEnglish, "Română", "ro", false, R.drawable.romanian));

            String russianInEnglish = getString(R.string.russian);
            localeLanguages.add(new LanguageItem(20, russianInEnglish, "Русский", "ru", false, R.drawable.russian));

            String spanishInEnglish = getString(R.string.spanish);
            localeLanguages.add(new LanguageItem(21, spanishInEnglish, "español", "es", false, R.drawable.spanish));

            String swedishInEnglish = getString(R.string.swedish);
            localeLanguages.add(new LanguageItem(22, swedishInEnglish, "svenska", "sv", false, R.drawable.swedish));

            String turkishInEnglish = getString(R.string.turkish);
            localeLanguages.add(new LanguageItem(23, turkishInEnglish, "Türkçe", "tr", false, R.drawable.turkish));

            String ukrainianInEnglish = getString(R.string.ukrainian);
            localeLanguages.add(new LanguageItem(24, ukrainianInEnglish, "українська", "uk", false, R.drawable.ukrainian));
        }

        // Both reads return the same stored value, default 0, which is English's position in the
        // fresh list. That opening value is also copied to localeRunTimeCheck as a snapshot taken
        // when the screen opens.
        int storedPosition = AppSettings.prefs.getInt("localeLanguagePos", 0);
        this.selectedPosition = storedPosition;
        int openedPosition = AppSettings.prefs.getInt("localeLanguagePos", 0);
        AppSettings.prefs.edit().putInt("localeRunTimeCheck", openedPosition).apply();

        // Logs a Locale_Activity event on every creation.
        com.bumptech.glide.ToastsAndEvents.logEvent(this, "Locale_Activity");

        // The adapter receives the purchase helper along with this activity and is attached to the
        // list before any items are submitted.
        adapter = new LanguageAdapter(this, this.purchaseHelper);
        ((RecyclerView) binding.localeList).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.localeList).setAdapter(adapter);
        // appLanguagesForSearch holds the same item instances as appLanguages. The adapter receives copies
        // instead, so changes made on adapter items do not reach these instances.
        NativeAdBinder.appLanguagesForSearch.clear();
        // Together with the clear above, this keeps the search list an exact mirror of
        // appLanguages, with no entries left over from earlier runs.
        NativeAdBinder.appLanguagesForSearch.addAll(localeLanguages);
        if (adapter != null) {
            // The adapter gets copies of the items, not the shared instances
            ArrayList adapterItems = new ArrayList(localeLanguages.size());
            Iterator it = localeLanguages.iterator();
            while (it.hasNext()) {
                LanguageItem item = (LanguageItem) it.next();
                int id = item.id;
                int flagRes = item.flagRes;
                String label = item.label;
                String nativeName = item.nativeName;
                String code = item.code;
                boolean selected = item.selected;
                // Fields are read into locals and passed in constructor order, so each copy
                // matches its source in id, label, native name, code, selection and flag; with the
                // 25 defaults the adapter starts with 25 items.
                LanguageItem copy = new LanguageItem(
                        id,
                        label,
                        nativeName,
                        code,
                        selected,
                        flagRes
                );
                adapterItems.add(copy);
            }
            // Submitted after the search list is filled, so both hold the same languages in the
            // same order.
            adapter.submitList(adapterItems);
        }

        ((TextView) binding.doneButton).setOnClickListener(new LocaleClickListener(this, 1));
        ((EditText) binding.searchEdit).addTextChangedListener(
                new MultiTextWatcher(this, 2));
    }

    @Override
    public final void handleBack() {
        // While localeScreenEnable is unset or true, back moves on through navigateNext; once
        // navigateNext has stored false, back only saves the choice and closes.
        if (AppSettings.prefs.getBoolean("localeScreenEnable", true)) {
            navigateNext();
        } else {
            if (selectedPosition != -1) {
                // Saves the current choice so the next onCreate restores it.
                AppSettings.prefs.edit().putInt("localeLanguagePos", selectedPosition).apply();
            }
            finish();
        }
    }

    /**
     * Runs at most once per instance, because isNavigating is set before anything else and never
     * reset here. localeScreenEnable is turned off and appLanguages emptied before the next screen
     * starts, so later visits take the finish path in handleBack and rebuild the default list.
     */
    public final void navigateNext() {
        // Any exception, including one from startActivity, is swallowed; because isNavigating is
        // already true by then, later calls do not retry.
        try {
            if (isNavigating) return;
            isNavigating = true;

            AppSettings.prefs.edit().putBoolean("localeScreenEnable", false).apply();
            NativeAdBinder.appLanguages.clear();
            // Routes are tried in order. Example: launched from splash, not purchased, online,
            // with both afterSplashOnBoardingEnable and afterLocaleIapScreenEnable true,
            // onboarding opens. When not from splash, offline or purchased, the main tab opens.
            if (TranslatorUtils.afterSplashOnBoardingEnable && !AppSettings.isAppPurchased() && isFromSplash && ConsentHelper.getInstance(this).hasNetworkConnection()) {
                startActivity(new Intent(this, OnBoardingScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isFromSplash", true));
            } else if (TranslatorUtils.afterLocaleIapScreenEnable && !AppSettings.isAppPurchased() && isFromSplash && ConsentHelper.getInstance(this).hasNetworkConnection()) {
                startActivity(new Intent(this, PurchaseScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isFromSplash", true));
            } else {
                startActivity(new Intent(this, MainTabActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
            // Finishing after starting the next screen keeps this one off the back stack.
            finish();
        } catch (Exception ignored) {
        }

    }
}
