/*
 * Routes results back into the document translation fragment. A picked file URI goes to its file
 * reader, and text read from a file is passed on for translation once the progress dialog closes.
 * A translation result is shown along with the share, copy, speak and clear controls. Closing an
 * interstitial ad opens the language list screen through the fragment's launcher. The fragment and
 * the type are fixed at construction, and every callback acts on that fragment's views and dialog.
 */
package app.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import android.view.View;
import androidx.activity.result.ActivityResultCallback;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;

import ads.interstitial.AdCloseListener;
import app.support.NativeAdBinder;
import callbacks.TranslationCallback;

/**
 * One class serving several callback roles. The fragment builds it with type 0 (picker result), 2
 * (text read from a file) and 3 (translation result), and onTranslated branches on type.
 */
public final class FragmentCallbacks implements ActivityResultCallback, AdCloseListener, TranslationCallback {
    /**
     * Selects the onTranslated branch: 2 handles text read from a file, and every other value,
     * including 3, is treated as a translation result.
     */
    public final int type;
    public final DocumentTranslateFragment fragment;

    public FragmentCallbacks(DocumentTranslateFragment documentFragment, int i) {
        this.type = i;
        this.fragment = documentFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        DocumentTranslateFragment documentFragment = this.fragment;
        // A null URI and any exception thrown while reading both produce the same file-read error
        // toast, so this callback never throws.
        try {
            if (uri != null) {
                documentFragment.readFile(uri);
            } else {
                com.bumptech.glide.ToastsAndEvents.showShort(documentFragment.context, documentFragment.getString(R.string.file_read_error));
            }
        } catch (Exception unused) {
            com.bumptech.glide.ToastsAndEvents.showShort(documentFragment.context, documentFragment.getString(R.string.file_read_error));
        }
    }

    @Override // callbacks.TranslationCallback
    public final void onTranslated(String text) {
        switch (this.type) {
            case 2:
                // The dialog is dismissed before the empty check, so it closes even when the file
                // yielded no text and no translation is started.
                Dialog dialog = fragment.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                // Exceptions from starting the translation are swallowed without any message to
                // the user.
                try {
                    if (!TextUtils.isEmpty(text)) {
                        fragment.translateText(text);
                    }
                    break;
                } catch (Exception unused2) {
                }
                break;
            default:
                DocumentTranslateFragment documentFragment = this.fragment;
                try {
                    // Only null counts as failure here; an empty string still reveals the buttons
                    // and sets the result text to empty.
                    if (text != null) {
                        // Sets the shared static flag before the views change; nothing in this
                        // class resets it to false.
                        NativeAdBinder.adsEnabled = true;
                        documentFragment.binding.shareButton.setVisibility(View.VISIBLE);
                        documentFragment.binding.copyButton.setVisibility(View.VISIBLE);
                        documentFragment.binding.speakButton.setVisibility(View.VISIBLE);
                        documentFragment.binding.clearButton.setVisibility(View.VISIBLE);
                        documentFragment.binding.placeholderLayout.setVisibility(View.GONE);
                        documentFragment.binding.resultText.setText(text);
                    } else {
                        // A null result hides the action buttons before reporting, so share, copy
                        // and speak are not offered without text.
                        documentFragment.hideActionButtons();
                        com.bumptech.glide.ToastsAndEvents.showShort(documentFragment.context, documentFragment.getString(R.string.no_text_detected));
                    }
                    break;
                } catch (Exception unused) {
                }
                break;
        }
    }

    @Override // ads.interstitial.AdCloseListener
    public final void onAdClosed() {
        DocumentTranslateFragment documentFragment = this.fragment;
        // The extra positionLang is set to 5, and the chosen result comes back through the
        // fragment's languageLauncher.
        Intent intent = new Intent(documentFragment.requireActivity(), (Class<?>) LanguageCountriesActivity.class);
        intent.putExtra("positionLang", 5);
        documentFragment.languageLauncher.launch(intent);
    }
}
