/*
 * Drives a text translation screen. It binds the layout's views, wires click listeners that
 * dispatch by code, sends the trimmed input to a background TranslateTask, and reads text aloud by
 * streaming a text-to-speech URI into a MediaPlayer. Translation and speech both check the network
 * first, and show a toast instead of starting when offline. The fragment holds at most one player
 * in mediaPlayer: both playback paths release the old one before creating a new one, and onPause
 * and onDestroy release it too. The speak area moves between loading, play and stop looks. The
 * player listeners get this fragment and a kind code.
 */
package app.fragments;

import app.databinding.FragmentTextTranslateBinding;
import app.db.ChatDatabase;
import app.dispatch.MultiTaskHandler;
import app.listeners.MediaCompletionListener;
import app.listeners.MultiTextWatcher;
import app.listeners.PlaybackCompletionListener;
import app.model.TranslationLanguage;
import observers.LiveDataObserver;
import app.settings.AppSettings;
import app.support.ConsentHelper;
import app.support.NativeAdBinder;
import app.support.TranslatorUtils;
import app.text.DocumentTextTask;
import app.text.TranslateTask;
import app.preferences.PreferenceUtils;
import views.ViewFinder;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennolor.translator.chat.language.translation.notes.R;

import java.util.ArrayList;

public class TranslateFragment extends app.base.BaseFragment {
    /**
     * Filled from getActivity() in onViewCreated, and only while still null. speakText uses it for
     * its "not available" toast, while the other toasts here use baseActivity.
     */
    public FragmentActivity activity;
    /**
     * Starts as the "text" argument, which onViewCreated copies into the input. startTranslation
     * then overwrites it with the trimmed input, even when that call returns early because there
     * is no network.
     */
    public String searchText;
    public FragmentTextTranslateBinding binding;

