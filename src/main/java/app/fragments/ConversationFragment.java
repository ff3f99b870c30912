/*
 * Runs a two-way translation screen. onCreateView binds the layout, and onViewCreated fills both
 * language labels, wires the click listeners and builds the history list. startTask launches a
 * TranslateTask with a SpeechResultCallback built from this fragment and the task type, and
 * onSpeechResult records a finished result as a ConversationItem at the top of the list.
 * spokenText is shared by both steps: startTask hands it to the task, and onSpeechResult reads it
 * again as the original text, so a change in between pairs the result with the newer text.
 * onDestroy detaches pending task callbacks and releases the adapter's player.
 */
package app.fragments;

import app.base.BaseFragment;
import app.core.FragmentTranslateBinding;
import app.filter.TrackAdapter;
import app.listener.SpeechResultCallback;
import app.model.ConversationItem;
import app.model.TranslationLanguage;
import observers.LiveDataObserver;
import app.support.ConsentHelper;
import app.support.NativeAdBinder;
import app.support.TranslatorUtils;
import app.text.DocumentTextTask;
import app.text.TranslateTask;
import app.preferences.PreferenceUtils;
import views.ViewFinder;

import com.fennolor.translator.chat.language.translation.notes.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Two-way conversation translator. Both languages come from the settings spinner indexes looked up
 * in TranslatorUtils.supportedLanguages, and the history list shows the newest entry at the top.
 */
public class ConversationFragment extends BaseFragment {
    /**
     * Assigned only in onCreateView; every other method reads views through it, so none of them
     * can run before the view has been created.
     */
    public FragmentTranslateBinding binding;
    /**
     * Text being translated: startTask passes it to the task as input, and onSpeechResult stores
     * it as the original side of each new entry.
     */
    public String spokenText;
    /**
     * Holds only the latest task; each startTask call replaces it, and onDestroy clears the
     * callback of whichever task is held at that moment.
     */
    public TranslateTask translateTask;

    public AlertDialog speechResultsDialog;

