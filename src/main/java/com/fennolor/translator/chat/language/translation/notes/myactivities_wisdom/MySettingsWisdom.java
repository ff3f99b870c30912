/*
 * Builds the settings screen. onCreate inflates activity_settings, checks that every required
 * child view exists, and wraps those views in a SettingsBinding. It then fills each switch and the
 * speed seek bar from AppSettings.prefs and hands their input to SettingsClickListener and
 * SettingsSeekBarListener. The native ad frames and the auto-clipboard row are shown or hidden
 * depending on purchase state, network access, a TranslatorUtils flag and the Android version. The
 * stored "boolValue" flag also starts or stops MyAuto_Clipboard_Service each time the screen is
 * created. resetDefaultSettings writes a fixed set of defaults and refreshes the speed controls,
 * so it needs an activity whose onCreate has already set speedSeekBar and speedLabel.
 */
package com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom;

import app.preferences.PreferenceUtils;

import com.fennolor.translator.chat.language.translation.notes.R;
import databinding.SettingsBinding;

import app.startup.BaseActivity;

import app.support.DispatchingCallback;

import app.listener.SettingsClickListener;
import app.listener.SettingsSeekBarListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.ToastsAndEvents;
import com.fennolor.translator.chat.language.translation.notes.sevices_wisdom.MyAuto_Clipboard_Service;

import app.db.ChatDatabase;

import app.support.ConsentHelper;
import app.support.TranslatorUtils;

import views.ViewFinder;

import app.settings.AppSettings;

public class MySettingsWisdom extends BaseActivity {
    public static final int STABLE = 0;
    /**
     * Assigned in onCreate by looking up R.id.seekbar_speed on the activity, and read by
     * resetDefaultSettings. It stays null until onCreate reaches that point.
     */
    public SeekBar speedSeekBar;
    /**
     * Shows the play speed as text, for example "1.0". It is set in onCreate next to speedSeekBar
     * and has the same null-until-onCreate rule.
     */
    public TextView speedLabel;
    /**
     * The loading_container view inside loadingView. It is hidden as soon as it is found in
     * onCreate.
     */
    public FrameLayout loadingContainer;
    public View loadingView;
    /**
     * Assigned only when all required views are found. If any view is missing, onCreate throws
     * before this is set.
     */
    public SettingsBinding binding;

