/*
 * Shows a passed-in text full screen, either as an editable field whose content goes back to the
 * caller or as read-only text on a dark background. onCreate inflates and validates the layout
 * into a FullScreenTextBinding, reads the "full_text" and "pos" extras into text and editMode,
 * styles the screen for that mode and calls loadAd. handleBack relies on editMode to decide
 * whether to return the trimmed edit as a result before finishing. The done and back buttons get
 * FullScreenTextClickListener instances told apart by an integer argument.
 */
package com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom;

import app.preferences.PreferenceUtils;

import com.fennolor.translator.chat.language.translation.notes.R;
import layouts.FullScreenTextBinding;

import app.startup.BaseActivity;

import app.support.DispatchingCallback;

import app.listener.FullScreenTextClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.ToastsAndEvents;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.support.ConsentHelper;
import app.support.TranslatorUtils;

import views.ViewFinder;

public class MyFullScreenTextWisdom extends BaseActivity {
    public static final int DEFAULT_POS = 0;
    public FullScreenTextBinding binding;
    /**
     * Only the value 1 selects editing; 0, a missing extra or any other number gives the read-only
     * view.
     */
    public int editMode = 0;
    /**
     * Stays null when the intent carries no extras or no "full_text" entry.
     */
    public String text;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TranslatorUtils.keepScreenOn(this);
        TranslatorUtils.applyFullscreen(this);
        EdgeToEdge.enable(this);
        // Inflated unattached; the root is attached by setContentView once all lookups pass.
        View view = getLayoutInflater().inflate(R.layout.activity_full_screen_text, null, false);
        // Each required child view is looked up; the id of the first missing one is reported
        int missingId = R.id.back_button;
        ImageView backButton = ViewFinder.findChildViewById(R.id.back_button, view);
        if (backButton != null) {
            missingId = R.id.ad_frame;
            FrameLayout adContainer = ViewFinder.findChildViewById(R.id.ad_frame, view);
            if (adContainer != null) {
                missingId = R.id.full_screen_done_button;
                ImageView doneButton = ViewFinder.findChildViewById(R.id.full_screen_done_button, view);
                if (doneButton != null) {
                    missingId = R.id.full_screen_edit;
                    EditText editText = ViewFinder.findChildViewById(R.id.full_screen_edit, view);
                    if (editText != null) {
                        missingId = R.id.native_ad_container;
                        FrameLayout adContainerAlt = ViewFinder.findChildViewById(R.id.native_ad_container, view);
                        if (adContainerAlt != null) {
                            // The layout root must be a RelativeLayout or this cast throws.
                            RelativeLayout root = (RelativeLayout) view;
                            missingId = R.id.full_screen_text;
                            TextView contentText = ViewFinder.findChildViewById(R.id.full_screen_text, view);
                            if (contentText != null) {
                                missingId = R.id.full_screen_scroll;
                                ScrollView scrollView = ViewFinder.findChildViewById(R.id.full_screen_scroll, view);
                                if (scrollView != null) {
                                    missingId = R.id.full_screen_title;
                                    TextView titleText = ViewFinder.findChildViewById(R.id.full_screen_title, view);
                                    if (titleText != null) {
                                        missingId = R.id.toolbar;
                                        LinearLayout toolbar = ViewFinder.findChildViewById(R.id.toolbar, view);
                                        if (toolbar != null) {
                                            // The root is passed twice, once as the binding root
                                            // and once as the same view under another slot.
                                            binding = new FullScreenTextBinding(root, backButton, adContainer, doneButton,
                                                    editText, adContainerAlt, root, contentText, scrollView, titleText,
                                                    toolbar);
                                            setContentView(root);
                                            ViewCompat.setOnApplyWindowInsetsListener(binding.root,
                                                    new DispatchingCallback(15));
                                            ToastsAndEvents.logEvent(this, "FullScreenCreate");
                                            // Without extras both fields keep their defaults, so
                                            // the screen opens read-only with null text.
                                            Bundle extras = getIntent().getExtras();
                                            if (extras != null) {
                                                text = extras.getString("full_text");
                                                // getInt yields 0 when the key is absent, which maps
                                                // to read-only mode.
                                                editMode = extras.getInt("pos");
                                            }
                                            // Edit mode shows the EditText and hides the scrolling
                                            // TextView; read-only mode does the reverse.
                                            if (editMode == 1) {
                                                binding.toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_toolbar_edit));
                                                binding.editText.setVisibility(View.VISIBLE);
                                                binding.scrollView.setVisibility(View.GONE);
                                                binding.editText.setText(text);
                                                binding.editText.setHint("Write Here");
                                                binding.editText.setHintTextColor(ContextCompat.getColor(this, R.color.hint_grey));
                                                binding.editText.requestFocus();
                                                // The literal is the value of
                                                // Context.INPUT_METHOD_SERVICE, so this is the input
                                                // method manager.
                                                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
                                                if (inputMethodManager != null) {
                                                    // SHOW_FORCED asks for the keyboard to be shown
                                                    // right away even though the user has not tapped the
                                                    // field.
                                                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                                                }
                                                binding.editText.requestFocus();
                                                // Ads load after the mode's views are set up; both
                                                // branches call the same method.
                                                loadAd();
                                            } else {
                                                // White icons and title on a dark background,
                                                // applied to root, toolbar and ad frame alike.
                                                int iconColor = ContextCompat.getColor(this, R.color.white);
                                                int bgColor = ContextCompat.getColor(this, R.color.dark_background);
                                                binding.root.setBackgroundColor(bgColor);
                                                binding.toolbar.setBackgroundColor(bgColor);
                                                binding.doneButton.setColorFilter(iconColor);
                                                binding.backButton.setColorFilter(iconColor);
                                                binding.titleText.setTextColor(iconColor);
                                                binding.adContainer.setBackgroundColor(bgColor);
                                                binding.editText.setVisibility(View.GONE);
                                                binding.scrollView.setVisibility(View.VISIBLE);
                                                // Texts longer than 20 characters are set to 40sp,
                                                // so a 21-character text gets 40sp. Texts of 20 or
                                                // fewer, or no text, keep the size from the layout.
                                                if (text != null && text.length() > 20) {
                                                    binding.contentText.setTextSize(40.0f);
                                                    binding.contentText.setText(text);
                                                } else {
                                                    // A null text is passed straight to setText, which
                                                    // shows an empty view.
                                                    binding.contentText.setText(text);
                                                }
                                                loadAd();
                                            }
                                            // Listener 0 serves done and 1 serves back; the
                                            // integer is what tells them apart.
                                            binding.doneButton.setOnClickListener(new FullScreenTextClickListener(this, 0));
                                            binding.backButton.setOnClickListener(new FullScreenTextClickListener(this, 1));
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
        // Reached only when a lookup failed; missingId names the first absent view, e.g.
        // full_screen_scroll if the scroll view is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides both ad containers and clears old ad views for premium users or when offline;
     * otherwise shows one container chosen by the remote flag and loads a native ad into it.
     */
    public final void loadAd() {
        if (!PreferenceUtils.isPremium(purchaseHelper) && ConsentHelper.getInstance(this).hasNetworkConnection()) {
            if (TranslatorUtils.fullscreenNativeTopEnable) {
                binding.adContainerAlt.setVisibility(View.VISIBLE);
                nativeAdLoader.loadNativeAd(TranslatorUtils.nativeFullScreenEnable, TranslatorUtils.fullScreenCtaTopNativeEnable, false, binding.adContainerAlt, false);
                // Returning keeps the default container hidden when the alternate one is used.
                return;
            }
            binding.adContainer.setVisibility(View.VISIBLE);
            nativeAdLoader.loadNativeAd(TranslatorUtils.nativeFullScreenEnable, TranslatorUtils.fullScreenCtaTopNativeEnable, false, binding.adContainer, false);
            return;
        }
        binding.adContainer.removeAllViews();
        binding.adContainer.setVisibility(View.GONE);
        binding.adContainerAlt.setVisibility(View.GONE);
    }

    @Override
    public final void handleBack() {
        try {
            // Only edit mode hands text back; read-only mode just closes.
            if (editMode == 1) {
                Intent intent = new Intent();
                // The text is trimmed first, so "  hello \n" is returned as "hello" under the
                // "MESSAGE" key.
                intent.putExtra("MESSAGE", binding.editText.getText().toString().trim());
                // The result is set before finish so the caller receives it.
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            // No setResult here, so the caller sees the default cancelled result.
            finish();
        } catch (Exception e) {
        }
    }
}