    public boolean autoPlay = true;
    /**
     * showPlayState sets this back to true each time it runs.
     */
    public boolean canPlay = true;
    /**
     * The single active player, or null when none is held. releasePlayer releases it and nulls it,
     * so a stale player is never reused.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Holds only the most recent translation so that onDestroy can detach its callback. Each
     * startTranslation call replaces it.
     */
    public TranslateTask translateTask;
    /**
     * Holds the latest long-text speech task so that onDestroy can detach its listener.
     */
    public DocumentTextTask speakTask;
    public AlertDialog suggestionsDialog;
    /**
     * A single final instance, so the remove-then-add in onResume always acts on the same object
     * and never stacks copies.
     */
    public final MultiTextWatcher inputWatcher = new MultiTextWatcher(this, 3);
    /**
     * All launchers are registered in field initializers, during construction, which the Activity
     * Result API requires: registration must happen before the fragment is created. Each callback
     * gets this fragment and a code that picks its handling, so two launchers can share one
     * callback class, as ChatResultCallback does with codes 0, 1 and 2.
     */
    public final ActivityResultLauncher targetLanguageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChatResultCallback(this, 0));
    public final ActivityResultLauncher fullScreenInputLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LanguageResultCallback(this, 0));
    public final ActivityResultLauncher cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChatResultCallback(this, 1));
    /**
     * The RequestPermission contract hands its callback a Boolean for the grant, not an
     * ActivityResult, which is why it uses a different callback class than the other launchers.
     */
    public final ActivityResultLauncher cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new TranslatorCallbacks(this, 4));
    public final ActivityResultLauncher sourceLanguageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LanguageResultCallback(this, 1));
    public final ActivityResultLauncher speechInputLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChatResultCallback(this, 2));

    // Bắt đầu dịch text
    public final void startTranslation() {
        // The input is trimmed, so "  hola \n" is sent as "hola".
        this.searchText = binding.inputText.getText().toString().trim();
        try {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The keyboard is hidden
            // before the network check, so it closes even when the call stops on no connection.
            // Any failure here is ignored, so translation still goes ahead.
            InputMethodManager inputManager = (InputMethodManager) baseActivity.getSystemService("input_method");
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(binding.inputText.getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }

        // When offline, the method toasts and returns before the progress bar is shown, so the
        // screen never enters a loading look it would have to leave.
        if (!ConsentHelper.getInstance(baseActivity).hasNetworkConnection()) {
            FragmentActivity host = baseActivity;
            com.bumptech.glide.ToastsAndEvents.showShort(host, host.getString(R.string.no_internet));
            return;
        }
        // Progress replaces the label while the task runs. The task's callback,
        // TranslatorCallbacks code 0, receives the outcome.
        binding.translateProgress.setVisibility(View.VISIBLE);
        binding.translateLabel.setVisibility(View.GONE);
        String text = this.searchText;
        AppSettings settings = appSettings;
        ChatDatabase chatDatabase = database;
        // Both language selections are read as ints from the static settings at call time and
        // passed by value. A language change made after this point does not affect a task that is
        // already running.
        int spinnerValueFrom = AppSettings.getSpinnerValueFrom();
        TranslateTask task = new TranslateTask(text, settings, chatDatabase, spinnerValueFrom, AppSettings.getSpinnerValueTo(), 3, false);
        translateTask = task;
        // The callback is set before execute, so the task has somewhere to deliver its result from
        // the moment it starts.
        task.callback = new TranslatorCallbacks(this, 0);
        translateTask.execute(new Void[0]);
    }

    // Hiện banner quảng cáo khi có mạng
    public final void updateOfflineBanner() {
        // Ad-free users never see the container, whatever the network state. For other users it is
        // hidden when offline. When online it is shown, and loadBanner receives the three banner
        // flags from TranslatorUtils together with the container.
        if (!PreferenceUtils.isAdFree(appSettings)) {
            if (!ConsentHelper.getInstance(requireActivity()).hasNetworkConnection()) {
                binding.adContainer.setVisibility(View.GONE);
                return;
            }
            binding.adContainer.setVisibility(View.VISIBLE);
            adLoader.loadBanner(TranslatorUtils.translateBannerEnable, TranslatorUtils.translateBannerLarge, true, binding.adContainer, TranslatorUtils.translateBannerCtaTop);
            return;
        }
        binding.adContainer.setVisibility(View.GONE);
    }

    // Loading state (Pronounce)
    public final void showLoadingState() {
        // Both playback paths call this before prepareAsync, so the spinner covers the wait while
        // the audio is fetched and prepared.
        binding.speakStatusText.setText(getString(R.string.loading));
        binding.speakIcon.setVisibility(View.GONE);
        binding.speakProgress.setVisibility(View.VISIBLE);
    }

    // Play state (Pronounce)
    public final void showPlayState() {
        // The icon always becomes speaker_on here, whatever the target language supports. Compare
        // updateSpeakerIcon, which picks the icon from speechSupported.
        canPlay = true;
        binding.speakIcon.setVisibility(View.VISIBLE);
        binding.speakProgress.setVisibility(View.GONE);
        binding.speakStatusText.setText(getString(R.string.play));
        binding.speakIcon.setImageResource(R.drawable.speaker_on);
    }

    /**
     * index must be a valid position into parts, and languageCode is passed to buildTtsUri as the language
     * code. Any failure, including a bad index, is swallowed after the loading state is shown.
     */
    public final void playAudio(int index, ArrayList parts, String languageCode) {
        try {
            showLoadingState();
            // Releasing first keeps a single player alive: the previous one is stopped and freed
            // before the field is replaced.
            releasePlayer();
            MediaPlayer player = new MediaPlayer();
            mediaPlayer = player;
            // The URI is built from parts.get(index) and the language code. A bad index throws
            // here, after the loading state and the release have already run.
            player.setDataSource(baseActivity, TranslatorUtils.buildTtsUri((String) parts.get(index), languageCode));
            // The completion listener gets the whole list, the current index and the language
            // code, along with kind 3.
            mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, parts, index, languageCode, 3));
            mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this, 1));
            // prepareAsync returns at once. Playback is left to the prepared listener, kind 1, so
            // nothing here calls start.
            mediaPlayer.prepareAsync();
        } catch (Exception ignored2) {
        }
    }

    // Stop state (Pronounce)
    public final void showStopState() {
        // Unlike showPlayState, this does not touch canPlay.
        binding.speakIcon.setVisibility(View.VISIBLE);
        binding.speakProgress.setVisibility(View.GONE);
        binding.speakStatusText.setText(getString(R.string.stop));
        binding.speakIcon.setImageResource(R.drawable.stop_square);
    }

    // Hủy audio player
    public final void releasePlayer() {
        // Calling this again is harmless, because after a release the field is null and the null
        // check skips everything. onPause and onDestroy may therefore both call it.
        try {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                // stop is called only while the player is playing; release follows either way.
                if (player.isPlaying()) {
                    this.mediaPlayer.stop();
                }
                mediaPlayer.release();
                // If stop or release throws, the catch skips this line and the field keeps the old
                // player.
                mediaPlayer = null;
            }
        } catch (Exception ignored) {
        }
    }

    // Stops any audio and shows the play state again
    public final void resetPlayback() {
        // Order matters: the player is freed first, then the play look comes back and canPlay is
        // set to true.
        releasePlayer();
        showPlayState();
    }

    /**
     * language must not be null. onResume checks for null before calling this.
     */
    public final void updateSpeakerIcon(TranslationLanguage language) {
        if (language.speechSupported) {
            binding.speakIcon.setImageResource(R.drawable.speaker_on);
        } else {
            binding.speakIcon.setImageResource(R.drawable.ic_speaker_off);
        }
    }


    // Hàm đọc text
    public final void speakText(String text, TranslationLanguage language) {
        try {
            // A null language throws a NullPointerException here, which the catch below turns into
            // a stack trace and a return, so nothing plays.
            if (!language.speechSupported) {
                com.bumptech.glide.ToastsAndEvents.showLong(activity, getString(R.string.support_not_available));
                return;
            }
            // Offline, a short toast is shown and no request is made.
            if (!ConsentHelper.getInstance(baseActivity).hasNetworkConnection()) {
                com.bumptech.glide.ToastsAndEvents.showShort(baseActivity, getString(R.string.no_internet));
                return;
            }
            // Text dài được xử lý qua task riêng
            if (text.length() > 150) {
                DocumentTextTask task = new DocumentTextTask(text, 1);
                speakTask = task;
                task.listener = new MultiTaskHandler(27, this, language);
                speakTask.execute(new Void[0]);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // The short-text path follows the same steps as playAudio, but uses prepared listener
            // kind 0 and a PlaybackCompletionListener of kind 2, and no parts list.
            showLoadingState();
            releasePlayer();
            MediaPlayer player = new MediaPlayer();
            mediaPlayer = player;
            player.setDataSource(baseActivity, TranslatorUtils.buildTtsUri(text, language.code));
            mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this, 0));
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 2));
            // Failures while starting playback are ignored, leaving the loading state on screen.
            mediaPlayer.prepareAsync();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false, as a fragment must, because the container
        // attaches it. Required views are then looked up one by one, and i always holds the id
        // being checked.
        View inflate = inflater.inflate(R.layout.fragment_text_translate, container, false);
        int i = R.id.content_layout;
        // Some views, such as content_layout, input_card, main_content and scroll_view, are only
        // checked for presence and are not passed to the binding.
        if (((RelativeLayout) ViewFinder.findChildViewById(R.id.content_layout, inflate)) != null) {
            i = R.id.input_card;
            // Say input_card is missing. The lookup returns null, i still holds R.id.input_card,
            // every later check is skipped, and control falls to the throw, whose message ends
            // with the resource name of that id in "package:id/input_card" form.
            if (((LinearLayout) ViewFinder.findChildViewById(R.id.input_card, inflate)) != null) {
                i = R.id.mic_button;
                ImageView micButton = ViewFinder.findChildViewById(R.id.mic_button, inflate);
                if (micButton != null) {
                    i = R.id.clear_button;
                    ImageView clearButton = ViewFinder.findChildViewById(R.id.clear_button, inflate);
                    if (clearButton != null) {
                        i = R.id.clear_output_button;
                        LinearLayout clearOutputButton = ViewFinder.findChildViewById(R.id.clear_output_button, inflate);
                        if (clearOutputButton != null) {
                            i = R.id.conversation_button;
                            ImageView conversationButton = ViewFinder.findChildViewById(R.id.conversation_button, inflate);
                            if (conversationButton != null) {
                                i = R.id.copy_button;
                                LinearLayout copyButton = ViewFinder.findChildViewById(R.id.copy_button, inflate);
                                if (copyButton != null) {
                                    i = R.id.source_label;
                                    TextView sourceLabel = ViewFinder.findChildViewById(R.id.source_label, inflate);
                                    if (sourceLabel != null) {
                                        i = R.id.target_label;
                                        TextView targetLabel = ViewFinder.findChildViewById(R.id.target_label, inflate);
                                        if (targetLabel != null) {
                                            i = R.id.input_text;
                                            EditText inputText = ViewFinder.findChildViewById(R.id.input_text, inflate);
                                            if (inputText != null) {
                                                i = R.id.camera_button;
                                                ImageView cameraButton = ViewFinder.findChildViewById(R.id.camera_button, inflate);
                                                if (cameraButton != null) {
                                                    i = R.id.read_aloud_button;
                                                    LinearLayout readAloudButton = ViewFinder.findChildViewById(R.id.read_aloud_button, inflate);
                                                    if (readAloudButton != null) {
                                                        i = R.id.ad_container;
                                                        FrameLayout adContainer = ViewFinder.findChildViewById(R.id.ad_container, inflate);
                                                        if (adContainer != null) {
                                                            i = R.id.source_flag;
                                                            ImageView sourceFlag = ViewFinder.findChildViewById(R.id.source_flag, inflate);
                                                            if (sourceFlag != null) {
                                                                i = R.id.source_language_name;
                                                                TextView sourceLanguageName = ViewFinder.findChildViewById(R.id.source_language_name, inflate);
                                                                if (sourceLanguageName != null) {
                                                                    i = R.id.expand_input_button;
                                                                    ImageView expandInputButton = ViewFinder.findChildViewById(R.id.expand_input_button, inflate);
                                                                    if (expandInputButton != null) {
                                                                        i = R.id.expand_output_button;
                                                                        ImageView expandOutputButton = ViewFinder.findChildViewById(R.id.expand_output_button, inflate);
                                                                        if (expandOutputButton != null) {
                                                                            i = R.id.target_offline_icon;
                                                                            ImageView targetOfflineIcon = ViewFinder.findChildViewById(R.id.target_offline_icon, inflate);
                                                                            if (targetOfflineIcon != null) {
                                                                                i = R.id.main_content;
                                                                                if (((RelativeLayout) ViewFinder.findChildViewById(R.id.main_content, inflate)) != null) {
                                                                                    i = R.id.favourite_button;
                                                                                    ImageView favouriteButton = ViewFinder.findChildViewById(R.id.favourite_button, inflate);
                                                                                    if (favouriteButton != null) {
                                                                                        i = R.id.pronounce_button;
                                                                                        ImageView pronounceButton = ViewFinder.findChildViewById(R.id.pronounce_button, inflate);
                                                                                        if (pronounceButton != null) {
                                                                                            i = R.id.scroll_view;
                                                                                            if (((ScrollView) ViewFinder.findChildViewById(R.id.scroll_view, inflate)) != null) {
                                                                                                i = R.id.translate_progress;
                                                                                                ProgressBar translateProgress = ViewFinder.findChildViewById(R.id.translate_progress, inflate);
                                                                                                if (translateProgress != null) {
                                                                                                    i = R.id.swap_languages_button;
                                                                                                    ImageView swapLanguagesButton = ViewFinder.findChildViewById(R.id.swap_languages_button, inflate);
                                                                                                    if (swapLanguagesButton != null) {
                                                                                                        i = R.id.output_layout;
                                                                                                        RelativeLayout outputLayout = ViewFinder.findChildViewById(R.id.output_layout, inflate);
                                                                                                        if (outputLayout != null) {
                                                                                                            i = R.id.source_language_button;
                                                                                                            LinearLayout sourceLanguageButton = ViewFinder.findChildViewById(R.id.source_language_button, inflate);
                                                                                                            if (sourceLanguageButton != null) {
                                                                                                                i = R.id.target_language_button;
                                                                                                                LinearLayout targetLanguageButton = ViewFinder.findChildViewById(R.id.target_language_button, inflate);
                                                                                                                if (targetLanguageButton != null) {
                                                                                                                    i = R.id.translate_text;
                                                                                                                    TextView translateText = ViewFinder.findChildViewById(R.id.translate_text, inflate);
                                                                                                                    if (translateText != null) {
                                                                                                                        i = R.id.translate_button;
                                                                                                                        LinearLayout translateButton = ViewFinder.findChildViewById(R.id.translate_button, inflate);
                                                                                                                        if (translateButton != null) {
                                                                                                                            i = R.id.share_button;
                                                                                                                            LinearLayout shareButton = ViewFinder.findChildViewById(R.id.share_button, inflate);
                                                                                                                            if (shareButton != null) {
                                                                                                                                i = R.id.paste_button;
                                                                                                                                LinearLayout pasteButton = ViewFinder.findChildViewById(R.id.paste_button, inflate);
                                                                                                                                if (pasteButton != null) {
                                                                                                                                    i = R.id.hint_image;
                                                                                                                                    if (((ImageView) ViewFinder.findChildViewById(R.id.hint_image, inflate)) != null) {
                                                                                                                                        i = R.id.speak_button;
                                                                                                                                        LinearLayout speakButton = ViewFinder.findChildViewById(R.id.speak_button, inflate);
                                                                                                                                        if (speakButton != null) {
                                                                                                                                            i = R.id.speak_icon;
                                                                                                                                            ImageView speakIcon = ViewFinder.findChildViewById(R.id.speak_icon, inflate);
                                                                                                                                            if (speakIcon != null) {
                                                                                                                                                i = R.id.speak_progress;
                                                                                                                                                ProgressBar speakProgress = ViewFinder.findChildViewById(R.id.speak_progress, inflate);
                                                                                                                                                if (speakProgress != null) {
                                                                                                                                                    i = R.id.input_actions;
                                                                                                                                                    if (((LinearLayout) ViewFinder.findChildViewById(R.id.input_actions, inflate)) != null) {
                                                                                                                                                        i = R.id.output_text;
                                                                                                                                                        TextView outputText = ViewFinder.findChildViewById(R.id.output_text, inflate);
                                                                                                                                                        if (outputText != null) {
                                                                                                                                                            i = R.id.tools_layout;
                                                                                                                                                            if (((RelativeLayout) ViewFinder.findChildViewById(R.id.tools_layout, inflate)) != null) {
                                                                                                                                                                i = R.id.target_language_name;
                                                                                                                                                                TextView targetLanguageName = ViewFinder.findChildViewById(R.id.target_language_name, inflate);
                                                                                                                                                                if (targetLanguageName != null) {
                                                                                                                                                                    i = R.id.placeholder_hint;
                                                                                                                                                                    if (((LinearLayout) ViewFinder.findChildViewById(R.id.placeholder_hint, inflate)) != null) {
                                                                                                                                                                        i = R.id.speak_status_text;
                                                                                                                                                                        TextView speakStatusText = ViewFinder.findChildViewById(R.id.speak_status_text, inflate);
                                                                                                                                                                        if (speakStatusText != null) {
                                                                                                                                                                            i = R.id.title_text;
                                                                                                                                                                            if (((TextView) ViewFinder.findChildViewById(R.id.title_text, inflate)) != null) {
                                                                                                                                                                                i = R.id.hint_text;
                                                                                                                                                                                if (((TextView) ViewFinder.findChildViewById(R.id.hint_text, inflate)) != null) {
                                                                                                                                                                                    i = R.id.target_flag;
                                                                                                                                                                                    ImageView targetFlag = ViewFinder.findChildViewById(R.id.target_flag, inflate);
                                                                                                                                                                                    if (targetFlag != null) {
                                                                                                                                                                                        // The binding is set only when every lookup
                                                                                                                                                                                        // succeeded. The root must be a RelativeLayout,
                                                                                                                                                                                        // otherwise this cast throws.
                                                                                                                                                                                        this.binding = new FragmentTextTranslateBinding((RelativeLayout) inflate, micButton, clearButton, clearOutputButton, conversationButton, copyButton, sourceLabel, targetLabel, inputText, cameraButton, readAloudButton, adContainer, sourceFlag, sourceLanguageName, expandInputButton, expandOutputButton, targetOfflineIcon, favouriteButton, pronounceButton, translateProgress, swapLanguagesButton, outputLayout, sourceLanguageButton, targetLanguageButton, translateText, translateButton, shareButton, pasteButton, speakButton, speakIcon, speakProgress, outputText, targetLanguageName, speakStatusText, targetFlag);
                                                                                                                                                                                        return inflate;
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
        // This line is reached only when some lookup returned null. getResourceName turns i into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    @Override
    public final void onDestroy() {
        try {
            releasePlayer();
        } catch (Exception ignored) {
        }
        // The callbacks are dropped so that a task which finishes after destruction no longer
        // holds handlers tied to this fragment. The tasks themselves are not cancelled here.
        TranslateTask translation = this.translateTask;
        if (translation != null) {
            translation.callback = null;
        }
        DocumentTextTask speech = this.speakTask;
        if (speech != null) {
            speech.listener = null;
        }
        // super.onDestroy runs last, after this fragment's own cleanup.
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the screen stops and frees any audio. Nothing here restarts it on resume.
        releasePlayer();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // TranslatorUtils.pendingInputText acts as a one-shot handoff. Non-empty text is copied into
            // the input, then cleared so it is applied only once. This runs after onViewCreated,
            // so it overrides the "text" argument.
            if (!TranslatorUtils.pendingInputText.equals("")) {
                // setText runs before the watcher is re-added below, so the watcher sees this
                // change only if it is still attached from an earlier resume.
                binding.inputText.setText(TranslatorUtils.pendingInputText);
                TranslatorUtils.pendingInputText = "";
            }
            // Refreshes the speaker icon from the current target language, and skips the refresh
            // when none is set.
            TranslationLanguage item = this.targetLanguage;
            if (item != null) {
                updateSpeakerIcon(item);
            }
            // Any exception in this block is ignored, including one from the binding. The one
            // watcher is taken off before it is added, so each resume leaves it on once.
            binding.inputText.removeTextChangedListener(inputWatcher);
            binding.inputText.addTextChangedListener(inputWatcher);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, or no "text" key, searchText keeps its current value, which is null
        // on a fresh fragment, and the input is left alone below.
        if (getArguments() != null) {
            this.searchText = getArguments().getString("text");
        }
        if (this.activity == null) {
            this.activity = getActivity();
        }
        // The ad area is decided once here, by the ad-free flag and the current network state.
        updateOfflineBanner();
        // All click handlers share one listener class, switched by code. Each code from 0 to 17 is
        // given to exactly one view in this method.
        binding.menuButton.setOnClickListener(new TranslatorClickListener(this, 17));
        binding.backButton.setOnClickListener(new TranslatorClickListener(this, 5));
        binding.sourceLanguageButton.setOnClickListener(new TranslatorClickListener(this, 6));
        binding.premiumButton.setOnClickListener(new TranslatorClickListener(this, 7));
        binding.targetLanguageButton.setOnClickListener(new TranslatorClickListener(this, 8));
        binding.pasteButton.setOnClickListener(new TranslatorClickListener(this, 9));
        binding.cameraButton.setOnClickListener(new TranslatorClickListener(this, 11));
        binding.shareButton.setOnClickListener(new TranslatorClickListener(this, 12));
        binding.speakButton.setOnClickListener(new TranslatorClickListener(this, 13));
        binding.favoriteButton.setOnClickListener(new TranslatorClickListener(this, 14));
        binding.swapButton.setOnClickListener(new TranslatorClickListener(this, 0));
        binding.micButton.setOnClickListener(new TranslatorClickListener(this, 1));
        binding.conversationButton.setOnClickListener(new TranslatorClickListener(this, 2));
        binding.copyButton.setOnClickListener(new TranslatorClickListener(this, 3));
        binding.clearButton.setOnClickListener(new TranslatorClickListener(this, 4));

        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed. A recreated view therefore starts with a single observer, not one per
        // creation.
        NativeAdBinder.loadingState.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 7));


        if (this.searchText != null) {
            binding.inputText.setText(this.searchText);
        }
        AppSettings.setSpinnerValueFrom(AppSettings.getSpinnerValueFrom());
        // sourceLanguage and targetLanguage must be non-null here, because nothing in this method
        // catches the NullPointerException that would follow.
        binding.sourceNameText.setText(sourceLanguage.name);
        binding.sourceLanguageText.setText(sourceLanguage.name);
        AppSettings.setAbbreviation(sourceLanguage.code);
        // DiskCacheStrategy.NONE skips Glide's disk cache for the flag images.
        Glide.with(baseActivity).load(sourceLanguage.flagUrl).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(binding.sourceFlagImage);
        binding.targetNameText.setText(targetLanguage.name);
        binding.targetLanguageText.setText(targetLanguage.name);
        Glide.with(baseActivity).load(targetLanguage.flagUrl).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(binding.targetFlagImage);
        // Same choice as updateSpeakerIcon, made inline for the first display.
        if (targetLanguage.speechSupported) {
            binding.speakIcon.setImageResource(R.drawable.speaker_on);
        } else {
            binding.speakIcon.setImageResource(R.drawable.ic_speaker_off);
        }
        // While either flag is absent or false, its button gets the new-feature tint. Once a flag
        // reads true, no tint is applied here.
        if (!AppSettings.prefs.getBoolean("getPronounceColor", false)) {
            binding.pronounceButton.setColorFilter(ContextCompat.getColor(baseActivity, R.color.tint_new_feature));
        }
        if (!AppSettings.prefs.getBoolean("getCommunicationColor", false)) {
            binding.communicationButton.setColorFilter(ContextCompat.getColor(baseActivity, R.color.tint_new_feature));
        }
        binding.pronounceButton.setOnClickListener(new TranslatorClickListener(this, 10));
        binding.communicationButton.setOnClickListener(new TranslatorClickListener(this, 15));
        binding.infoButton.setOnClickListener(new TranslatorClickListener(this, 16));
        // A non-empty description shows both the info button and the speak_now_label view, and an
        // empty one hides both. A null description would throw at equals. speak_now_label is
        // looked up on the root view rather than through the binding.
        if (!sourceLanguage.description.equals("")) {
            binding.infoButton.setVisibility(View.VISIBLE);
            binding.rootView.findViewById(R.id.speak_now_label).setVisibility(View.VISIBLE);
        } else {
            binding.infoButton.setVisibility(View.GONE);
            binding.rootView.findViewById(R.id.speak_now_label).setVisibility(View.GONE);
        }
    }
}