    /**
     * Writes the default value of five boolean keys and of "playspeed", then refreshes only the
     * speed label and seek bar of the given activity. The boolean defaults written here match the
     * fallback defaults onCreate uses for the same keys when a key is absent. Those fallbacks are
     * false for appendvoice and boolValue, and true for languagechangeswitch and
     * savetranslationhistory. The keys "keepscreen" and "Fullscreen" are not touched.
     */
    public static void resetDefaultSettings(MySettingsWisdom activity) {
        PreferenceUtils.putBoolean(AppSettings.prefs, "appendvoice", false);
        PreferenceUtils.putBoolean(AppSettings.prefs, "autopastetrans", false);
        PreferenceUtils.putBoolean(AppSettings.prefs, "boolValue", false);
        PreferenceUtils.putBoolean(AppSettings.prefs, "languagechangeswitch", true);
        PreferenceUtils.putBoolean(AppSettings.prefs, "savetranslationhistory", true);

        // The speed is a float, so it is written through a raw editor instead of PreferenceUtils.
        // apply() updates the in-memory preferences at once, so the read just below already sees
        // 1.0.
        SharedPreferences.Editor editor = AppSettings.prefs.edit();
        editor.putFloat("playspeed", 1.0f);
        editor.apply();

        // Seek bar progress is the speed times ten, cast to int, which truncates: 1.0 gives 10,
        // 1.25 gives 12. The activity must already have run onCreate, otherwise speedLabel and
        // speedSeekBar are null and this throws.
        float speed = AppSettings.getPlaySpeed();
        activity.speedLabel.setText(String.valueOf(speed));
        activity.speedSeekBar.setProgress((int) (speed * 10.0f));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These run before any layout is inflated or set on the window.
        TranslatorUtils.keepScreenOn(this);
        TranslatorUtils.applyFullscreen(this);

        // Inflated without a parent so the view tree can be checked before it becomes the content
        // view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_settings, null, false);

        // id always holds the resource id of the view being looked up. If a lookup returns null,
        // control falls out of the nested ifs and the code after them reports that id.
        int id = R.id.seekbar_speed;
        // seekbar_speed, row_append_voice, row_fullscreen, settings_title, top_bar and speed_text
        // are only checked for presence. They are not passed to the binding.
        if (ViewFinder.findChildViewById(R.id.seekbar_speed, rootView) != null) {
            id = R.id.switch_append_voice;
            SwitchCompat appendVoiceSwitch = ViewFinder.findChildViewById(R.id.switch_append_voice, rootView);
            if (appendVoiceSwitch != null) {
                id = R.id.row_append_voice;
                if (ViewFinder.findChildViewById(R.id.row_append_voice, rootView) != null) {
                    id = R.id.back_arrow;
                    ImageView backButton = ViewFinder.findChildViewById(R.id.back_arrow, rootView);
                    if (backButton != null) {
                        id = R.id.reset_button;
                        ImageView resetButton = ViewFinder.findChildViewById(R.id.reset_button, rootView);
                        if (resetButton != null) {
                            id = R.id.copy_layout;
                            LinearLayout autoClipboardLayout = ViewFinder.findChildViewById(R.id.copy_layout, rootView);
                            if (autoClipboardLayout != null) {
                                id = R.id.ad_container;
                                FrameLayout adFrame = ViewFinder.findChildViewById(R.id.ad_container, rootView);
                                if (adFrame != null) {
                                    id = R.id.native_ad_container;
                                    FrameLayout adFrameAlt = ViewFinder.findChildViewById(R.id.native_ad_container, rootView);
                                    if (adFrameAlt != null) {
                                        id = R.id.switch_fullscreen;
                                        SwitchCompat fullScreenSwitch = ViewFinder.findChildViewById(R.id.switch_fullscreen, rootView);
                                        if (fullScreenSwitch != null) {
                                            id = R.id.row_fullscreen;
                                            if (ViewFinder.findChildViewById(R.id.row_fullscreen, rootView) != null) {
                                                id = R.id.switch_language_change;
                                                SwitchCompat languageChangeSwitch = ViewFinder.findChildViewById(R.id.switch_language_change, rootView);
                                                if (languageChangeSwitch != null) {
                                                    id = R.id.speed_layout;
                                                    RelativeLayout speedLayout = ViewFinder.findChildViewById(R.id.speed_layout, rootView);
                                                    if (speedLayout != null) {
                                                        id = R.id.switch_save_history;
                                                        SwitchCompat saveHistorySwitch = ViewFinder.findChildViewById(R.id.switch_save_history, rootView);
                                                        if (saveHistorySwitch != null) {
                                                            id = R.id.switch_keep_screen;
                                                            SwitchCompat keepScreenSwitch = ViewFinder.findChildViewById(R.id.switch_keep_screen, rootView);
                                                            if (keepScreenSwitch != null) {
                                                                // Assumes the root of activity_settings is a
                                                                // RelativeLayout. Any other root type throws
                                                                // ClassCastException here.
                                                                RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                id = R.id.switch_auto_clipboard;
                                                                SwitchCompat autoClipboardSwitch = ViewFinder.findChildViewById(R.id.switch_auto_clipboard, rootView);
                                                                if (autoClipboardSwitch != null) {
                                                                    id = R.id.settings_title;
                                                                    if (ViewFinder.findChildViewById(R.id.settings_title, rootView) != null) {
                                                                        id = R.id.top_bar;
                                                                        if (ViewFinder.findChildViewById(R.id.top_bar, rootView) != null) {
                                                                            id = R.id.speed_text;
                                                                            if (ViewFinder.findChildViewById(R.id.speed_text, rootView) != null) {
                                                                                // All views found - create and assign binding
                                                                                binding = new SettingsBinding(
                                                                                        rootLayout,
                                                                                        appendVoiceSwitch,
                                                                                        backButton,
                                                                                        resetButton,
                                                                                        autoClipboardLayout,
                                                                                        adFrame,
                                                                                        adFrameAlt,
                                                                                        fullScreenSwitch,
                                                                                        languageChangeSwitch,
                                                                                        speedLayout,
                                                                                        saveHistorySwitch,
                                                                                        keepScreenSwitch,
                                                                                        rootLayout,
                                                                                        autoClipboardSwitch
                                                                                );

                                                                                // Edge-to-edge is enabled before setContentView, and
                                                                                // the inset listener is attached to the layout
                                                                                // afterwards.
                                                                                EdgeToEdge.enable(this);
                                                                                setContentView(binding.root);

                                                                                ViewCompat.setOnApplyWindowInsetsListener(
                                                                                        binding.mainLayout,
                                                                                        new DispatchingCallback(16)
                                                                                );
                                                                                ToastsAndEvents.logEvent(this, "SettingsCreate");

                                                                                // Ads appear only for users who have not purchased
                                                                                // and have a network connection. Only one of the two
                                                                                // frames is made visible, chosen by
                                                                                // TranslatorUtils.settingsNativeTopEnable, and the other keeps
                                                                                // its layout visibility. Otherwise both frames are
                                                                                // hidden.
                                                                                if (!PreferenceUtils.isPurchased(purchaseHelper) && ConsentHelper.getInstance(this).hasNetworkConnection()) {
                                                                                    // When this flag is true, the ad goes into
                                                                                    // native_ad_container (adFrameAlt); otherwise it
                                                                                    // goes into ad_container (adFrame).
                                                                                    if (TranslatorUtils.settingsNativeTopEnable) {
                                                                                        binding.adFrameAlt.setVisibility(View.VISIBLE);
                                                                                        nativeAdLoader.loadNativeAd(TranslatorUtils.settingsNativeEnable, TranslatorUtils.settingsNativeLarge, false, binding.adFrameAlt, false);
                                                                                    } else {
                                                                                        binding.adFrame.setVisibility(View.VISIBLE);
                                                                                        nativeAdLoader.loadNativeAd(TranslatorUtils.settingsNativeEnable, TranslatorUtils.settingsNativeLarge, false, binding.adFrame, false);
                                                                                    }
                                                                                } else {
                                                                                    binding.adFrameAlt.setVisibility(View.GONE);
                                                                                    binding.adFrame.setVisibility(View.GONE);
                                                                                }

                                                                                // On API 29 (Android 10) and above the
                                                                                // auto-clipboard row is removed from the layout. On
                                                                                // older versions it is shown.
                                                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                                                    binding.autoClipboardLayout.setVisibility(View.GONE);
                                                                                } else {
                                                                                    binding.autoClipboardLayout.setVisibility(View.VISIBLE);
                                                                                }
                                                                                // chatDatabase and baseActivity are fields inherited
                                                                                // from BaseActivity.
                                                                                chatDatabase = ChatDatabase.getInstance(baseActivity);
                                                                                // These lookups go through the activity, so they
                                                                                // only succeed after setContentView above. Moving
                                                                                // them earlier would return null.
                                                                                speedSeekBar = findViewById(R.id.seekbar_speed);
                                                                                speedLabel = findViewById(R.id.speed_text);
                                                                                // Load saved speed from SharedPreferences
                                                                                float savedSpeed = AppSettings.getPlaySpeed();
                                                                                speedLabel.setText(String.valueOf(savedSpeed));
                                                                                // Uses the same speed-to-progress rule as
                                                                                // resetDefaultSettings: for example, a saved speed
                                                                                // of 1.5 gives progress 15.
                                                                                speedSeekBar.setProgress((int) (savedSpeed * 10.0f));
                                                                                // Set OnSeekBarChangeListener
                                                                                speedSeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this));
                                                                                // The service is started when "boolValue" is true
                                                                                // and stopped when it is false or absent. This runs
                                                                                // on every onCreate, so the service state follows
                                                                                // the stored flag each time the screen opens. The
                                                                                // switch mirrors the same value, default false.
                                                                                if (AppSettings.prefs.getBoolean("boolValue", false)) {
                                                                                    startService(new Intent(baseActivity, MyAuto_Clipboard_Service.class));
                                                                                    binding.autoClipboardSwitch.setChecked(AppSettings.prefs.getBoolean("boolValue", false));
                                                                                } else {
                                                                                    stopService(new Intent(baseActivity, MyAuto_Clipboard_Service.class));
                                                                                    binding.autoClipboardSwitch.setChecked(AppSettings.prefs.getBoolean("boolValue", false));
                                                                                }
                                                                                // Both branches set the switch to the stored value,
                                                                                // with false as the default.
                                                                                if (AppSettings.prefs.getBoolean("appendvoice", false)) {
                                                                                    binding.appendVoiceSwitch.setChecked(AppSettings.prefs.getBoolean("appendvoice", false));
                                                                                } else {
                                                                                    binding.appendVoiceSwitch.setChecked(AppSettings.prefs.getBoolean("appendvoice", false));
                                                                                }
                                                                                // Both branches set the switch to the stored value.
                                                                                // The default is true, so a missing key shows the
                                                                                // switch as checked.
                                                                                if (AppSettings.prefs.getBoolean("savetranslationhistory", true)) {
                                                                                    binding.saveHistorySwitch.setChecked(AppSettings.prefs.getBoolean("savetranslationhistory", true));
                                                                                } else {
                                                                                    binding.saveHistorySwitch.setChecked(AppSettings.prefs.getBoolean("savetranslationhistory", true));
                                                                                }
                                                                                // Both branches set the switch to the stored value,
                                                                                // with true as the default.
                                                                                if (AppSettings.prefs.getBoolean("languagechangeswitch", true)) {
                                                                                    binding.languageChangeSwitch.setChecked(AppSettings.prefs.getBoolean("languagechangeswitch", true));
                                                                                } else {
                                                                                    binding.languageChangeSwitch.setChecked(AppSettings.prefs.getBoolean("languagechangeswitch", true));
                                                                                }
                                                                                // dialog_confirm is inflated without a parent and is
                                                                                // not attached to this screen here. Only its loading
                                                                                // container is located and hidden.
                                                                                loadingView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_confirm, null);
                                                                                loadingContainer = loadingView.findViewById(R.id.loading_container);
                                                                                loadingContainer.setVisibility(View.GONE);
                                                                                // The back arrow uses listener code 0. Each control
                                                                                // below gets its own code on the same
                                                                                // SettingsClickListener class.
                                                                                binding.backButton.setOnClickListener(new SettingsClickListener(this, 0));
                                                                                // Both branches set the switch to the stored
                                                                                // "keepscreen" value, default false.
                                                                                if (AppSettings.prefs.getBoolean("keepscreen", false)) {
                                                                                    binding.keepScreenSwitch.setChecked(AppSettings.prefs.getBoolean("keepscreen", false));
                                                                                } else {
                                                                                    binding.keepScreenSwitch.setChecked(AppSettings.prefs.getBoolean("keepscreen", false));
                                                                                }
                                                                                // The "Fullscreen" key is capitalised as written
                                                                                // here. Reading it with any other spelling would
                                                                                // return the default, false.
                                                                                if (AppSettings.prefs.getBoolean("Fullscreen", false)) {
                                                                                    binding.fullScreenSwitch.setChecked(AppSettings.prefs.getBoolean("Fullscreen", false));
                                                                                } else {
                                                                                    binding.fullScreenSwitch.setChecked(AppSettings.prefs.getBoolean("Fullscreen", false));
                                                                                }
                                                                                // Codes assigned: 3 keep-screen, 4 fullscreen, 5
                                                                                // append-voice, 6 save-history, 7 auto-clipboard, 8
                                                                                // reset button, 9 language-change. These are click
                                                                                // listeners, not checked-change listeners, so the
                                                                                // setChecked calls above do not trigger them.
                                                                                binding.keepScreenSwitch.setOnClickListener(new SettingsClickListener(this, 3));
                                                                                binding.fullScreenSwitch.setOnClickListener(new SettingsClickListener(this, 4));
                                                                                binding.appendVoiceSwitch.setOnClickListener(new SettingsClickListener(this, 5));
                                                                                binding.saveHistorySwitch.setOnClickListener(new SettingsClickListener(this, 6));
                                                                                binding.autoClipboardSwitch.setOnClickListener(new SettingsClickListener(this, 7));
                                                                                binding.resetButton.setOnClickListener(new SettingsClickListener(this, 8));
                                                                                binding.languageChangeSwitch.setOnClickListener(new SettingsClickListener(this, 9));
                                                                                // Leaving here skips the failure path below, which
                                                                                // is reached only when some lookup returned null.
                                                                                return;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full "package:id/name" form. For example, a missing back arrow
        // produces a message ending in "id/back_arrow".
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @Override
    public final void handleBack() {
        // Closes the screen without saving anything. Preferences are written elsewhere, by the
        // listeners and resetDefaultSettings.
        finish();
    }
}
