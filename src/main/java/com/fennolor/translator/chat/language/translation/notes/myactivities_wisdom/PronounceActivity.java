/*
 * Plays text aloud in a chosen language, one text chunk at a time, through a single MediaPlayer
 * that streams a URI built by TranslatorUtils.buildTtsUri. onCreate builds the view binding and
 * takes selectedLanguage from the index stored in AppSettings. It writes that language back to
 * preferences, wires the click handlers and sets up the ad containers. playPronunciation shows the
 * loading state and starts asynchronous preparation, and the prepared and completion listener
 * classes it attaches carry on from there. The status row moves between loading, playing and idle
 * through showLoadingView, showPlayingState and showIdleView, while stopPlayer releases the player
 * before each new playback, on pause and on destroy.
 */
package com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import app.speech.ActivityPronounceBinding;

import app.startup.BaseActivity;

import app.listener.ActivityResultHandler;
import app.listener.PlayerPreparedListener;
import app.listener.PronounceActivityListener;
import app.listener.PronounceCallbacks;
import app.listener.PronounceClickListener;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.ToastsAndEvents;
import com.fennolor.translator.chat.language.translation.notes.R;

import app.model.TranslationLanguage;

import app.text.DocumentTextTask;

import app.support.DispatchingCallback;

import app.support.ConsentHelper;
import app.support.TranslatorUtils;

import app.settings.AppSettings;

import app.listeners.MediaCompletionListener;

import app.preferences.PreferenceUtils;

import java.util.ArrayList;

import views.ViewFinder;

/**
 * purchaseHelper and nativeAdLoader, used throughout, are inherited fields, not declared here.
 */
public class PronounceActivity extends BaseActivity {
    public static final int defaultMode = 0;
    /**
     * Assigned once in onCreate, only after every required view was found; all other methods read
     * views through it and so depend on onCreate having completed.
     */
    public ActivityPronounceBinding binding;
    /**
     * An entry of TranslatorUtils.allLanguages picked by the stored pronounce index: its name
     * labels languageText, its abbr is saved under Pronounce_abbr, and its speechCode decides
     * whether the voice button shows.
     */
    public TranslationLanguage selectedLanguage;
    public AlertDialog pickerDialog;
    /**
     * Set in onCreate to the same object as the inherited purchaseHelper.
     */
    public AppSettings settings;
    /**
     * onDestroy detaches this task's listener when the field is set.
     */
    public DocumentTextTask speakTask;
    /**
     * Starts true to match the idle state shown before any playback. showLoadingView sets it
     * false, showIdleView sets it back to true, and showPlayingState leaves it as it is.
     */
    public boolean speaking = true;
    public ArrayList pronounceList;

