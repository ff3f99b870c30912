/*
 * Drives a two-panel conversation screen where each panel holds one language's text, flag, label
 * and action buttons. onCreate inflates the layout and checks it, builds the binding, loads both
 * language selections from purchaseHelper, and hands every button to a ConversationClickListener
 * with its own code. startTask translates originalText in a given direction and attaches a
 * SpeechResultCallback; onSpeechResult places the source and translated text into the panels
 * according to that direction. speak and playChunk stream speech through one shared MediaPlayer
 * field, and each calls stopPlayback before creating a new player. The idle flags together with
 * showLoading, onSpeakStarted and onSpeakStopped keep each panel's play icon and progress bar in
 * step with playback.
 */
package com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import databinding.ConversationBinding;

import app.startup.BaseActivity;

import app.listener.ConversationClickListener;
import app.listener.ConversationResultHandler;
import app.listener.FromLangResultHandler;
import app.listener.PlaybackCompleteListener;
import app.listener.PlaybackNextListener;
import app.listener.PlaybackStartListener;
import app.listener.SpeechResultCallback;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.ToastsAndEvents;
import com.fennolor.translator.chat.language.translation.notes.R;

import app.text.DocumentTextTask;
import app.text.TranslateTask;

import handlers.ResultRunnable;

import java.util.ArrayList;

import app.history.CopyPasteHelper;

import app.support.DispatchingCallback;

import app.settings.AppSettings;
import app.support.ConsentHelper;
import app.support.TranslatorUtils;

import app.model.TranslationLanguage;

import views.ViewFinder;

import app.preferences.PreferenceUtils;

public class ConversationActivity extends BaseActivity {

    /**
     * Direction 0 selects the first panel in speak, showLoading, onSpeakStarted, onSpeakStopped,
     * addToFavourites and shareText; any other value selects the second.
     */
    public static final int FIRST_SIDE = 0;

    public ConversationBinding binding;
    public TranslateTask translateTask;
    public AlertDialog dialog;
    public AppSettings settings;
    public MediaPlayer mediaPlayer;
    /**
     * Source text read by startTask when it builds the TranslateTask, and by onSpeechResult when
     * it fills the panel opposite the result.
     */
    public String originalText;

