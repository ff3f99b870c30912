/*
 * Runs a dictionary screen with spoken input and read-aloud. onCreateView binds the layout, and
 * onViewCreated sets the language label from the stored language index, registers the speech
 * result launcher, attaches the click handlers and colors the web view. Reading aloud goes through
 * speakText, which plays text of up to 150 characters directly and hands longer text to a
 * DocumentTextTask. It can also go through playSpeech for one element of a list, and both paths
 * release the previous player through stopPlayback first. showLoading, showPlayingState and
 * showReadyState share one status area, and the last one called decides what it shows.
 */
package app.fragments;

import app.filter.CompletionListener;
import app.filter.PlaybackCompletionListener;
import app.filter.DictionaryLanguageAdapter;
import app.model.TranslationLanguage;
import app.preferences.PreferenceUtils;
import app.settings.AppSettings;
import app.support.ConsentHelper;
import app.support.NativeAdBinder;
import app.support.TranslatorUtils;
import app.base.BaseFragment;
import callbacks.TaskCallback;
import databinding.FragmentDictionaryBinding;
import app.text.DefinitionFetchTask;
import app.text.DocumentTextTask;
import observers.LiveDataObserver;
import views.ViewFinder;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.fennolor.translator.chat.language.translation.notes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dictionary screen. Playback always goes through the one MediaPlayer in player, which stopPlayback
 * releases before a new one is made.
 */
public class DictionaryFragment extends BaseFragment {
    public FragmentDictionaryBinding binding;
    public ArrayList languages;
    /**
     * Fetched from the activity's clipboard service in onViewCreated, and null before that.
     */
    public ClipboardManager clipboard;
    /**
     * null whenever nothing is loaded, because stopPlayback sets it back to null after release.
     */
    public MediaPlayer player;
    /**
     * Starts true, and showReadyState sets it back to true.
     */
    public boolean isReady = true;
    /**
     * Assigned in onViewCreated. startSpeechRecognition launches through it, so it must not run
     * before then.
     */
    public ActivityResultLauncher speechLauncher;
    public String lastText = "";
    public AlertDialog languageDialog;
    /**
     * onDestroy clears its callback when a task is held.
     */
    public DefinitionFetchTask definitionTask;
    /**
     * Set only by speakText for text longer than 150 characters; each such call replaces it.
     */
    public DocumentTextTask speakTask;
    public DictionaryLanguageAdapter languageAdapter;