    /**
     * Holds at most one player at a time; null when none exists, and replaced on each
     * playPronunciation call after the previous one is released.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Launchers are registered as field initializers, which run while the activity is constructed,
     * before it reaches STARTED as the Activity Result API requires. This launcher, speechLauncher
     * and galleryLauncher share ActivityResultHandler, told apart by modes 0, 1 and 2.
     */
    public final ActivityResultLauncher micPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));

    /**
     * Uses the StartActivityForResult contract like the launchers around it, but with its own
     * callback class, PronounceActivityListener.
     */
    public final ActivityResultLauncher storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PronounceActivityListener(this));

    /**
     * This is the only launcher here using the RequestPermission contract, so it is launched with
     * a permission name and its callback receives a Boolean saying whether that permission was
     * granted.
     */
    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PronounceCallbacks(this, 3));

    public final ActivityResultLauncher speechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));

    public final ActivityResultLauncher galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 2));


    /**
     * Looks up each required view in turn, setting id before every lookup so that, if one is
     * missing, the throw after the nested blocks names that view. Views that are only checked for
     * presence, such as content_layout, top_icon, toolbar and title_text, are not kept; the rest
     * go into the binding.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        View inflate;
        super.onCreate(bundle);
        // From here on settings and purchaseHelper refer to one AppSettings object.
        settings = purchaseHelper;
        EdgeToEdge.enable(this);
        // Inflated with no parent and not attached; setContentView below attaches the root.
        inflate = getLayoutInflater().inflate(R.layout.activity_pronounce, null, false);
        int id = R.id.content_layout;
        if (ViewFinder.findChildViewById(R.id.content_layout, inflate) != null) {
            id = R.id.back_button;
            ImageView imageView = ViewFinder.findChildViewById(R.id.back_button, inflate);
            if (imageView != null) {
                id = R.id.top_icon;
                if (ViewFinder.findChildViewById(R.id.top_icon, inflate) != null) {
                    id = R.id.mic_button;
                    ImageView micButton = ViewFinder.findChildViewById(R.id.mic_button, inflate);
                    if (micButton != null) {
                        id = R.id.clear_button;
                        ImageView clearButton = ViewFinder.findChildViewById(R.id.clear_button, inflate);
                        if (clearButton != null) {
                            id = R.id.input_text;
                            EditText inputText = ViewFinder.findChildViewById(R.id.input_text, inflate);
                            if (inputText != null) {
                                id = R.id.native_ad_container;
                                FrameLayout nativeAdContainer = ViewFinder.findChildViewById(R.id.native_ad_container, inflate);
                                if (nativeAdContainer != null) {
                                    id = R.id.source_flag;
                                    if (ViewFinder.findChildViewById(R.id.source_flag, inflate) != null) {
                                        id = R.id.source_language_name;
                                        TextView languageName = ViewFinder.findChildViewById(R.id.source_language_name, inflate);
                                        if (languageName != null) {
                                            id = R.id.expand_input_button;
                                            ImageView expandInputButton = ViewFinder.findChildViewById(R.id.expand_input_button, inflate);
                                            if (expandInputButton != null) {
                                                id = R.id.main_content;
                                                if (ViewFinder.findChildViewById(R.id.main_content, inflate) != null) {
                                                    id = R.id.center_icon;
                                                    if (ViewFinder.findChildViewById(R.id.center_icon, inflate) != null) {
                                                        // The root is cast to RelativeLayout, so a layout
                                                        // whose root is another type fails here with
                                                        // ClassCastException rather than with the
                                                        // missing-view message.
                                                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                        id = R.id.pronounce_button;
                                                        ImageView pronounceButton = ViewFinder.findChildViewById(R.id.pronounce_button, inflate);
                                                        if (pronounceButton != null) {
                                                            id = R.id.scroll_view;
                                                            if (ViewFinder.findChildViewById(R.id.scroll_view, inflate) != null) {
                                                                id = R.id.listen_button;
                                                                LinearLayout listenButton = ViewFinder.findChildViewById(R.id.listen_button, inflate);
                                                                if (listenButton != null) {
                                                                    id = R.id.history_button;
                                                                    ImageView historyButton = ViewFinder.findChildViewById(R.id.history_button, inflate);
                                                                    if (historyButton != null) {
                                                                        id = R.id.banner_container;
                                                                        FrameLayout bannerContainer = ViewFinder.findChildViewById(R.id.banner_container, inflate);
                                                                        if (bannerContainer != null) {
                                                                            id = R.id.status_icon;
                                                                            ImageView statusIcon = ViewFinder.findChildViewById(R.id.status_icon, inflate);
                                                                            if (statusIcon != null) {
                                                                                id = R.id.status_progress;
                                                                                ProgressBar progressBar = ViewFinder.findChildViewById(R.id.status_progress, inflate);
                                                                                if (progressBar != null) {
                                                                                    id = R.id.toolbar;
                                                                                    if (ViewFinder.findChildViewById(R.id.toolbar, inflate) != null) {
                                                                                        id = R.id.placeholder_hint;
                                                                                        if (ViewFinder.findChildViewById(R.id.placeholder_hint, inflate) != null) {
                                                                                            id = R.id.status_text;
                                                                                            TextView statusText = ViewFinder.findChildViewById(R.id.status_text, inflate);
                                                                                            if (statusText != null) {
                                                                                                id = R.id.title_text;
                                                                                                if (ViewFinder.findChildViewById(R.id.title_text, inflate) != null) {
                                                                                                    id = R.id.target_flag;
                                                                                                    ImageView targetFlag = ViewFinder.findChildViewById(R.id.target_flag, inflate);
                                                                                                    if (targetFlag != null) {
                                                                                                        // relativeLayout is passed twice, once as the root
                                                                                                        // and once as a content view argument.
                                                                                                        this.binding = new ActivityPronounceBinding(relativeLayout, imageView, micButton, clearButton, inputText, nativeAdContainer, languageName, expandInputButton, relativeLayout, pronounceButton, listenButton, historyButton, bannerContainer, statusIcon, progressBar, statusText, targetFlag);
                                                                                                        setContentView(relativeLayout);
                                                                                                        // Edge-to-edge is enabled above, so window insets
                                                                                                        // for the root layout are handed to
                                                                                                        // DispatchingCallback in mode 20.
                                                                                                        ViewCompat.setOnApplyWindowInsetsListener((RelativeLayout) binding.rootLayout, new DispatchingCallback(20));

                                                                                                        ToastsAndEvents.logEvent(this, "PronounceLaunch");
                                                                                                        ArrayList languages = TranslatorUtils.allLanguages;
                                                                                                        this.purchaseHelper.getClass();
                                                                                                        // getPronounce is used as a list index: a stored
                                                                                                        // value of 3 picks the fourth language, and a value
                                                                                                        // outside 0 to size minus 1 throws
                                                                                                        // IndexOutOfBoundsException, so the screen does not
                                                                                                        // open.
                                                                                                        this.selectedLanguage = (TranslationLanguage) languages.get(AppSettings.getPronounce());
                                                                                                        // PronounceClickListener modes 0 to 8 each belong to
                                                                                                        // one control, and the mode number is the only
                                                                                                        // argument that tells the handlers apart, so a new
                                                                                                        // control needs an unused mode.
                                                                                                        this.binding.backButton.setOnClickListener(new PronounceClickListener(this, 1));
                                                                                                        this.binding.speakButton.setOnClickListener(new PronounceClickListener(this, 2));
                                                                                                        // Only touches the two ad containers, so it does not
                                                                                                        // depend on the language label set further down.
                                                                                                        updateAdVisibility();


                                                                                                        ((ImageView)this.binding.copyButton).setOnClickListener(new PronounceClickListener(this, 5));
                                                                                                        this.binding.cameraButton.setOnClickListener(new PronounceClickListener(this, 6));
                                                                                                        this.binding.languageText.setOnClickListener(new PronounceClickListener(this, 7));
                                                                                                        ((ImageView)this.binding.expandInputButton).setOnClickListener(new PronounceClickListener(this, 8));
                                                                                                        ((ImageView)this.binding.clearButton).setOnClickListener(new PronounceClickListener(this, 0));

                                                                                                        this.purchaseHelper.getClass();
                                                                                                        // Reads the stored index and writes the same value
                                                                                                        // straight back under Pronounce. apply saves it
                                                                                                        // asynchronously, so the key holds an explicit value
                                                                                                        // after this.
                                                                                                        int pronounce = AppSettings.getPronounce();
                                                                                                        SharedPreferences.Editor edit = AppSettings.prefs.edit();
                                                                                                        edit.putInt("Pronounce", pronounce);
                                                                                                        edit.apply();

                                                                                                        this.binding.languageText.setText(this.selectedLanguage.name);
                                                                                                        // This local is named AppSettings and shadows the
                                                                                                        // class name. prefs is reached through the class a
                                                                                                        // few lines above, so it is static, and
                                                                                                        // AppSettings.prefs below still reads that same
                                                                                                        // static field through the instance.
                                                                                                        AppSettings AppSettings = this.purchaseHelper;
                                                                                                        String s = this.selectedLanguage.abbr;
                                                                                                        AppSettings.getClass();
                                                                                                        SharedPreferences.Editor abbrEditor = AppSettings.prefs.edit();
                                                                                                        // Stores the selected language's abbr next to its
                                                                                                        // index each time the screen opens.
                                                                                                        abbrEditor.putString("Pronounce_abbr", s);
                                                                                                        abbrEditor.apply();

                                                                                                        ((ImageView)this.binding.historyButton).setOnClickListener(new PronounceClickListener(this, 3));
                                                                                                        ((ImageView)this.binding.voiceButton).setOnClickListener(new PronounceClickListener(this, 4));

                                                                                                        // An empty speechCode hides the voice button. A null
                                                                                                        // speechCode would throw here. Both branches return, so
                                                                                                        // the throw at the end only runs when a view lookup
                                                                                                        // failed.
                                                                                                        if (!this.selectedLanguage.speechCode.equals("")) {
                                                                                                            ((ImageView)this.binding.voiceButton).setVisibility(View.VISIBLE);
                                                                                                            // voice_input_label is not part of the binding; it
                                                                                                            // is found on the activity and shown or hidden
                                                                                                            // together with the voice button.
                                                                                                            this.findViewById(R.id.voice_input_label).setVisibility(View.VISIBLE);
                                                                                                            return;
                                                                                                        } else {
                                                                                                            ((ImageView)this.binding.voiceButton).setVisibility(View.GONE);
                                                                                                            this.findViewById(R.id.voice_input_label).setVisibility(View.GONE);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the resource id of the lookup that returned null, so getResourceName puts
        // that view's full resource name into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * stopPlayer already catches its own exceptions; the extra catch makes sure nothing it throws
     * skips the task detach or super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        try {
            stopPlayer();
        } catch (Exception e) {
        }
        // Read into a local so the null check and the assignment use the same task object.
        DocumentTextTask documentTextTask = this.speakTask;
        if (documentTextTask != null) {
            // Clears the task's reference back to this activity before the activity goes away.
            documentTextTask.listener = null;
        }
        super.onDestroy();
    }

    /**
     * Releases the player on every pause, so playback does not continue while the screen is not in
     * the foreground; after returning, playback has to be started again.
     */
    @Override
    public final void onPause() {
        super.onPause();
        stopPlayer();
    }

    /**
     * Hides the soft keyboard using the input field's window token, then finishes. finish sits
     * outside the try, so a keyboard failure never stops the screen from closing.
     */
    @Override
    public final void handleBack() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
            // getSystemService may return null, in which case the keyboard step is skipped.
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(this.binding.inputText.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
        finish();
    }

    public final void updateAdVisibility() {
        // Premium users and offline devices get neither ad container. Otherwise pronounceTopEnable
        // picks the native container or the banner container. The container not picked keeps
        // whatever visibility it already had.
        if (PreferenceUtils.isPremiumUser(this.purchaseHelper) || !ConsentHelper.getInstance(this).hasNetworkConnection()) {
            ((FrameLayout)this.binding.bannerAdContainer).setVisibility(View.GONE);
            this.binding.nativeAdContainer.setVisibility(View.GONE);
        } else if (TranslatorUtils.pronounceTopEnable) {
            this.binding.nativeAdContainer.setVisibility(View.VISIBLE);
            // Both branches pass the same first three arguments; only the target container and the
            // last flag differ: false here, pronouncePanelCtaTopNativeEnable for the banner
            // container.
            this.nativeAdLoader.loadNativeAd(TranslatorUtils.pronouncePanelNativeEnable, TranslatorUtils.pronounceNativeLarge, true, this.binding.nativeAdContainer, false);
        } else {
            ((FrameLayout)this.binding.bannerAdContainer).setVisibility(View.VISIBLE);
            this.nativeAdLoader.loadNativeAd(TranslatorUtils.pronouncePanelNativeEnable, TranslatorUtils.pronounceNativeLarge, true, (FrameLayout)this.binding.bannerAdContainer, TranslatorUtils.pronouncePanelCtaTopNativeEnable);
        }
    }

    /**
     * Plays entry index of chunks in languageCode. The loading state is shown first. Any
     * earlier player is released before a new one is created, so at most one player exists. The
     * completion listener gets the same list, index and code.
     */
    public final void playPronunciation(int index, ArrayList<String> chunks, String languageCode) {
        try {
            // speaking becomes false here and stays false until showIdleView runs.
            showLoadingView();
            stopPlayer();
            // A new player for every call; stopPlayer just above released the previous one and
            // nulled the field.
            mediaPlayer = new MediaPlayer();
            String chunk = chunks.get(index);
            // The chunk text and language code are turned into a URI, and the player reads its
            // audio from that URI.
            mediaPlayer.setDataSource(PronounceActivity.this, TranslatorUtils.buildTtsUri(chunk, languageCode));
            mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, chunks, index, languageCode, 1));
            mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this, 1));
            // Preparation is asynchronous, so this method returns before playback starts.
            // Exceptions from the list lookup, setDataSource or prepareAsync are caught below,
            // where the idle view replaces the loading one.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // After a failure mediaPlayer may still hold the unprepared player; the next
            // stopPlayer call releases it.
            showIdleView();
        }
    }

    /**
     * Shows the playing state (Stop label and icon) in place of the progress bar.
     */
    public final void showPlayingState() {
        ((ImageView)binding.statusIcon).setVisibility(View.VISIBLE);
        // The playing and idle states both show the icon and hide the progress bar and differ only
        // in label and icon image, so the three state methods must keep these two views opposite.
        binding.progressBar.setVisibility(View.GONE);
        TextView txtView = binding.statusText;
        txtView.setText(getString(R.string.stop));
        ((ImageView)binding.statusIcon).setImageResource(R.drawable.stop_square);
    }

    /**
     * Resets the status row to its tap-to-listen look and sets speaking back to true.
     */
    public final void showIdleView() {
        speaking = true;
        ((ImageView)binding.statusIcon).setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        TextView txtView = binding.statusText;
        txtView.setText(getString(R.string.tap_to_listen));
        ((ImageView)binding.statusIcon).setImageResource(R.drawable.speaker_pronounce);
    }

    /**
     * The loading state is the only one that shows the progress bar and hides the icon.
     */
    public final void showLoadingView() {
        speaking = false;
        // PronounceActivity.this.getString is the same call as the plain getString used in the
        // other state methods.
        binding.statusText.setText(PronounceActivity.this.getString(R.string.loading));
        ((ImageView)binding.statusIcon).setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when mediaPlayer is null, so repeated calls, such as pause followed by destroy,
     * change nothing after the first.
     */
    public final void stopPlayer() {
        try {
            if (mediaPlayer != null) {
                // stop runs only on a player that is playing; release can be called in any
                // MediaPlayer state, so it runs either way.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                // Clearing the field lets the null check above skip a player that was already
                // released.
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }
    }
}
