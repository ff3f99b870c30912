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
import app.support2.ConsentHelper;
import app.support2.NativeAdBinder;
import app.support2.TranslatorUtils;
import app.text.DocumentTextTask;
import app.text.TranslateTask;
import app.base.BaseFragment;
import billing.PurchaseQueryRequest;
import app.common.CardHolder;
import databinding.FileTranslateBinding;
import app.history.HistoryStore;
import app.model.LanguageItem2;
import observers.LiveDataObserver;
import app.preferences.PreferenceUtils;
import views.ViewFinder;

/**
 * Fragment that reads a picked document, translates its text, and offers share, save, speak and
 * clear actions on the result.
 */
public class LoadImageCameraFragment2 extends BaseFragment implements View.OnClickListener {
    public boolean canSpeak = true;
    public FragmentActivity activity;
    public FileTranslateBinding binding;
    public DocumentTextTask longTextTask;
    public MediaPlayer mediaPlayer;
    public ProgressDialog progressDialog;
    public DocumentTextTask readFileTask;
    /**
     * Result launchers are registered in field initializers. AndroidX requires
     * registerForActivityResult to run before the fragment is created and throws
     * IllegalStateException later.
     */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new FragmentCallbacks(this, 0));
    public final ActivityResultLauncher languageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PurchaseQueryRequest(this, 9));
    public TranslateTask textTask;

    /**
     * Static so PlaybackPreparedListener2 can call it once audio is ready. It brings back the
     * speak icon and removes the spinner (8 is GONE).
     */
    public static void resetPlayButton(LoadImageCameraFragment2 loadImageCameraFragment2) {
        loadImageCameraFragment2.binding.speakIcon.setVisibility(0);
        loadImageCameraFragment2.binding.speakProgress.setVisibility(8);
        loadImageCameraFragment2.binding.speakLabel.setText(loadImageCameraFragment2.getString(2131952004));
        loadImageCameraFragment2.binding.speakIcon.setImageResource(2131165676);
    }

    /**
     * 4 is INVISIBLE, so the buttons keep their layout space and the surrounding views don't
     * shift.
     */
    public final void hideActionButtons() {
        this.binding.shareButton.setVisibility(4);
        this.binding.saveButton.setVisibility(4);
        this.binding.speakButton.setVisibility(4);
        this.binding.clearButton.setVisibility(4);
    }

    /**
     * The counter increment and adsEnabled = false happen before launch. FragmentCallbacks sets
     * adsEnabled back to true when a translation result arrives. A failed launch is swallowed.
     */
    public final void launchFilePicker() {
        try {
            TranslatorUtils.counter++;
            NativeAdBinder.adsEnabled = false;
            this.pickImageLauncher.launch(TranslatorUtils.documentMimeTypes);
        } catch (Exception unused) {
        }
    }

    /**
     * Plays entry i of arrayList in language str. MediaCompletionListener receives the list, index
     * and language.
     */
    public final void playItem(int i, ArrayList arrayList, String str) {
        try {
            showIdleState();
            // The old player is stopped and released before the field is overwritten. Otherwise
            // its native resources would stay held.
            stopPlayback();
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setDataSource(this.context, TranslatorUtils.buildTtsUri((String) arrayList.get(i), str));
            this.mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, arrayList, i, str, 2));
            this.mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener2(this, 0));
            // prepareAsync returns at once. Playback starts in PlaybackPreparedListener2 when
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
        ProgressDialog progressDialog = new ProgressDialog(this.activity);
        this.progressDialog = progressDialog;
        progressDialog.setMessage("Reading file please wait...");
        this.progressDialog.setProgressStyle(1);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        DocumentTextTask documentTextTask = new DocumentTextTask(this.activity, 0);
        // Kept in a field so onDestroy can detach its listener.
        this.readFileTask = documentTextTask;
        documentTextTask.listener = new FragmentCallbacks(this, 2);
        documentTextTask.execute(new Uri[]{uri});
    }

    /**
     * Returns the speak button to its ready state. canSpeak = true makes the next tap start speech
     * rather than stop it.
     */
    public final void resetState() {
        try {
            this.canSpeak = true;
            this.binding.speakIcon.setVisibility(0);
            this.binding.speakProgress.setVisibility(8);
            this.binding.speakLabel.setText(getString(2131951998));
            this.binding.speakIcon.setImageResource(2131165667);
        } catch (Exception unused) {
        }
    }

    /**
     * Swaps the speak icon for a progress spinner while audio loads.
     */
    public final void showIdleState() {
        try {
            this.binding.speakLabel.setText(getString(2131951802));
            this.binding.speakIcon.setVisibility(8);
            this.binding.speakProgress.setVisibility(0);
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
                if (mediaPlayer.isPlaying()) {
                    this.mediaPlayer.stop();
                }
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Offline, this reports and returns without creating a task. The target language comes from
     * getSpinnerValueFileTranslate.
     */
    public final void translateText(String str) {
        if (!ConsentHelper.getInstance(this.context).hasNetworkConnection()) {
            com.bumptech.glide.c_2.a(this.context, getString(2131951921));
            return;
        }
        // requireNonNull throws NullPointerException at once if appSettings is unset, before any
        // task starts.
        TranslateTask translateTask = new TranslateTask(str, Objects.requireNonNull(this.appSettings), null, 0, AppSettings.getSpinnerValueFileTranslate(), 3, true);
        this.textTask = translateTask;
        // The result arrives in FragmentCallbacks' default branch, type 3.
        translateTask.callback = new FragmentCallbacks(this, 3);
        translateTask.execute(new Void[0]);
    }

    /**
     * Ad-free users get the placeholder and no banner. Otherwise the banner is shown and loaded
     * only with a network connection; offline it is hidden.
     */
    public final void updateVisibility() {
        if (PreferenceUtils.isAdFree(this.appSettings)) {
            this.binding.bannerContainer.setVisibility(8);
            this.binding.placeholderLayout.setVisibility(0);
        } else {
            if (!ConsentHelper.getInstance(requireActivity()).hasNetworkConnection()) {
                this.binding.bannerContainer.setVisibility(8);
                return;
            }
            this.binding.bannerContainer.setVisibility(0);
            this.bannerLoader.loadBanner(TranslatorUtils.fileNativeEnable, TranslatorUtils.fileNativeLarge, false, this.binding.bannerContainer, false);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        // Pick-file button. Only the animation starts here, and AnimationEndListener opens the
        // picker when it ends.
        if (id == 2131296621) {
            Animation animationLoadAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.button_press);
            animationLoadAnimation.setAnimationListener(new AnimationEndListener(this));
            view.startAnimation(animationLoadAnimation);
            return;
        }
        // Clear: empties the result, resets and stops speech, hides the actions and refreshes the
        // banner state.
        if (id == 2131296464) {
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
        if (id == 2131297027) {
            resetState();
            stopPlayback();
            if (TextUtils.isEmpty(this.binding.resultText.getText().toString().trim())) {
                com.bumptech.glide.c_2.a(this.context, getString(2131952037));
                return;
            }
            try {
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
        // Save: the trimmed result text goes to HistoryStore. Empty text is reported instead.
        if (id == 2131296516) {
            resetState();
            stopPlayback();
            try {
                if (TextUtils.isEmpty(this.binding.resultText.getText().toString().trim())) {
                    com.bumptech.glide.c_2.a(this.context, getString(2131952012));
                    return;
                } else {
                    HistoryStore.getInstance(this.context).save(this.binding.resultText.getText().toString().trim());
                    com.bumptech.glide.c_2.a(this.context, getString(2131952009));
                    return;
                }
            } catch (Exception unused3) {
                return;
            }
        }
        // Any other id is ignored. From here on the view is the speak button.
        if (id != 2131297067) {
            return;
        }
        if (TextUtils.isEmpty(this.binding.resultText.getText().toString().trim())) {
            com.bumptech.glide.c_2.a(this.context, getString(2131952036));
            return;
        }
        try {
            // canSpeak toggles: a tap while true starts speech and clears the flag. A tap while
            // false stops playback and restores it through resetState.
            if (!this.canSpeak) {
                resetState();
                stopPlayback();
            } else {
                this.canSpeak = false;
                String strTrim = this.binding.resultText.getText().toString().trim();
                ArrayList arrayList = TranslatorUtils.allLanguages;
                this.appSettings.getClass();
                // The language index from getSpinnerValueFileTranslate selects from allLanguages.
                // An out-of-range index throws and is swallowed by the catch.
                speakText(strTrim, (LanguageItem2) arrayList.get(AppSettings.getSpinnerValueFileTranslate()));
            }
        } catch (Exception unused4) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(2131492940, viewGroup, false);
        int i = 2131296297;
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(2131296297, viewInflate);
        if (relativeLayout != null) {
            i = 2131296299;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(2131296299, viewInflate);
            if (linearLayout != null) {
                i = 2131296396;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(2131296396, viewInflate);
                if (linearLayoutCompat != null) {
                    i = 2131296464;
                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(2131296464, viewInflate);
                    if (linearLayout2 != null) {
                        i = 2131296516;
                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(2131296516, viewInflate);
                        if (linearLayout3 != null) {
                            i = 2131296621;
                            LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(2131296621, viewInflate);
                            if (linearLayout4 != null) {
                                i = 2131296635;
                                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(2131296635, viewInflate);
                                if (frameLayout != null) {
                                    i = 2131296650;
                                    TextView textView = (TextView) ViewFinder.findChildViewById(2131296650, viewInflate);
                                    if (textView != null) {
                                        i = 2131296651;
                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(2131296651, viewInflate);
                                        if (textView2 != null) {
                                            i = 2131296745;
                                            LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(2131296745, viewInflate);
                                            if (linearLayout5 != null) {
                                                i = 2131296914;
                                                ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(2131296914, viewInflate);
                                                if (scrollView != null) {
                                                    i = 2131297011;
                                                    LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(2131297011, viewInflate);
                                                    if (linearLayout6 != null) {
                                                        i = 2131297027;
                                                        LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findChildViewById(2131297027, viewInflate);
                                                        if (linearLayout7 != null) {
                                                            i = 2131297040;
                                                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131297040, viewInflate);
                                                            if (imageView != null) {
                                                                i = 2131297067;
                                                                LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findChildViewById(2131297067, viewInflate);
                                                                if (linearLayout8 != null) {
                                                                    i = 2131297072;
                                                                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(2131297072, viewInflate);
                                                                    if (imageView2 != null) {
                                                                        i = 2131297073;
                                                                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(2131297073, viewInflate);
                                                                        if (progressBar != null) {
                                                                            i = 2131297079;
                                                                            LinearLayout linearLayout9 = (LinearLayout) ViewFinder.findChildViewById(2131297079, viewInflate);
                                                                            if (linearLayout9 != null) {
                                                                                i = 2131297080;
                                                                                LinearLayout linearLayout10 = (LinearLayout) ViewFinder.findChildViewById(2131297080, viewInflate);
                                                                                if (linearLayout10 != null) {
                                                                                    i = 2131297132;
                                                                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(2131297132, viewInflate);
                                                                                    if (textView3 != null) {
                                                                                        i = 2131297148;
                                                                                        LinearLayout linearLayout11 = (LinearLayout) ViewFinder.findChildViewById(2131297148, viewInflate);
                                                                                        if (linearLayout11 != null) {
                                                                                            i = 2131297210;
                                                                                            TextView textView4 = (TextView) ViewFinder.findChildViewById(2131297210, viewInflate);
                                                                                            if (textView4 != null) {
                                                                                                // Some children are only checked for presence and
                                                                                                // are not kept in the binding.
                                                                                                this.binding = new FileTranslateBinding((RelativeLayout) viewInflate, linearLayoutCompat, linearLayout2, linearLayout3, linearLayout4, frameLayout, textView2, linearLayout6, linearLayout7, linearLayout8, imageView2, progressBar, textView3, linearLayout11, textView4);
                                                                                                return (RelativeLayout) viewInflate;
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
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // Releases the player. Task listeners are then cleared so tasks finishing later no longer
        // call back into this fragment, and a file-reading dialog still showing is dismissed.
        stopPlayback();
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        TranslateTask translateTask = this.textTask;
        if (translateTask != null) {
            translateTask.callback = null;
        }
        DocumentTextTask documentTextTask = this.readFileTask;
        if (documentTextTask != null) {
            documentTextTask.listener = null;
        }
        DocumentTextTask documentTextTask2 = this.longTextTask;
        if (documentTextTask2 != null) {
            documentTextTask2.listener = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Only request code 3 is handled. An empty result array, as from a cancelled request,
        // counts as denied (0 is PERMISSION_GRANTED).
        if (i == 3) {
            if (iArr.length > 0 && iArr[0] == 0) {
                launchFilePicker();
            } else {
                com.bumptech.glide.c_2.a(this.activity, getString(2131951949));
            }
        }
    }

    @Override // base.BaseFragment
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
        ArrayList arrayList = TranslatorUtils.allLanguages;
        this.appSettings.getClass();
        // Shows the name of the currently selected file-translate language.
        this.binding.languageText.setText(((LanguageItem2) arrayList.get(AppSettings.getSpinnerValueFileTranslate())).name);
        this.binding.speakButton.setOnClickListener(this);
        this.binding.saveButton.setOnClickListener(this);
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
     * CardHolder; shorter ones play directly from one TTS uri.
     */
    public final void speakText(String str, LanguageItem2 languageItem2) {
        try {
            if (!languageItem2.speechSupported) {
                Context context = this.context;
                com.bumptech.glide.c_2.b(context, context.getString(2131951989));
                this.canSpeak = true;
                return;
            }
            if (!ConsentHelper.getInstance(this.context).hasNetworkConnection()) {
                com.bumptech.glide.c_2.a(this.context, getString(2131951921));
                this.canSpeak = true;
                return;
            }
            // Long texts are split by a background task before playback
            if (str.length() > 150) {
                // Example: 151 characters take this path, while 150 play directly below.
                DocumentTextTask documentTextTask = new DocumentTextTask(str, 1);
                this.longTextTask = documentTextTask;
                documentTextTask.listener = new CardHolder(16, this, languageItem2, false);
                documentTextTask.execute(new Void[0]);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Direct path with the same order as playItem: spinner shown, old player released, new
        // player prepared. PlaybackPreparedListener2 type 1 starts it.
        try {
            showIdleState();
            stopPlayback();
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setDataSource(this.context, TranslatorUtils.buildTtsUri(str, languageItem2.code));
            this.mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener2(this, 1));
            this.mediaPlayer.setOnCompletionListener(new CompletionListener(this, 3));
            this.mediaPlayer.prepareAsync();
        } catch (Exception unused) {
        }
    }
}
