/*
 * Drives a document-translation screen. The pick-file button animates and then opens a system
 * document picker whose result goes to FragmentCallbacks. readFile extracts text with
 * DocumentTextTask behind a progress dialog, and translateText sends text through TranslateTask,
 * whose result also returns to FragmentCallbacks. The translated text in resultText is the state
 * that the share, copy, speak and clear handlers all read. Speech is a toggle held in canSpeak,
 * and each new MediaPlayer is created only after stopPlayback has released the previous one.
 * onDestroy clears every task's callback field so that results arriving later have no route back
 * into the fragment.
 */
package app.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import com.fennolor.translator.chat.language.translation.notes.R;

import java.util.ArrayList;
import java.util.Objects;

import app.filter.CompletionListener;
import app.listener.ClickDispatcher;
import app.listeners.MediaCompletionListener;
import app.settings.AppSettings;
import app.support.ConsentHelper;
import app.support.NativeAdBinder;
import app.support.TranslatorUtils;
import app.text.DocumentTextTask;
import app.text.TranslateTask;
import app.base.BaseFragment;
import fragments.DocumentLanguageCallback;
import app.common.ChunkPlaybackCallback;
import databinding.FragmentDocumentBinding;
import app.history.CopyPasteHelper;
import app.model.TranslationLanguage;
import observers.LiveDataObserver;
import app.preferences.PreferenceUtils;
import views.ViewFinder;

/**
 * Fragment that reads a picked document, translates its text, and offers share, copy, speak and
 * clear actions on the result.
 */