    @Override
    public final void onResume() {
        super.onResume();
        // isVisible is false while the fragment is hidden or its view is detached, so the banner
        // is only refreshed for a shown screen.
        if (isVisible()) {
            refreshBanner();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast relies on "clipboard" being the Context.CLIPBOARD_SERVICE name, whose service
        // is a ClipboardManager.
        ClipboardManager clipboardManager = (ClipboardManager) requireActivity().getSystemService("clipboard");
        this.clipboard = clipboardManager;
        TextView textView = this.binding.languageText;
        String[] names = TranslatorUtils.dictionaryLanguageNames;
        // The language index must be within dictionaryLanguageNames. startSpeechRecognition uses the same index
        // into dictionarySpeechTags, so both arrays must keep the same order and length.
        textView.setText(names[AppSettings.getLanguageIndex()]);
        // Launchers must be registered before the fragment is started; registering during view
        // creation is still in time.
        this.speechLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ResultCallback(this));

        // The mic layout also gets the pulse animation at the end of this method.
        this.binding.micLayout.setOnClickListener(new ClickHandler(this, 0));
        // Bound to the view lifecycle owner, so the observer is removed when the view is destroyed
        // and never reaches a stale binding.
        NativeAdBinder.loadingState.observe(this.getViewLifecycleOwner(), new LiveDataObserver(this, 4));
        this.binding.dictionaryLanguageButton.setOnClickListener(new ClickHandler(this, 1));
        this.binding.searchButton.setOnClickListener(new ClickHandler(this, 2));
        // Each control gets its own ClickHandler code, 0 to 6.
        this.binding.actionView.setOnClickListener(new ClickHandler(this, 3));
        this.binding.shareResultButton.setOnClickListener(new ClickHandler(this, 4));
        this.binding.copyResultButton.setOnClickListener(new ClickHandler(this, 5));
        this.binding.speakResultButton.setOnClickListener(new ClickHandler(this, 6));
        // The speak button starts its animation as soon as the view is created.
        Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.pulse_animation);
        this.binding.micLayout.startAnimation(animation);
        // Replaces the web view's default background with the web_background color from resources.
        WebView webView = (WebView) this.binding.webView;
        int color = ContextCompat.getColor(this.requireActivity(), R.color.web_background);
        webView.setBackgroundColor(color);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictionary, container, false);
        // Declared outside the labelled block so its value can still be read after a break leaves
        // the block.
        int missingId;
        // Every required child view must exist, otherwise the first missing one is reported.
        bind: {
            // missingId is set before each lookup, so a break leaves the id of the view that was
            // not found.
            missingId = R.id.dictionary_layout;
            // Some views are only checked for presence and are not kept in the binding.
            if (ViewFinder.findChildViewById(R.id.dictionary_layout, view) == null) break bind;
            missingId = R.id.search_bar;
            if (ViewFinder.findChildViewById(R.id.search_bar, view) == null) break bind;
            // For example, if clear_result_button is missing, the dictionary_layout and search_bar
            // lookups pass, missingId holds R.id.clear_result_button when the break happens, and
            // that name goes into the message.
            missingId = R.id.clear_result_button;
            LinearLayout clearResultButton = ViewFinder.findChildViewById(R.id.clear_result_button, view);
            if (clearResultButton == null) break bind;
            missingId = R.id.dictionary_language_button;
            LinearLayout dictionaryLanguageButton = ViewFinder.findChildViewById(R.id.dictionary_language_button, view);
            if (dictionaryLanguageButton == null) break bind;
            missingId = R.id.divider_top;
            if (ViewFinder.findChildViewById(R.id.divider_top, view) == null) break bind;
            missingId = R.id.divider_bottom;
            if (ViewFinder.findChildViewById(R.id.divider_bottom, view) == null) break bind;
            missingId = R.id.input_text;
            EditText inputText = ViewFinder.findChildViewById(R.id.input_text, view);
            if (inputText == null) break bind;
            missingId = R.id.ad_container;
            FrameLayout adContainer = ViewFinder.findChildViewById(R.id.ad_container, view);
            if (adContainer == null) break bind;
            missingId = R.id.main_container;
            if (ViewFinder.findChildViewById(R.id.main_container, view) == null) break bind;
            missingId = R.id.speak_result_button;
            LinearLayout speakResultButton = ViewFinder.findChildViewById(R.id.speak_result_button, view);
            if (speakResultButton == null) break bind;
            missingId = R.id.search_icon;
            ImageView searchIcon = ViewFinder.findChildViewById(R.id.search_icon, view);
            if (searchIcon == null) break bind;
            missingId = R.id.placeholder_layout;
            LinearLayout placeholderLayout = ViewFinder.findChildViewById(R.id.placeholder_layout, view);
            if (placeholderLayout == null) break bind;
            missingId = R.id.loading_progress;
            ProgressBar loadingProgress = ViewFinder.findChildViewById(R.id.loading_progress, view);
            if (loadingProgress == null) break bind;
            missingId = R.id.share_result_button;
            LinearLayout shareResultButton = ViewFinder.findChildViewById(R.id.share_result_button, view);
            if (shareResultButton == null) break bind;
            missingId = R.id.speak_icon;
            ImageView speakIcon = ViewFinder.findChildViewById(R.id.speak_icon, view);
            if (speakIcon == null) break bind;
            missingId = R.id.speak_progress;
            ProgressBar speakProgress = ViewFinder.findChildViewById(R.id.speak_progress, view);
            if (speakProgress == null) break bind;
            missingId = R.id.search_button;
            LinearLayout searchButton = ViewFinder.findChildViewById(R.id.search_button, view);
            if (searchButton == null) break bind;
            missingId = R.id.result_actions;
            if (ViewFinder.findChildViewById(R.id.result_actions, view) == null) break bind;
            missingId = R.id.language_text;
            TextView languageText = ViewFinder.findChildViewById(R.id.language_text, view);
            if (languageText == null) break bind;
            missingId = R.id.copy_result_button;
            LinearLayout copyResultButton = ViewFinder.findChildViewById(R.id.copy_result_button, view);
            if (copyResultButton == null) break bind;
            missingId = R.id.speak_status_text;
            TextView speakStatusText = ViewFinder.findChildViewById(R.id.speak_status_text, view);
            if (speakStatusText == null) break bind;
            missingId = R.id.mic_layout;
            LinearLayout micLayout = ViewFinder.findChildViewById(R.id.mic_layout, view);
            if (micLayout == null) break bind;
            missingId = R.id.web_view;
            WebView webView = ViewFinder.findChildViewById(R.id.web_view, view);
            if (webView == null) break bind;
            // The inflated root must be a RelativeLayout; any other root type throws
            // ClassCastException here.
            RelativeLayout root = (RelativeLayout) view;
            binding = new FragmentDictionaryBinding(root, clearResultButton, dictionaryLanguageButton, inputText, adContainer, speakResultButton,
                    searchIcon, placeholderLayout, loadingProgress, shareResultButton, speakIcon, speakProgress, searchButton,
                    languageText, copyResultButton, speakStatusText, micLayout, webView);
            // The only return is inside the block, so the code after the block runs only after a
            // break.
            return root;
        }
        // getResourceName turns the id into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the listeners drops their references to this fragment's callbacks once it is
        // destroyed.
        DefinitionFetchTask lookup = this.definitionTask;
        if (lookup != null) {
            lookup.callback = null;
        }
        try {
            // Releases the player when the fragment goes away.
            this.stopPlayback();
        } catch (Exception e) {
        }

        // Detaches the read-aloud task that speakText started, if there is one, in the same way as
        // the definition task.
        DocumentTextTask task = this.speakTask;
        if (task != null) {
            task.listener = null;
        }

    }

    /**
     * Static form of playback for one element of parts. index must be within parts. The completion
     * listener receives the whole list, the index and the language code.
     */
    public static void playSpeech(DictionaryFragment dictionaryFragment, int index,
                                  ArrayList parts, String languageCode) {
        try {
            // The loading state comes first, so it is on screen while the source prepares.
            dictionaryFragment.showLoading();
            // The previous player is released before a new one is created, so only one is held at
            // a time.
            dictionaryFragment.stopPlayback();
            dictionaryFragment.player = new MediaPlayer();
            // With three parts, index 3 makes parts.get throw before any data source is set, and
            // the catch shows the ready state.
            Uri ttsUri = TranslatorUtils.buildTtsUri((String) parts.get(index), languageCode);
            dictionaryFragment.player.setDataSource(dictionaryFragment.requireActivity(), ttsUri);
            dictionaryFragment.player.setOnCompletionListener(
                    new PlaybackCompletionListener(dictionaryFragment, parts, index, languageCode, 2));
            // Prepared listener code 0 is used here; speakText uses code 1 for its single clip.
            dictionaryFragment.player.setOnPreparedListener(
                    new SpeedPreparedListener(dictionaryFragment, 0));
            // prepareAsync returns at once, and the prepared listener runs when the source is
            // ready. A failure during setup puts the status area back to its idle state.
            dictionaryFragment.player.prepareAsync();
        } catch (Exception e) {
            dictionaryFragment.showReadyState();
        }
    }

    /**
     * Static, so callers holding only the fragment can switch the status area to the playing state
     * (Stop label and icon).
     */
    public static void showPlayingState(DictionaryFragment fragment) {
        // Undoes showLoading: the icon is shown and the spinner hidden, then the Stop label and
        // stop icon replace the loading text.
        fragment.binding.speakIcon.setVisibility(View.VISIBLE);
        ((ProgressBar) fragment.binding.progressBar).setVisibility(View.GONE);
        fragment.binding.statusText.setText(fragment.getString(R.string.stop));
        fragment.binding.speakIcon.setImageResource(R.drawable.stop_circle);
    }

    public final void startSpeechRecognition() {
        try {
            PackageManager packageManager = requireActivity().getPackageManager();
            Intent recognizerIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            // With flags 0, queryIntentActivities lists every activity able to handle the intent.
            List<ResolveInfo> activities = packageManager.queryIntentActivities(recognizerIntent, 0);
            // Without an activity that handles RECOGNIZE_SPEECH, launching would throw
            // ActivityNotFoundException, so the method returns quietly instead.
            if (activities.size() == 0) {
                return;
            }
            Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            String[] languageTags = TranslatorUtils.dictionarySpeechTags;
            // An index outside dictionarySpeechTags throws ArrayIndexOutOfBoundsException, which
            // the catch swallows, so nothing launches.
            speechIntent.putExtra("android.speech.extra.LANGUAGE", languageTags[AppSettings.getLanguageIndex()]);
            // free_form is the value of RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, the model for
            // ordinary dictation rather than web search.
            speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            speechIntent.putExtra("android.speech.extra.PROMPT", "Speak Now");
            // Only the single best match is requested.
            speechIntent.putExtra("android.speech.extra.MAX_RESULTS", 1);
            // Results arrive in the ResultCallback registered with this launcher in onViewCreated.
            speechLauncher.launch(speechIntent);
        } catch (Exception e) {
        }
    }

    public final void refreshBanner() {
        // Premium users get no banner. The web view is shown and the empty layout hidden.
        if (PreferenceUtils.isPremium(settings)) {
            binding.webView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.bannerContainer.setVisibility(View.GONE);
        } else {
            // Without a network connection the banner is hidden and no load is attempted.
            if (!ConsentHelper.getInstance(requireActivity()).hasNetworkConnection()) {
                binding.bannerContainer.setVisibility(View.GONE);
                return;
            }

            // Unlike the premium branch, this path leaves the web view and the empty layout as
            // they are and only deals with the banner.
            binding.bannerContainer.setVisibility(View.VISIBLE);
            // A new load is requested on every call, so each visible resume loads the banner
            // again.
            adLoader.loadBanner(TranslatorUtils.nativeDictionaryEnable, TranslatorUtils.dictionaryNativeLarge, true,
                    binding.bannerContainer, false);
        }
    }

    /**
     * Leaves isReady unchanged; only showReadyState writes it.
     */
    public final void showLoading() {
        binding.statusText.setText(getString(R.string.loading));
        binding.speakIcon.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public final void showReadyState() {
        // Marks the fragment ready again while showing the idle state.
        isReady = true;
        binding.speakIcon.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.statusText.setText(getString(R.string.play));
        binding.speakIcon.setImageResource(R.drawable.speaker_play);
    }

    public final void stopPlayback() {
        try {
            // stop is called only while playing. release always runs and player is cleared, so a
            // second call does nothing.
            MediaPlayer current = this.player;
            if (current != null) {
                if (current.isPlaying()) {
                    player.stop();
                }
                player.release();
                player = null;
            }
        } catch (Exception e) {
        }
    }

    public final void speakText(String text, TranslationLanguage language) {
        try {
            // A null language throws here and is caught below, so nothing plays.
            if (!language.voiceSupported) {
                // An unsupported voice ends here with a long toast, before the network is checked.
                com.bumptech.glide.ToastsAndEvents.showLong(requireActivity(), getString(R.string.support_not_available));
                return;
            }

            if (!ConsentHelper.getInstance(requireActivity()).hasNetworkConnection()) {
                com.bumptech.glide.ToastsAndEvents.showShort(requireActivity(), getString(R.string.no_internet));
                return;
            }

            // Longer texts are handed to a background task before playback.
            if (text.length() > 150) {
                // The cutoff is strict: text of exactly 150 characters plays directly below.
                speakTask = new DocumentTextTask(text, 1);
                // The listener is set before execute so it is in place when the task starts, and
                // onDestroy later clears it.
                speakTask.listener =
                        new TaskCallback(15, this, language, false);
                speakTask.execute(new Void[0]);
                return;
            }
        } catch (Exception e) {
            // Any failure in these checks returns before playback starts.
            e.printStackTrace();
            return;
        }

        // Reached only for text of at most 150 characters, after the voice and network checks
        // passed.
        try {
            showLoading();
            stopPlayback();
            // Follows the same steps as playSpeech but for the whole text, with prepared code 1
            // and a CompletionListener in place of PlaybackCompletionListener.
            player = new MediaPlayer();
            Uri ttsUri = TranslatorUtils.buildTtsUri(text, language.code);
            player.setDataSource(requireActivity(), ttsUri);
            player.setOnPreparedListener(new SpeedPreparedListener(this, 1));
            player.setOnCompletionListener(new CompletionListener(this, 2));
            player.prepareAsync();
        } catch (Exception e) {
            showReadyState();
        }
    }

    /**
     * Reveals the web view and the action row, and hides the empty layout.
     */
    public final void showContentViews() {
        // The banner container is not touched here, so whatever state refreshBanner left it in
        // stays.
        binding.webView.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.actionView.setVisibility(View.VISIBLE);
        binding.shareResultButton.setVisibility(View.VISIBLE);
        binding.speakResultButton.setVisibility(View.VISIBLE);
        binding.copyResultButton.setVisibility(View.VISIBLE);
    }
}
