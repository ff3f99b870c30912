/*
 * Shows a searchable language list whose data source is chosen by the positionLang extra. onCreate
 * builds the binding only when every required child view is found, then either shows one native ad
 * container or hides both, logs a screen event, and wires the back button, list adapter, item
 * clicks and search box. The adapter's click dispatcher and the search text watcher both receive
 * this activity, so list selection and filtering run back through it. handleBack simply closes the
 * screen.
 */
package com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom;

import app.preferences.PreferenceUtils;

import app.startup.BaseActivity;

import app.support.DispatchingCallback;

import app.listeners.MultiTextWatcher;

import app.listener.ClickDispatcher;
import app.listener.GenericDispatcher;

import app.filter.LanguageCountryAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.translator.chat.language.translation.notes.R;

import app.support.ConsentHelper;
import app.support.TranslatorUtils;

import views.ViewFinder;

import databinding.ActivityLanguagesCountriesBinding;

public class LanguageCountriesActivity extends BaseActivity {
    public static final int DEFAULT_POS = 0;

    /**
     * Set from the positionLang extra in onCreate; it stays 0 when the extra is absent, since
     * Bundle.getInt returns 0 for a missing key.
     */
    public int languagePosition = 0;
    public LanguageCountryAdapter adapter;
    public ActivityLanguagesCountriesBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the content view is set so the window lays out edge to edge; the insets
        // that then reach the root go to the listener registered below.
        EdgeToEdge.enable(this);
        View view = getLayoutInflater().inflate(R.layout.activity_languages_countries, null, false);

        // Every required child view must exist, otherwise the id of the first missing one is reported
        ActivityLanguagesCountriesBinding inflated = null;
        // missingId is moved ahead just before each lookup, so when a lookup fails it still holds
        // that view's id for the exception message.
        int missingId = R.id.back_button;
        ImageView backButton = ViewFinder.findChildViewById(R.id.back_button, view);
        if (backButton != null) {
            missingId = R.id.search_edit;
            EditText searchText = ViewFinder.findChildViewById(R.id.search_edit, view);
            if (searchText != null) {
                missingId = R.id.native_ad_container;
                FrameLayout altAdFrame = ViewFinder.findChildViewById(R.id.native_ad_container, view);
                if (altAdFrame != null) {
                    // The inflated root itself is cast to RelativeLayout and passed twice to the
                    // binding, first as root and again in the fifth slot; search_layout and
                    // toolbar are checked for presence but not kept.
                    RelativeLayout rootLayout = (RelativeLayout) view;
                    missingId = R.id.search_layout;
                    if (ViewFinder.findChildViewById(R.id.search_layout, view) != null) {
                        missingId = R.id.language_list;
                        RecyclerView languageList = ViewFinder.findChildViewById(R.id.language_list, view);
                        if (languageList != null) {
                            missingId = R.id.banner_container;
                            FrameLayout adFrame = ViewFinder.findChildViewById(R.id.banner_container, view);
                            if (adFrame != null) {
                                missingId = R.id.toolbar;
                                if (ViewFinder.findChildViewById(R.id.toolbar, view) != null) {
                                    inflated = new ActivityLanguagesCountriesBinding(rootLayout, backButton, searchText, altAdFrame,
                                            rootLayout, languageList, adFrame);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            // getResourceName turns the numeric id into its full resource name, so the message
            // names the view that was not found.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        setContentView(view);

        // Registered on the root after setContentView; with edge-to-edge enabled, window insets
        // reaching the root are handed to this callback instance.
        ViewCompat.setOnApplyWindowInsetsListener((RelativeLayout) binding.rootLayout, new DispatchingCallback(12));

        // Ads load only for users who are not ad-free and have a connection.
        // languageNativeTopEnable picks nativeAdContainer or bannerContainer as the container, and only the
        // bannerContainer path passes languageCtaTopNativeEnable.
        if (!PreferenceUtils.isAdFree(this.purchaseHelper) && ConsentHelper.getInstance(this).hasNetworkConnection()) {
            if (TranslatorUtils.languageNativeTopEnable) {
                ((FrameLayout) this.binding.nativeAdContainer).setVisibility(View.VISIBLE);

                this.nativeAdLoader.loadNativeAd(
                        TranslatorUtils.langNativeEnable,
                        TranslatorUtils.langNativeLarge,
                        true,
                        (FrameLayout) this.binding.nativeAdContainer,
                        false
                );

            } else {
                ((FrameLayout) this.binding.bannerContainer).setVisibility(View.VISIBLE);
                this.nativeAdLoader.loadNativeAd(
                        TranslatorUtils.langNativeEnable,
                        TranslatorUtils.langNativeLarge,
                        true,
                        (FrameLayout) this.binding.bannerContainer,
                        TranslatorUtils.languageCtaTopNativeEnable
                );
            }
        } else {
            ((FrameLayout) this.binding.nativeAdContainer).setVisibility(View.GONE);
            ((FrameLayout) this.binding.bannerContainer).setVisibility(View.GONE);
        }

        // Logs a Language_Activity event on every creation, whether or not ads were loaded.
        com.bumptech.glide.ToastsAndEvents.logEvent(this, "Language_Activity");

        // Any exception from here on is swallowed, so the setup steps after the failing one are
        // skipped and the screen stays open.
        try {
            Intent launchIntent = getIntent();
            Bundle launchExtras = launchIntent.getExtras();
            if (launchExtras != null) {
                languagePosition = launchExtras.getInt("positionLang");
            }

            ((ImageView) binding.backButton).setOnClickListener(new ClickDispatcher(this, 0));
            ((RecyclerView) binding.languageList).setLayoutManager(new LinearLayoutManager(this));

            // positionLang picks the data set: 1, 2 and 5 use allLanguages with 1 as first
            // argument; 7, 8 and 11 use supportedLanguages with 2; 44 uses ttsLanguages with 44.
            // The position itself is passed as the last argument. Any other value leaves adapter
            // unassigned.
            if (languagePosition == 1) {
                adapter = new LanguageCountryAdapter(1, this, TranslatorUtils.allLanguages,1);
            } else if (languagePosition == 2) {
                adapter = new LanguageCountryAdapter(1, this, TranslatorUtils.allLanguages,2);
            } else if (languagePosition == 5) {
                adapter = new LanguageCountryAdapter(1, this, TranslatorUtils.allLanguages,5);
            } else if (languagePosition == 7) {
                adapter = new LanguageCountryAdapter(2, this, TranslatorUtils.supportedLanguages,7);
            } else if (languagePosition == 8) {
                adapter = new LanguageCountryAdapter(2, this, TranslatorUtils.supportedLanguages,8);
            } else if (languagePosition == 11) {
                adapter = new LanguageCountryAdapter(2, this, TranslatorUtils.supportedLanguages,11);
            } else if (languagePosition == 44) {
                adapter = new LanguageCountryAdapter(44, this, TranslatorUtils.ttsLanguages,44);
            }

            ((RecyclerView) binding.languageList).setAdapter(adapter);

            // Item clicks go through a dispatcher holding this activity, and the search watcher is
            // attached only after the adapter is in place.
            adapter.itemClickListener = new GenericDispatcher(this, 0);
            ((EditText) binding.searchEdit).addTextChangedListener(
                    new MultiTextWatcher(this, 1));

        } catch (Exception ignored) {
        }


    }

    @Override
    public final void handleBack() {
        // Closes the screen without setting a result.
        finish();
    }
}