    /**
     * Raw list of ConversationItem entries with the newest at index 0; it stays null until
     * onViewCreated runs.
     */
    public ArrayList historyItems;
    /**
     * Built over historyItems in onViewCreated; onDestroy reaches its DocumentTextTask and its
     * player through it.
     */
    public TrackAdapter historyAdapter;
    /**
     * The four launchers are registered as field initialisers because AndroidX only accepts
     * registerForActivityResult before the fragment reaches CREATED. The second handler argument
     * picks which branch of the handler runs.
     */
    public final ActivityResultLauncher sourceLanguageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new SpeechResultHandler(this, 0)
    );
    /**
     * Handled by LanguageResultHandler with code 0; targetLanguageLauncher uses the same class
     * with code 1.
     */
    public final ActivityResultLauncher targetSpeechLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new LanguageResultHandler(this, 0)
    );
    /**
     * Same handler class as sourceLanguageLauncher, SpeechResultHandler, but with code 1 instead
     * of 0.
     */
    public final ActivityResultLauncher sourceSpeechLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new SpeechResultHandler(this, 1)
    );
    public final ActivityResultLauncher targetLanguageLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new LanguageResultHandler(this, 1)
    );

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View view = inflater.inflate(R.layout.fragment_translate, container, false);

        // Binds the views by hand; the first missing one is reported by its id.
        int id = R.id.ad_view;
        // For example, if recycler_view is absent, every earlier check passes, id has just been
        // set to R.id.recycler_view, and that resource name ends up in the exception message.
        if (((LinearLayout) ViewFinder.findChildViewById(R.id.ad_view, view)) != null) {
            id = R.id.from_label;
            final TextView fromLabel = (TextView) ViewFinder.findChildViewById(R.id.from_label, view);
            if (fromLabel != null) {
                id = R.id.ad_component;
                final FrameLayout adComponent = (FrameLayout) ViewFinder.findChildViewById(R.id.ad_component, view);
                if (adComponent != null) {
                    id = R.id.img_avatar;
                    if (((ImageView) ViewFinder.findChildViewById(R.id.img_avatar, view)) != null) {
                        id = R.id.from_lang_box;
                        final LinearLayout fromLangBox = (LinearLayout) ViewFinder.findChildViewById(R.id.from_lang_box, view);
                        if (fromLangBox != null) {
                            id = R.id.from_lang_label;
                            final TextView fromLangLabel = (TextView) ViewFinder.findChildViewById(R.id.from_lang_label, view);
                            if (fromLangLabel != null) {
                                id = R.id.recycler_view;
                                final RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view, view);
                                if (recyclerView != null) {
                                    id = R.id.swap_lang_box;
                                    final LinearLayout swapLangBox = (LinearLayout) ViewFinder.findChildViewById(R.id.swap_lang_box, view);
                                    if (swapLangBox != null) {
                                        id = R.id.clear_lang_box;
                                        final LinearLayout clearLangBox = (LinearLayout) ViewFinder.findChildViewById(R.id.clear_lang_box, view);
                                        if (clearLangBox != null) {
                                            id = R.id.container_start_now;
                                            final LinearLayout containerStartNow = (LinearLayout) ViewFinder.findChildViewById(R.id.container_start_now, view);
                                            if (containerStartNow != null) {
                                                id = R.id.img_avatar2;
                                                if (((ImageView) ViewFinder.findChildViewById(R.id.img_avatar2, view)) != null) {
                                                    id = R.id.to_lang_box;
                                                    final LinearLayout toLangBox = (LinearLayout) ViewFinder.findChildViewById(R.id.to_lang_box, view);
                                                    if (toLangBox != null) {
                                                        id = R.id.to_lang_label;
                                                        final TextView toLangLabel = (TextView) ViewFinder.findChildViewById(R.id.to_lang_label, view);
                                                        if (toLangLabel != null) {
                                                            // The root is cast to RelativeLayout, so the
                                                            // layout's root must stay that type. ad_view,
                                                            // img_avatar and img_avatar2 must be present but are
                                                            // not kept in the binding.
                                                            this.binding = new FragmentTranslateBinding((RelativeLayout) view, fromLabel, adComponent, fromLangBox, fromLangLabel, recyclerView, swapLangBox, clearLangBox, containerStartNow, toLangBox, toLangLabel);
                                                            // The inflated view is returned, and it is the same
                                                            // object the binding holds as its root.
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
        // id still holds the last id tried, which is the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The stored spinner index decides both the label shown and the abbreviation written back,
        // so settings always match what the user sees.
        final TranslationLanguage fromLanguage = (TranslationLanguage) TranslatorUtils.supportedLanguages.get(this.settings.getSpinnerValueFromConversation());
        ((TextView) this.binding.fromLangLabel).setText(fromLanguage.name);
        // The abbreviation is rewritten from the index each time the view is created, which brings
        // the stored abbreviation back in line with the index every time the screen is built.
        this.settings.setConversationAbbreviation(fromLanguage.abbreviation);
        // Both stored indexes must be valid positions in supportedLanguages; onSpeechResult
        // repeats the same two lookups.
        final TranslationLanguage toLanguage = (TranslationLanguage) TranslatorUtils.supportedLanguages.get(this.settings.getSpinnerValueToConversation());
        ((TextView) this.binding.toLangLabel).setText(toLanguage.name);
        this.settings.setConversationAbbreviationTo(toLanguage.abbreviation);

        ((TextView) this.binding.fromLabel).setOnClickListener(new TranslateClickListener(this, 0));
        ((LinearLayout) this.binding.fromLangBox).setOnClickListener(new TranslateClickListener(this, 1));
        ((LinearLayout) this.binding.toLangBox).setOnClickListener(new TranslateClickListener(this, 2));
        ((LinearLayout) this.binding.swapLangBox).setOnClickListener(new TranslateClickListener(this, 3));
        ((LinearLayout) this.binding.clearLangBox).setOnClickListener(new TranslateClickListener(this, 4));

        // The field and the adapter share this list instance. Items added through historyItems are
        // what the list shows, so replacing the list also needs a new adapter.
        ArrayList items = new ArrayList();
        // Must be assigned before any onSpeechResult call, because that method inserts into this
        // list.
        historyItems = items;
        historyAdapter = new  TrackAdapter(this.context, items);

        ((RecyclerView) binding.historyList).setHasFixedSize(true);
        // The default vertical orientation draws position 0 first. Combined with inserting at 0
        // and scrolling to 0, this keeps the newest entry visible at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        ((RecyclerView) binding.historyList).setLayoutManager(linearLayoutManager);
        ((RecyclerView) binding.historyList).setAdapter(historyAdapter);

        Animation inputAnim = AnimationUtils.loadAnimation(context, R.anim.pulse_animation);
        ((LinearLayout) binding.fromLangBox).startAnimation(inputAnim);

        // A second Animation is loaded instead of reusing inputAnim, so each box runs its own
        // instance.
        Animation outputAnim = AnimationUtils.loadAnimation(context, R.anim.pulse_animation);
        ((LinearLayout) binding.toLangBox).startAnimation(outputAnim);

        // Tied to the view lifecycle owner rather than the fragment, so the observer goes away
        // with the view.
        NativeAdBinder.loadingState.observe(this.getViewLifecycleOwner(),  new LiveDataObserver(this, 3));
    }

    /**
     * Clears callbacks instead of keeping them, so a task that finishes later holds no callback
     * into this fragment. The adapter's player is released here as well.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.translateTask != null) {
            this.translateTask.callback = null;
        }
        final TrackAdapter trackAdapter = this.historyAdapter;
        if (trackAdapter != null) {
            // The adapter's database field is read as a DocumentTextTask, and its listener is
            // cleared the same way as the translate callback above.
            final DocumentTextTask documentTextTask = (DocumentTextTask) trackAdapter.database;
            if (documentTextTask != null) {
                documentTextTask.listener = null;
            }
            // Runs whether or not a task was found, so the player is released even when nothing is
            // pending.
            trackAdapter.releasePlayer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs for a fragment that is added but hidden. The ad check is skipped in
        // that case.
        if (this.isVisible()) {
            this.updateAdVisibility();
        }
    }

    /**
     * The banner shows only when ads are not disabled and a network is available. Otherwise the
     * container is GONE and takes no space.
     */
    public final void updateAdVisibility() {
        // Disabled ads and a missing network end the same way: the container is GONE and no load
        // is attempted.
        if (!PreferenceUtils.isAdsDisabled(this.settings)) {
            if (ConsentHelper.getInstance(requireActivity()).hasNetworkConnection()) {
                ((FrameLayout) this.binding.adContainer).setVisibility(View.VISIBLE);
                // A fresh load is requested every time this branch runs, which means on every
                // visible resume that has a network.
                bannerLoader.load(TranslatorUtils.nativeMainPanelEnable, TranslatorUtils.mainNativeLarge, false, (FrameLayout) binding.adContainer, TranslatorUtils.mainPanelCtaTopNativeEnable);
            } else {
                ((FrameLayout) this.binding.adContainer).setVisibility(View.GONE);
            }
        } else {
            ((FrameLayout) this.binding.adContainer).setVisibility(View.GONE);
        }
    }

    /**
     * Puts the newest entry at position 0 and scrolls to it. Only task types 5 and 6 create an
     * entry.
     */
    public final void onSpeechResult(int taskType, String text) {
        ((RecyclerView) this.binding.historyList).setVisibility(View.VISIBLE);
        ((TextView) this.binding.fromLabel).setVisibility(View.VISIBLE);
        // With mainPanelCtaTopNativeEnable set, the banner goes away once history appears.
        if (TranslatorUtils.mainPanelCtaTopNativeEnable) {
            ((FrameLayout) this.binding.adContainer).setVisibility(View.GONE);
        }
        ((LinearLayout) this.binding.emptyState).setVisibility(View.GONE);

        // The indexes are read when the result arrives, not when the task started, so a language
        // change made in the meantime is what the entry records.
        int toSpinnerValue = this.settings.getSpinnerValueToConversation();
        int fromSpinnerValue = this.settings.getSpinnerValueFromConversation();
        TranslationLanguage langItemFrom = (TranslationLanguage) TranslatorUtils.supportedLanguages.get(fromSpinnerValue);
        TranslationLanguage langItemTo = (TranslationLanguage) TranslatorUtils.supportedLanguages.get(toSpinnerValue);

        // For example, with from index 3 and to index 7, type 5 stores the from flag, the to flag
        // and 7, while type 6 stores the to flag, the from flag and 3.
        if (taskType == 5) {
            // Type 5 records source→target plus the target index. Type 6 records target→source
            // plus the source index, so the stored index is always the language translated into.
            historyItems.add(0, new ConversationItem(taskType, spokenText, text, langItemFrom.flag, langItemTo.flag, toSpinnerValue));
        } else if (taskType == 6) {
            historyItems.add(0, new ConversationItem(taskType, spokenText, text, langItemTo.flag, langItemFrom.flag, fromSpinnerValue));
        }
        // Only position 0 is announced, so existing rows shift down by one instead of the whole
        // list being rebound.
        historyAdapter.notifyItemInserted(0);
        ((RecyclerView) binding.historyList).scrollToPosition(0);
    }

    // Task type 5 translates from the source to the target language, any other type the reverse way.
    public static void startTask(final ConversationFragment fragment, int taskType) {
        // Without a network a message is shown and no task is created.
        if (!ConsentHelper.getInstance(fragment.context).hasNetworkConnection()) {
         com.bumptech.glide.ToastsAndEvents.showShort(fragment.context, fragment.getString(R.string.no_internet_available));
            return;
        }
        // The two branches differ only in the order of the from and to spinner indexes.
        if (taskType == 5) {
            fragment.translateTask = new TranslateTask(
                    fragment.spokenText,
                    fragment.settings,
                    fragment.database,
                    fragment.settings.getSpinnerValueFromConversation(),
                    fragment.settings.getSpinnerValueToConversation(),
                    taskType,
                    false
            );
        } else {
            fragment.translateTask = new TranslateTask(
                    fragment.spokenText,
                    fragment.settings,
                    fragment.database,
                    fragment.settings.getSpinnerValueToConversation(),
                    fragment.settings.getSpinnerValueFromConversation(),
                    taskType,
                    false
            );
        }
        // The callback receives taskType so the result can be recorded in the matching direction.
        // onDestroy clears this field.
        fragment.translateTask.callback = new SpeechResultCallback(fragment, taskType, 1);
        // The callback is attached before execute, so it is already in place when the task starts.
        // execute gets an empty array because every input went to the constructor.
        fragment.translateTask.execute(new Void[0]);
    }
}