    /**
     * Launchers are registered as field initializers, before onCreate, because the activity-result
     * API requires registration before the activity is started. Each handler receives this
     * activity and an integer code.
     */
    public final ActivityResultLauncher toSpeechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FromLangResultHandler(this, 1));

    public final ActivityResultLauncher fromSpeechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ConversationResultHandler(this, 2));
    /**
     * True means the side shows the normal play icon. onSpeakStarted sets a side to false;
     * onSpeakStopped and stopPlayback set it back to true.
     */
    public boolean firstSideIdle = true, secondSideIdle = true;

    public final ActivityResultLauncher fromLanguageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FromLangResultHandler(this, 0));

    public final ActivityResultLauncher toLanguageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ConversationResultHandler(this, 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // settings refers to the same object as the inherited purchaseHelper; the rest of this
        // class reads purchaseHelper directly.
        settings = purchaseHelper;
        EdgeToEdge.enable(this);
        // Inflated with no parent, so the root's own width and height attributes are not applied;
        // setContentView below gives it full-size params instead.
        View root = getLayoutInflater().inflate(R.layout.activity_conversation, null, false);
        // Views the binding does not keep are still looked up, so a layout missing any of them
        // fails here with the view's name instead of failing later.
        requireChildView(root, R.id.content_layout);
        requireChildView(root, R.id.second_panel);
        ImageView backButton = (ImageView) requireChildView(root, R.id.back_button);
        requireChildView(root, R.id.top_icon);
        requireChildView(root, R.id.center_row);
        ImageView clearButton = (ImageView) requireChildView(root, R.id.close_button);
        LinearLayout firstCopyButton = (LinearLayout) requireChildView(root, R.id.first_copy_button);
        LinearLayout secondCopyButton = (LinearLayout) requireChildView(root, R.id.copy_button);
        TextView firstLanguageLabel = (TextView) requireChildView(root, R.id.first_language_label);
        TextView secondLanguageLabel = (TextView) requireChildView(root, R.id.second_language_label);
        TextView firstText = (TextView) requireChildView(root, R.id.input_text);
        TextView secondText = (TextView) requireChildView(root, R.id.second_text);
        FrameLayout adContainer = (FrameLayout) requireChildView(root, R.id.ad_container);
        FrameLayout alternateAdContainer = (FrameLayout) requireChildView(root, R.id.native_ad_container);
        requireChildView(root, R.id.first_actions);
        ImageView firstFlag = (ImageView) requireChildView(root, R.id.source_flag);
        LinearLayout firstMicButton = (LinearLayout) requireChildView(root, R.id.first_mic_button);
        TextView firstLanguageTitle = (TextView) requireChildView(root, R.id.source_language_name);
        LinearLayout firstFullScreenButton = (LinearLayout) requireChildView(root, R.id.first_full_screen_button);
        LinearLayout secondFullScreenButton = (LinearLayout) requireChildView(root, R.id.expand_output_button);
        requireChildView(root, R.id.main_content);
        requireChildView(root, R.id.second_card);
        requireChildView(root, R.id.center_icon);
        // The layout root must be a RelativeLayout or this cast throws; the same object is passed
        // twice to ConversationBinding.
        RelativeLayout rootLayout = (RelativeLayout) root;
        requireChildView(root, R.id.scroll_view);
        requireChildView(root, R.id.second_scroll);
        LinearLayout firstLanguageButton = (LinearLayout) requireChildView(root, R.id.source_language_button);
        LinearLayout secondLanguageButton = (LinearLayout) requireChildView(root, R.id.target_language_button);
        LinearLayout firstShareButton = (LinearLayout) requireChildView(root, R.id.first_share_button);
        LinearLayout secondShareButton = (LinearLayout) requireChildView(root, R.id.share_button);
        LinearLayout firstSpeakButton = (LinearLayout) requireChildView(root, R.id.first_speak_button);
        LinearLayout secondSpeakButton = (LinearLayout) requireChildView(root, R.id.second_speak_button);
        ImageView firstPlayIcon = (ImageView) requireChildView(root, R.id.first_speak_icon);
        ProgressBar firstProgress = (ProgressBar) requireChildView(root, R.id.first_speak_progress);
        ImageView secondPlayIcon = (ImageView) requireChildView(root, R.id.speak_icon);
        ProgressBar secondProgress = (ProgressBar) requireChildView(root, R.id.speak_progress);
        requireChildView(root, R.id.second_actions);
        ImageView secondFlag = (ImageView) requireChildView(root, R.id.second_flag);
        LinearLayout secondMicButton = (LinearLayout) requireChildView(root, R.id.second_mic_button);
        TextView secondLanguageTitle = (TextView) requireChildView(root, R.id.target_language_name);
        requireChildView(root, R.id.toolbar);
        requireChildView(root, R.id.placeholder_hint);
        requireChildView(root, R.id.title_text);
        requireChildView(root, R.id.ad_layout);
        // The argument order must match ConversationBinding's constructor. Many arguments share a
        // type, so swapping two of them compiles but wires the wrong view.
        binding = new ConversationBinding(rootLayout, backButton, clearButton, firstCopyButton,
                secondCopyButton, firstLanguageLabel, secondLanguageLabel, firstText, secondText,
                adContainer, alternateAdContainer, firstFlag, firstMicButton, firstLanguageTitle,
                firstFullScreenButton, secondFullScreenButton, rootLayout, firstLanguageButton,
                secondLanguageButton, firstShareButton, secondShareButton, firstSpeakButton,
                secondSpeakButton, firstPlayIcon, firstProgress, secondPlayIcon, secondProgress,
                secondFlag, secondMicButton, secondLanguageTitle);
        setContentView(rootLayout);
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, new DispatchingCallback(11));
        ToastsAndEvents.logEvent(this, "CommunicationLaunch");
        // Runs only after the binding exists, because it reads both ad containers through it.
        updateAdVisibility();

        // Every click handler below is a ConversationClickListener with a distinct code from 0 to
        // 13; only the code tells the handlers apart.
        binding.backButton.setOnClickListener(new ConversationClickListener(this, 10));

        // The stored spinner position picks the language. Its code is written back as the
        // conversation abbreviation, so that stored code matches the title shown.
        TranslationLanguage selectedFromItem = (TranslationLanguage) TranslatorUtils.supportedLanguages.get(purchaseHelper.getSpinnerValueFromConversation());
        binding.firstLanguageTitle.setText(selectedFromItem.name);
        purchaseHelper.setConversationAbbreviation(selectedFromItem.code);

        TranslationLanguage selectedToItem = (TranslationLanguage) TranslatorUtils.supportedLanguages.get(purchaseHelper.getSpinnerValueToConversation());
        binding.secondLanguageTitle.setText(selectedToItem.name);
        purchaseHelper.setConversationAbbreviationTo(selectedToItem.code);

        // Both panels start empty, whatever text the views had in the layout.
        binding.firstText.setText("");
        binding.secondText.setText("");
        binding.firstFlag.setImageResource(selectedFromItem.flagResId);
        binding.secondFlag.setImageResource(selectedToItem.flagResId);
        binding.firstLanguageLabel.setText(selectedFromItem.name);
        binding.secondLanguageLabel.setText(selectedToItem.name);

        binding.firstShareButton.setOnClickListener(new ConversationClickListener(this, 11));
        binding.secondShareButton.setOnClickListener(new ConversationClickListener(this, 12));

        binding.firstFullScreenButton.setOnClickListener(new ConversationClickListener(this, 13));

        binding.secondFullScreenButton.setOnClickListener(new ConversationClickListener(this, 0));

        binding.firstCopyButton.setOnClickListener(new ConversationClickListener(this, 1));
        binding.secondCopyButton.setOnClickListener(new ConversationClickListener(this, 2));
        binding.clearButton.setOnClickListener(new ConversationClickListener(this, 3));

        binding.firstSpeakButton.setOnClickListener(new ConversationClickListener(this, 4));
        binding.secondSpeakButton.setOnClickListener(new ConversationClickListener(this, 5));
        binding.firstMicButton.setOnClickListener(new ConversationClickListener(this, 6));
        binding.secondMicButton.setOnClickListener(new ConversationClickListener(this, 7));

        binding.firstLanguageButton.setOnClickListener(new ConversationClickListener(this, 8));
        binding.secondLanguageButton.setOnClickListener(new ConversationClickListener(this, 9));
        // Each button gets its own Animation instance, so each one keeps its own timing state.
        Animation firstShake = AnimationUtils.loadAnimation(this, R.anim.half_shake);
        binding.firstMicButton.startAnimation(firstShake);
        Animation secondShake = AnimationUtils.loadAnimation(this, R.anim.half_shake);
        binding.secondMicButton.startAnimation(secondShake);
    }

    // Looks up a child of the inflated layout and fails when the layout lacks it.
    private static View requireChildView(View root, int id) {
        View child = ViewFinder.findChildViewById(id, root);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            // getResourceName converts the id into its resource entry name, so the exception names
            // the missing view instead of a raw integer.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    /**
     * Premium users and offline users have both containers hidden. Online non-premium users get
     * one container shown and filled, chosen by conversationTopEnable, and the other is left as
     * it was.
     */
    public final void updateAdVisibility() {
        if (!PreferenceUtils.isPremium(purchaseHelper)) {
            if (!ConsentHelper.getInstance(this).hasNetworkConnection()) {
                binding.adContainer.setVisibility(View.GONE);
                binding.alternateAdContainer.setVisibility(View.GONE);
                return;
            }
            if (TranslatorUtils.conversationTopEnable) {
                binding.alternateAdContainer.setVisibility(View.VISIBLE);
                // Both branches pass the same arguments except the container, so
                // conversationTopEnable moves the ad between containers without changing what is
                // loaded.
                nativeAdLoader.loadNativeAd(TranslatorUtils.nativeConversationEnable, TranslatorUtils.conversationNativeLarge, false, binding.alternateAdContainer, false);
            } else {
                binding.adContainer.setVisibility(View.VISIBLE);
                nativeAdLoader.loadNativeAd(TranslatorUtils.nativeConversationEnable, TranslatorUtils.conversationNativeLarge, false, binding.adContainer, false);
            }
        } else {
            binding.alternateAdContainer.setVisibility(View.GONE);
            binding.adContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the shared MediaPlayer so no audio outlives the screen. Nulling the task's
        // callback drops the task's link back to this activity through SpeechResultCallback.
        stopPlayback();
        if (translateTask != null) {
            translateTask.callback = null;
        }
    }

    @Override
    public final void handleBack() {
        // Closes the screen directly; onDestroy then stops playback and detaches the task
        // callback.
        ConversationActivity.this.finish();
    }

    /**
     * Direction 5 puts originalText in the first panel and the result in the second; any other
     * value swaps them. Example: originalText "hello", translatedText "hola", direction 5 gives
     * first "hello", second "hola"; direction 4 gives first "hola", second "hello".
     */
    public final void onSpeechResult(int direction, String translatedText) {
        TranslationLanguage selectedFromItem = (TranslationLanguage) TranslatorUtils.supportedLanguages.get(purchaseHelper.getSpinnerValueFromConversation());
        TranslationLanguage selectedToItem = (TranslationLanguage) TranslatorUtils.supportedLanguages.get(purchaseHelper.getSpinnerValueToConversation());
        if (direction == 5) {
            binding.firstText.setText(originalText);
            binding.secondText.setText(translatedText);
        } else {
            binding.firstText.setText(translatedText);
            binding.secondText.setText(originalText);
        }

        // Flags and labels are reloaded from the current stored positions, not from the ones used
        // when the task started.
        binding.firstFlag.setImageResource(selectedFromItem.flagResId);
        binding.secondFlag.setImageResource(selectedToItem.flagResId);
        binding.firstLanguageLabel.setText(selectedFromItem.name);
        binding.secondLanguageLabel.setText(selectedToItem.name);
    }

    /**
     * Static and takes the activity explicitly. Without a network connection it only shows a toast
     * and leaves any earlier translateTask in place.
     */
    public static void startTask(ConversationActivity activity, int direction) {
        if (!ConsentHelper.getInstance(activity).hasNetworkConnection()) {
            ToastsAndEvents.showShort(activity, activity.getString(R.string.no_internet));
            return;
        }

        // For direction 5 the two spinner positions go to the task in from, to order; for any
        // other direction they are passed swapped.
        if (direction == 5) {
            activity.translateTask = new TranslateTask(activity.originalText, activity.purchaseHelper, activity.chatDatabase, activity.purchaseHelper.getSpinnerValueFromConversation(),
                    activity.purchaseHelper.getSpinnerValueToConversation(), direction, false);
        } else {
            activity.translateTask = new TranslateTask(activity.originalText, activity.purchaseHelper, activity.chatDatabase, activity.purchaseHelper.getSpinnerValueToConversation(),
                    activity.purchaseHelper.getSpinnerValueFromConversation(), direction, false);
        }

        // The callback gets the same direction as the task. It is set before execute so that it is
        // in place when the task runs.
        activity.translateTask.callback = new SpeechResultCallback(activity, direction, 0);
        activity.translateTask.execute(new Void[0]);
    }

    /**
     * Stops any playback first. Direction 0 saves the first panel's trimmed text and any other
     * value saves the second's. Whitespace-only text counts as empty and shows nothing_to_save.
     * Any exception is swallowed, so a failure shows no toast at all.
     */
    public final void addToFavourites(int direction) {
        try {
            stopPlayback();
            if (direction == 0) {
                if (!TextUtils.isEmpty(binding.firstText.getText().toString().trim())) {
                    CopyPasteHelper.getInstance(ConversationActivity.this).addFavourite(binding.firstText.getText().toString().trim());
                    ToastsAndEvents.showShort(ConversationActivity.this, getString(R.string.added_to_favourites));
                } else {
                    ToastsAndEvents.showShort(ConversationActivity.this, getString(R.string.nothing_to_save));
                }
            } else {
                if (!TextUtils.isEmpty(binding.secondText.getText().toString().trim())) {
                    CopyPasteHelper.getInstance(ConversationActivity.this).addFavourite(binding.secondText.getText().toString().trim());
                    ToastsAndEvents.showShort(ConversationActivity.this, getString(R.string.added_to_favourites));
                } else {
                    ToastsAndEvents.showShort(ConversationActivity.this, getString(R.string.nothing_to_save));
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Stops playback, then picks the panel by direction like addToFavourites. Whitespace-only text
     * shows nothing_to_share. Trimmed text goes into a plain-text ACTION_SEND wrapped in a
     * chooser.
     */
    public final void shareText(int direction) {
        stopPlayback();

        if (direction == 0) {
            if (TextUtils.isEmpty(binding.firstText.getText().toString().trim())) {
                ToastsAndEvents.showShort(ConversationActivity.this, getString(R.string.nothing_to_share));
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, binding.firstText.getText().toString().trim());

                    // If no installed app resolves the intent, nothing opens and no toast is
                    // shown.
                    if (intent.resolveActivity(getPackageManager()) != null){
                        startActivity(Intent.createChooser(intent, getString(R.string.share_conversation)));
                    }

                } catch (Exception ignored) {

                }
            }
        } else {
            if (TextUtils.isEmpty(binding.secondText.getText().toString().trim())) {
                ToastsAndEvents.showShort(ConversationActivity.this, getString(R.string.nothing_to_share));
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, binding.secondText.getText().toString().trim());

                    if (intent.resolveActivity(getPackageManager()) != null){
                        startActivity(Intent.createChooser(intent, getString(R.string.share_conversation)));
                    }

                } catch (Exception ignored) {

                }
            }
        }
    }

    /**
     * Checks run in this order: speech support for the language, then network, then length. Each
     * failed check shows its own toast and returns before any player is touched.
     */
    public final void speak(int direction, String text, TranslationLanguage language) {
        try {
            if (!language.ttsSupported) {
                ToastsAndEvents.showShort(ConversationActivity.this, getString(R.string.support_not_available));
                return;
            }

            if (!ConsentHelper.getInstance(ConversationActivity.this).hasNetworkConnection()) {
                ToastsAndEvents.showShort(ConversationActivity.this, getString(R.string.no_internet));
                return;
            }

            // Text longer than 150 characters (151 or more) goes to a DocumentTextTask, and its
            // ResultRunnable listener gets the direction and language; this method returns without
            // creating a player. Text of up to 150 characters is streamed directly below.
            if (text.length() > 150) {
                DocumentTextTask textChunkSplitter = new DocumentTextTask(text, 1);
                textChunkSplitter.listener = new ResultRunnable(ConversationActivity.this, direction, language, 1);
                textChunkSplitter.execute(new Void[0]);
                return;
            }
        } catch (Exception e) {
            // A null text or language throws in these checks and ends up here, so nothing plays.
            e.printStackTrace();
            return;
        }

        try {
            // stopPlayback must come before showLoading, because stopPlayback calls
            // resetBothPlayIcons; in the reverse order the reset would hide the progress bar just
            // shown.
            stopPlayback();
            showLoading(direction);

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(ConversationActivity.this,
                    TranslatorUtils.buildTtsUri(text, language.code));

            mediaPlayer.setOnPreparedListener(new PlaybackStartListener(ConversationActivity.this, direction, 0));
            mediaPlayer.setOnCompletionListener(new PlaybackCompleteListener(ConversationActivity.this, direction, 0));
            // Returns at once. From here on, the prepared and completion listeners carry the
            // playback, each given this activity and the direction.
            mediaPlayer.prepareAsync();
        } catch (Exception ignored) {

        }

    }

    /**
     * Plays only chunkList[chunkIndex]. The completion listener receives the whole list, the index
     * and the language code, so any move to another chunk is made there. Uses the same
     * stopPlayback-then-showLoading order as speak.
     */
    public final void playChunk(int direction, int chunkIndex, ArrayList<String> chunkList, String languageCode) {
        try {
            stopPlayback();
            showLoading(direction);

            mediaPlayer = new MediaPlayer();
            // chunkIndex must lie within chunkList; otherwise get throws, and the exception is
            // swallowed after showLoading has already run.
            mediaPlayer.setDataSource(ConversationActivity.this,
                    TranslatorUtils.buildTtsUri(chunkList.get(chunkIndex), languageCode));
            mediaPlayer.setOnCompletionListener(new PlaybackNextListener(ConversationActivity.this, chunkList, chunkIndex, direction, languageCode, 0));
            // The prepared listener gets code 1 here and code 0 in speak; the completion listener
            // is a PlaybackNextListener here, not a PlaybackCompleteListener.
            mediaPlayer.setOnPreparedListener(new PlaybackStartListener(ConversationActivity.this, direction, 1));
            mediaPlayer.prepareAsync();
        } catch (Exception ignored) {

        }

    }

    /**
     * R.drawable.stop_square is used here, while onSpeakStopped uses con_play. The side's toggle flag becomes
     * false.
     */
    public final void onSpeakStarted(int direction) {
        if (direction == 0) {
            firstSideIdle = false;
            binding.firstPlayIcon.setVisibility(View.VISIBLE);
            binding.firstProgress.setVisibility(View.GONE);
            binding.firstPlayIcon.setImageResource(R.drawable.stop_square);
        } else {
            secondSideIdle = false;
            binding.secondPlayIcon.setVisibility(View.VISIBLE);
            binding.secondProgress.setVisibility(View.GONE);
            binding.secondPlayIcon.setImageResource(R.drawable.stop_square);
        }

    }

    /**
     * Resets both panels whatever their idle flags, because the single shared player may have
     * belonged to either side; it leaves the flags themselves unchanged.
     */
    public final void resetBothPlayIcons() {
        binding.firstPlayIcon.setVisibility(View.VISIBLE);
        binding.firstProgress.setVisibility(View.GONE);
        binding.firstPlayIcon.setImageResource(R.drawable.con_play);
        binding.secondPlayIcon.setVisibility(View.VISIBLE);
        binding.secondProgress.setVisibility(View.GONE);
        binding.secondPlayIcon.setImageResource(R.drawable.con_play);
    }

    /**
     * Mirror of onSpeakStarted: direction 0 restores the first panel and any other value the
     * second, setting that side's idle flag back to true.
     */
    public final void onSpeakStopped(int direction) {
        if (direction == 0) {
            firstSideIdle = true;
            binding.firstPlayIcon.setVisibility(View.VISIBLE);
            binding.firstProgress.setVisibility(View.GONE);
            binding.firstPlayIcon.setImageResource(R.drawable.con_play);
        } else {
            secondSideIdle = true;
            binding.secondPlayIcon.setVisibility(View.VISIBLE);
            binding.secondProgress.setVisibility(View.GONE);
            binding.secondPlayIcon.setImageResource(R.drawable.con_play);
        }
    }

    /**
     * Swaps only the icon for the progress bar on one side; it leaves the idle flags and the
     * drawable alone, so onSpeakStarted or onSpeakStopped must follow to show an icon again.
     */
    public final void showLoading(int direction) {
        if (direction == 0) {
            binding.firstPlayIcon.setVisibility(View.GONE);
            binding.firstProgress.setVisibility(View.VISIBLE);
        } else {
            binding.secondPlayIcon.setVisibility(View.GONE);
            binding.secondProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks both sides idle and resets both icons before touching the player, so the UI resets
     * even when the player then throws.
     */
    public final void stopPlayback() {
        try {
            firstSideIdle = true;
            secondSideIdle = true;
            resetBothPlayIcons();
            // stop is called only while playing, but release always runs. Nulling the field makes
            // a second stopPlayback call skip the player, so onDestroy may follow an earlier stop
            // without harm.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception ignored) {

        }

    }

}