public class DocumentTranslateFragment extends BaseFragment implements View.OnClickListener {
    /**
     * True means the next speak tap starts speech. onClick clears it just before speaking, and
     * resetState or speakText's early returns set it back.
     */
    public boolean canSpeak = true;
    /**
     * Null until onViewCreated assigns it. readFile, the pick animation and the permission toast
     * all depend on it.
     */
    public FragmentActivity activity;
    /**
     * Created only in onCreateView. Every UI method dereferences it, so those methods must run
     * after the view exists.
     */
    public FragmentDocumentBinding binding;
    /**
     * Long-text speech task, kept only so onDestroy can clear its listener. Each long text
     * replaces the previous reference.
     */
    public DocumentTextTask longTextTask;
    /**
     * The current TTS player, or null after stopPlayback has released it. playItem and speakText
     * each replace it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The dialog from the latest readFile call. onDestroy dismisses it if it is still showing.
     */
    public ProgressDialog progressDialog;
    public DocumentTextTask readFileTask;
    /**
     * Result launchers are registered in field initializers. AndroidX requires
     * registerForActivityResult to run before the fragment is created and throws
     * IllegalStateException later.
     */
    public final ActivityResultLauncher documentPickerLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new FragmentCallbacks(this, 0));
    /**
     * The language screen's result goes to DocumentLanguageCallback with type 9, not to the
     * picker's FragmentCallbacks.
     */
    public final ActivityResultLauncher languageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DocumentLanguageCallback(this, 9));
    /**
     * Every translateText call overwrites this field, so onDestroy detaches only the most recent
     * translation task.
     */
    public TranslateTask translationTask;

    /**
     * Static so DocumentPreparedListener can call it once audio is ready. It brings back the
     * speak icon and removes the spinner (8 is GONE).
     */
    public static void showPlayingState(DocumentTranslateFragment documentFragment) {
        documentFragment.binding.speakIcon.setVisibility(View.VISIBLE);
        documentFragment.binding.speakProgress.setVisibility(View.GONE);
        // Label and icon switch to stop. canSpeak is not touched here; onClick and resetState
        // alone decide what the next tap does.
        documentFragment.binding.speakLabel.setText(documentFragment.getString(R.string.stop));
        documentFragment.binding.speakIcon.setImageResource(R.drawable.stop_circle);
    }

    /**
     * 4 is INVISIBLE, so the buttons keep their layout space and the surrounding views don't
     * shift.
     */
    public final void hideActionButtons() {
        // Only the four result actions are hidden. The clear branch of onClick handles the result
        // text and the banner separately.
        this.binding.shareButton.setVisibility(View.INVISIBLE);
        this.binding.copyButton.setVisibility(View.INVISIBLE);
        this.binding.speakButton.setVisibility(View.INVISIBLE);
        this.binding.clearButton.setVisibility(View.INVISIBLE);
    }

    /**
     * The counter increment and adsEnabled = false happen before launch. FragmentCallbacks sets
     * adsEnabled back to true when a translation result arrives. A failed launch is swallowed.
     */
    public final void launchFilePicker() {
        try {
            TranslatorUtils.counter++;
            NativeAdBinder.adsEnabled = false;
            // The OpenDocument contract uses documentMimeTypes as its MIME filter. The picked Uri,
            // or null if the user backs out, goes to FragmentCallbacks type 0.
            this.documentPickerLauncher.launch(TranslatorUtils.documentMimeTypes);
        } catch (Exception unused) {
        }
    }

    /**
     * Plays entry index of parts in language languageCode. MediaCompletionListener receives the list, position
     * and language.
     */
    public final void playItem(int index, ArrayList parts, String languageCode) {
        // Any failure, such as an index outside parts or a data source that fails, ends the call
        // silently.
        try {
            showLoadingState();
            // The old player is stopped and released before the field is overwritten. Otherwise
            // its native resources would stay held.
            stopPlayback();
            this.mediaPlayer = new MediaPlayer();
            // Only the single entry at index is turned into a TTS uri. For example, index 0 of a
            // three-chunk list plays just the first chunk.
            this.mediaPlayer.setDataSource(this.context, TranslatorUtils.buildTtsUri((String) parts.get(index), languageCode));
            this.mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, parts, index, languageCode, 2));
            // Both listeners are attached before prepareAsync, so neither callback can fire before
            // it is in place.
            this.mediaPlayer.setOnPreparedListener(new DocumentPreparedListener(this, 0));
            // prepareAsync returns at once. Playback starts in DocumentPreparedListener when
            // preparation completes.
            this.mediaPlayer.prepareAsync();
        } catch (Exception unused) {
        }
    }

    /**
     * Shows a non-cancelable progress dialog (style 1 is horizontal). FragmentCallbacks type 2
     * dismisses it when the text arrives.
     */
    public final void readFile(Uri uri) {
        // Each call replaces the field with a new dialog, and only the latest dialog is tracked
        // for onDestroy.
        ProgressDialog progressDialog = new ProgressDialog(this.activity);
        this.progressDialog = progressDialog;
        progressDialog.setMessage("Reading file please wait...");
        this.progressDialog.setProgressStyle(1);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        // Type 0 with an activity reads from a Uri. speakText uses the text-and-type-1 constructor
        // instead.
        DocumentTextTask documentTextTask = new DocumentTextTask(this.activity, 0);
        // Kept in a field so onDestroy can detach its listener.
        this.readFileTask = documentTextTask;
        // The listener is set before execute so the result always has somewhere to go.
        documentTextTask.listener = new FragmentCallbacks(this, 2);
        documentTextTask.execute(new Uri[]{uri});
    }

    /**
     * Returns the speak button to its ready state. canSpeak = true makes the next tap start speech
     * rather than stop it.
     */
    public final void resetState() {
        try {
            // canSpeak is restored first, so the toggle is correct even if a view call below
            // throws. getString throws IllegalStateException on a detached fragment, and the catch
            // makes that a no-op.
            this.canSpeak = true;
            this.binding.speakIcon.setVisibility(View.VISIBLE);
            this.binding.speakProgress.setVisibility(View.GONE);
            this.binding.speakLabel.setText(getString(R.string.play));
            this.binding.speakIcon.setImageResource(R.drawable.speaker_play);
        } catch (Exception unused) {
        }
    }

    /**
     * Swaps the speak icon for a progress spinner while audio loads.
     */
    public final void showLoadingState() {
        try {
            // Unlike showPlayingState, this leaves the icon image unchanged and only hides it.
            this.binding.speakLabel.setText(getString(R.string.loading));
            this.binding.speakIcon.setVisibility(View.GONE);
            this.binding.speakProgress.setVisibility(View.VISIBLE);
        } catch (Exception unused) {
        }
    }

    /**
     * Stops only a playing player, then releases it and clears the field, so repeat calls with no
     * player do nothing. Exceptions are ignored.
     */
    public final void stopPlayback() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                // stop() is called only on a playing player. release() runs in every case, so a
                // player that is still preparing or was never started is freed too.
                if (mediaPlayer.isPlaying()) {
                    this.mediaPlayer.stop();
                }
                this.mediaPlayer.release();
                // If stop or release throws, the field keeps the old player, and the next call
                // tries again.
                this.mediaPlayer = null;
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Offline, this reports and returns without creating a task. The target language comes from
     * getSpinnerValueFileTranslate.
     */
    public final void translateText(String text) {
        // The offline check comes before any task is created, so in that case translationTask
        // keeps its previous value.
        if (!ConsentHelper.getInstance(this.context).hasNetworkConnection()) {
            com.bumptech.glide.ToastsAndEvents.showShort(this.context, getString(R.string.no_internet));
            return;
        }
        // requireNonNull throws NullPointerException at once if appSettings is unset, before any
        // task starts.
        TranslateTask translateTask = new TranslateTask(text, Objects.requireNonNull(this.appSettings), null, 0, AppSettings.getSpinnerValueFileTranslate(), 3, true);
        this.translationTask = translateTask;
        // The result arrives in FragmentCallbacks' default branch, type 3.
        translateTask.callback = new FragmentCallbacks(this, 3);
        translateTask.execute(new Void[0]);
    }

    /**
     * Ad-free users get the placeholder and no banner. Otherwise the banner is shown and loaded
     * only with a network connection; offline it is hidden.
     */
    public final void updateVisibility() {
        // The ad-free check comes first, so the network is never queried for ad-free users.
        if (PreferenceUtils.isAdFree(this.appSettings)) {
            this.binding.bannerContainer.setVisibility(View.GONE);
            this.binding.placeholderLayout.setVisibility(View.VISIBLE);
        } else {
            // requireActivity throws IllegalStateException when the fragment is not attached. No
            // catch here, so that exception reaches the caller.
            if (!ConsentHelper.getInstance(requireActivity()).hasNetworkConnection()) {
                this.binding.bannerContainer.setVisibility(View.GONE);
                return;
            }
            this.binding.bannerContainer.setVisibility(View.VISIBLE);
            // The container gets filled by loadBanner using the TranslatorUtils file flags. On
            // this path the placeholder's visibility is left as it was.
            this.bannerLoader.loadBanner(TranslatorUtils.fileNativeEnable, TranslatorUtils.fileNativeLarge, false, this.binding.bannerContainer, false);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids are tested in order, and every branch returns, so one tap triggers exactly one
        // action.
        int id = view.getId();
        // Pick-file button. Only the animation starts here, and AnimationEndListener opens the
        // picker when it ends.
        if (id == R.id.pick_file_button) {
            Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.button_press);
            animation.setAnimationListener(new AnimationEndListener(this));
            view.startAnimation(animation);
            return;
        }
        // Clear: empties the result, resets and stops speech, hides the actions and refreshes the
        // banner state.
        if (id == R.id.clear_button_layout) {
            try {
                this.binding.resultText.setText("");
                resetState();
                stopPlayback();
                hideActionButtons();
                updateVisibility();
                return;
            } catch (Exception unused) {
                return;
            }
        }
        // Share: speech is stopped first. Empty text, after trimming, is reported and nothing is
        // shared.
        if (id == R.id.doc_share_button) {
            resetState();
            stopPlayback();
            // Because of trim(), text that is only whitespace, such as spaces and newlines, counts
            // as empty.
            if (TextUtils.isEmpty(this.binding.resultText.getText().toString().trim())) {
                com.bumptech.glide.ToastsAndEvents.showShort(this.context, getString(R.string.nothing_to_share));
                return;
            }
            try {
                // ACTION_SEND with text/plain carries the trimmed result in EXTRA_TEXT. The
                // chooser lets the user pick the receiving app.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", this.binding.resultText.getText().toString().trim());
                // With no app able to handle ACTION_SEND, the tap does nothing.
                if (intent.resolveActivity(this.context.getPackageManager()) != null) {
                    startActivity(Intent.createChooser(intent, "Share Text"));
                    return;
                }
                return;
            } catch (Exception unused2) {
                return;
            }
        }
        // Copy: the trimmed result text goes to CopyPasteHelper. Empty text is reported instead.
        if (id == R.id.copy_layout) {
            // As with share, any running speech is reset and stopped before copying.
            resetState();
            stopPlayback();
            try {
                if (TextUtils.isEmpty(this.binding.resultText.getText().toString().trim())) {
                    com.bumptech.glide.ToastsAndEvents.showShort(this.context, getString(R.string.nothing_to_copy));
                    return;
                } else {
                    CopyPasteHelper.getInstance(this.context).copy(this.binding.resultText.getText().toString().trim());
                    com.bumptech.glide.ToastsAndEvents.showShort(this.context, getString(R.string.copied));
                    return;
                }
            } catch (Exception unused3) {
                return;
            }
        }
        // Any other id is ignored. From here on the view is the speak button.
        if (id != R.id.speak_button) {
            return;
        }
        // The empty check runs before the toggle, so a tap with no text leaves canSpeak and
        // playback unchanged.
        if (TextUtils.isEmpty(this.binding.resultText.getText().toString().trim())) {
            com.bumptech.glide.ToastsAndEvents.showShort(this.context, getString(R.string.nothing_to_speak));
            return;
        }
        try {
            // canSpeak toggles: a tap while true starts speech and clears the flag. A tap while
            // false stops playback and restores it through resetState.
            if (!this.canSpeak) {
                resetState();
                stopPlayback();
            } else {
                // The flag is cleared before speakText. speakText sets it back to true when it
                // refuses for lack of speech support or network.
                this.canSpeak = false;
                String text = this.binding.resultText.getText().toString().trim();
                ArrayList languages = TranslatorUtils.allLanguages;
                // A null appSettings makes getClass() throw. The catch below absorbs it and
                // nothing is spoken.
                this.appSettings.getClass();
                // The language index from getSpinnerValueFileTranslate selects from allLanguages.
                // An out-of-range index throws and is swallowed by the catch.
                speakText(text, (TranslationLanguage) languages.get(AppSettings.getSpinnerValueFileTranslate()));
            }
        } catch (Exception unused4) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_document, container, false);
        // i always holds the id about to be looked up, so if a lookup fails, the final throw can
        // name that view.
        int i = R.id.document_layout;
        // Each required child is looked up in turn. The first null skips every later lookup and
        // falls through to the throw.
        RelativeLayout documentLayout = ViewFinder.findChildViewById(R.id.document_layout, view);
        if (documentLayout != null) {
            i = R.id.content_layout;
            LinearLayout contentLayout = ViewFinder.findChildViewById(R.id.content_layout, view);
            if (contentLayout != null) {
                i = R.id.main_layout;
                LinearLayoutCompat linearLayoutCompat = ViewFinder.findChildViewById(R.id.main_layout, view);
                if (linearLayoutCompat != null) {
                    i = R.id.clear_button_layout;
                    LinearLayout clearButtonLayout = ViewFinder.findChildViewById(R.id.clear_button_layout, view);
                    if (clearButtonLayout != null) {
                        i = R.id.copy_layout;
                        LinearLayout copyLayout = ViewFinder.findChildViewById(R.id.copy_layout, view);
                        if (copyLayout != null) {
                            i = R.id.pick_file_button;
                            LinearLayout pickFileButton = ViewFinder.findChildViewById(R.id.pick_file_button, view);
                            if (pickFileButton != null) {
                                i = R.id.ad_container;
                                FrameLayout adContainer = ViewFinder.findChildViewById(R.id.ad_container, view);
                                if (adContainer != null) {
                                    i = R.id.document_title;
                                    TextView documentTitle = ViewFinder.findChildViewById(R.id.document_title, view);
                                    if (documentTitle != null) {
                                        i = R.id.source_language_name;
                                        TextView sourceLanguageName = ViewFinder.findChildViewById(R.id.source_language_name, view);
                                        if (sourceLanguageName != null) {
                                            i = R.id.document_toolbar;
                                            LinearLayout documentToolbar = ViewFinder.findChildViewById(R.id.document_toolbar, view);
                                            if (documentToolbar != null) {
                                                i = R.id.scroll_view;
                                                ScrollView scrollView = ViewFinder.findChildViewById(R.id.scroll_view, view);
                                                if (scrollView != null) {
                                                    i = R.id.source_language_button;
                                                    LinearLayout sourceLanguageButton = ViewFinder.findChildViewById(R.id.source_language_button, view);
                                                    if (sourceLanguageButton != null) {
                                                        i = R.id.doc_share_button;
                                                        LinearLayout docShareButton = ViewFinder.findChildViewById(R.id.doc_share_button, view);
                                                        if (docShareButton != null) {
                                                            i = R.id.hint_image;
                                                            ImageView hintImage = ViewFinder.findChildViewById(R.id.hint_image, view);
                                                            if (hintImage != null) {
                                                                i = R.id.speak_button;
                                                                LinearLayout speakButton = ViewFinder.findChildViewById(R.id.speak_button, view);
                                                                if (speakButton != null) {
                                                                    i = R.id.speak_icon;
                                                                    ImageView speakIcon = ViewFinder.findChildViewById(R.id.speak_icon, view);
                                                                    if (speakIcon != null) {
                                                                        i = R.id.speak_progress;
                                                                        ProgressBar speakProgress = ViewFinder.findChildViewById(R.id.speak_progress, view);
                                                                        if (speakProgress != null) {
                                                                            i = R.id.hint_row;
                                                                            LinearLayout hintRow = ViewFinder.findChildViewById(R.id.hint_row, view);
                                                                            if (hintRow != null) {
                                                                                i = R.id.result_actions;
                                                                                LinearLayout resultActions = ViewFinder.findChildViewById(R.id.result_actions, view);
                                                                                if (resultActions != null) {
                                                                                    i = R.id.speak_label;
                                                                                    TextView speakLabel = ViewFinder.findChildViewById(R.id.speak_label, view);
                                                                                    if (speakLabel != null) {
                                                                                        i = R.id.copy_result_button;
                                                                                        LinearLayout copyResultButton = ViewFinder.findChildViewById(R.id.copy_result_button, view);
                                                                                        if (copyResultButton != null) {
                                                                                            i = R.id.speak_status_text;
                                                                                            TextView speakStatusText = ViewFinder.findChildViewById(R.id.speak_status_text, view);
                                                                                            if (speakStatusText != null) {
                                                                                                // Some children are only checked for presence and
                                                                                                // are not kept in the binding.
                                                                                                this.binding = new FragmentDocumentBinding((RelativeLayout) view, linearLayoutCompat, clearButtonLayout, copyLayout, pickFileButton, adContainer, sourceLanguageName, sourceLanguageButton, docShareButton, speakButton, speakIcon, speakProgress, speakLabel, copyResultButton, speakStatusText);
                                                                                                // binding is assigned only when all lookups succeed.
                                                                                                // On failure the method throws and binding keeps its
                                                                                                // earlier value.
                                                                                                return view;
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
        // Reached only when a lookup returned null, and i is that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // Releases the player. Task listeners are then cleared so tasks finishing later no longer
        // call back into this fragment, and a file-reading dialog still showing is dismissed.
        stopPlayback();
        // The isShowing check skips a dialog that is already closed.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        TranslateTask translateTask = this.translationTask;
        if (translateTask != null) {
            translateTask.callback = null;
        }
        DocumentTextTask reading = this.readFileTask;
        if (reading != null) {
            reading.listener = null;
        }
        DocumentTextTask speech = this.longTextTask;
        if (speech != null) {
            speech.listener = null;
        }
        // The superclass runs last, after all cleanup here.
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 3 is handled. An empty result array, as from a cancelled request,
        // counts as denied (0 is PERMISSION_GRANTED).
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // When permission is granted, the picker opens directly, without the press
                // animation the button uses.
                launchFilePicker();
            } else {
                com.bumptech.glide.ToastsAndEvents.showShort(this.activity, getString(R.string.permission_denied));
            }
        }
    }

    @Override // app.base.BaseFragment
    public final void onResume() {
        super.onResume();
        // The banner and placeholder are refreshed only while the fragment is visible.
        if (isVisible()) {
            updateVisibility();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // activity keeps its earlier value when getActivity() returns null.
        if (getActivity() != null) {
            this.activity = getActivity();
        }
        ArrayList languages = TranslatorUtils.allLanguages;
        // If appSettings is null, this throws NullPointerException. Nothing here catches it, so
        // the rest of view setup does not run.
        this.appSettings.getClass();
        // Shows the name of the currently selected file-translate language.
        this.binding.languageText.setText(((TranslationLanguage) languages.get(AppSettings.getSpinnerValueFileTranslate())).name);
        // The five action buttons share onClick, which switches on the view id. The language
        // selector uses ClickDispatcher type 6 instead.
        this.binding.speakButton.setOnClickListener(this);
        this.binding.copyButton.setOnClickListener(this);
        this.binding.clearButton.setOnClickListener(this);
        this.binding.pickFileButton.setOnClickListener(this);
        this.binding.shareButton.setOnClickListener(this);
        this.binding.languageSelector.setOnClickListener(new ClickDispatcher(this, 6));
        Animation animationLoadAnimation = AnimationUtils.loadAnimation(this.context, R.anim.pulse_animation);
        this.binding.mainLayout.startAnimation(animationLoadAnimation);
        // Bound to the view lifecycle, so observation stops when the view is destroyed rather than
        // the fragment.
        NativeAdBinder.loadingState.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 6));
    }

    /**
     * Checks speech support, then network. Texts over 150 characters go to DocumentTextTask and
     * ChunkPlaybackCallback; shorter ones play directly from one TTS uri.
     */
    public final void speakText(String text, TranslationLanguage language) {
        try {
            if (!language.speechSupported) {
                Context context = this.context;
                com.bumptech.glide.ToastsAndEvents.showLong(context, context.getString(R.string.support_not_available));
                // canSpeak is reset because onClick cleared it before calling. Without this, the
                // next tap would go to the stop branch.
                this.canSpeak = true;
                return;
            }
            if (!ConsentHelper.getInstance(this.context).hasNetworkConnection()) {
                com.bumptech.glide.ToastsAndEvents.showShort(this.context, getString(R.string.no_internet));
                this.canSpeak = true;
                return;
            }
            // Long texts are split by a background task before playback
            if (text.length() > 150) {
                // Example: 151 characters take this path, while 150 play directly below.
                DocumentTextTask documentTextTask = new DocumentTextTask(text, 1);
                // Kept so onDestroy can detach it. Each long text replaces the previous task
                // reference.
                this.longTextTask = documentTextTask;
                // The callback receives this fragment and the language, while the task itself gets
                // only the text.
                documentTextTask.listener = new ChunkPlaybackCallback(16, this, language, false);
                documentTextTask.execute(new Void[0]);
                return;
            }
        } catch (Exception e) {
            // Errors in the checks or while starting the task are printed and end the call. The
            // direct path below is not tried.
            e.printStackTrace();
            return;
        }
        // Direct path with the same order as playItem: spinner shown, old player released, new
        // player prepared. DocumentPreparedListener type 1 starts it.
        try {
            showLoadingState();
            stopPlayback();
            this.mediaPlayer = new MediaPlayer();
            // The whole text goes into a single TTS uri together with language.code.
            this.mediaPlayer.setDataSource(this.context, TranslatorUtils.buildTtsUri(text, language.code));
            this.mediaPlayer.setOnPreparedListener(new DocumentPreparedListener(this, 1));
            // CompletionListener type 3 handles the end of this single-uri playback, unlike
            // playItem, which uses MediaCompletionListener.
            this.mediaPlayer.setOnCompletionListener(new CompletionListener(this, 3));
            this.mediaPlayer.prepareAsync();
        } catch (Exception unused) {
        }
    }
}
