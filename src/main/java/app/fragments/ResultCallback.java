/*
 * Turns the outcomes of a dictionary lookup, an interstitial ad and voice input into changes on a
 * shared DictionaryFragment. A lookup result is written both as HTML into the web view and as
 * plain text into fragment.lastText, which the share, copy and speak clicks read. When the
 * interstitial flag is set, showing the result views is left to onAdClosed of a new ResultCallback
 * instead of happening at once.
 */
package app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.text.HtmlCompat;

import ads.interstitial.AdCloseListener;
import ads.interstitial.InterstitialManager;
import app.support.TranslatorUtils;

import java.util.ArrayList;

/**
 * Handles three things: dictionary results through loadResult, interstitial close, and the speech
 * recognizer's activity result through onActivityResult.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult>,  AdCloseListener {

    public final DictionaryFragment fragment;

    public ResultCallback(DictionaryFragment fragment) {
        this.fragment = fragment;
    }

    public void loadResult(String content) {
        try {
            fragment.binding.loadingView.setVisibility(View.GONE);
            fragment.binding.emptyLayout.setVisibility(View.VISIBLE);
            // Converting with fromHtml and String.valueOf strips the markup, so lastText holds
            // plain text; for example, "<b>run</b>" becomes "run".
            fragment.lastText = String.valueOf(Build.VERSION.SDK_INT >= 24
                    ? HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY) : Html.fromHtml(content));

            fragment.binding.webView.loadData(content, "text/html", "UTF-8");
            // Empty content still loads into the web view and leaves lastText empty. The action
            // buttons are then hidden.
            if (content.isEmpty()) {
                com.bumptech.glide.ToastsAndEvents.showLong(fragment.requireActivity(), "Result not available!");
                fragment.binding.actionView.setVisibility(View.INVISIBLE);
                fragment.binding.shareResultButton.setVisibility(View.INVISIBLE);
                fragment.binding.speakResultButton.setVisibility(View.INVISIBLE);
                fragment.binding.copyResultButton.setVisibility(View.INVISIBLE);
            } else if (TranslatorUtils.interstitialDictionaryEnable) {
                // The flag is cleared before the request, so only one result triggers the ad until
                // something sets it again.
                TranslatorUtils.interstitialDictionaryEnable = false;
                InterstitialManager.instance.requestInterstitial(fragment.settings, fragment.requireActivity(), new ResultCallback(fragment));
            } else {
                fragment.showContentViews();
            }
        } catch (Exception ignored) { }
    }

    @Override
    public void onAdClosed() {
        this.fragment.showContentViews();
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        // A cancelled or failed recognition, or a result with no data, changes nothing and shows
        // no message.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                ArrayList results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (results != null && !results.isEmpty()) {
                    // Only the first recognised phrase is used. It fills the input field but does
                    // not start a lookup.
                    String spokenText = (String) results.get(0);
                    if (!spokenText.isEmpty()) {
                        fragment.binding.inputText.setText(spokenText);
                    } else {
                        com.bumptech.glide.ToastsAndEvents.showLong(fragment.requireActivity(), "Data Not Found");
                    }
                } else {
                    com.bumptech.glide.ToastsAndEvents.showLong(fragment.requireActivity(), "Data Not Found");
                }
            }
        }
    }
}
