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
import app.support2.NativeAdBinder;
import callbacks.Function;

/**
 * One class serving several callback roles. The fragment builds it with type 0 (picker result), 2
 * (text read from a file) and 3 (translation result), and onTranslated branches on type.
 */
public final class FragmentCallbacks implements ActivityResultCallback, AdCloseListener, Function {
    public final int type;
    public final LoadImageCameraFragment2 fragment;

    public FragmentCallbacks(LoadImageCameraFragment2 loadImageCameraFragment2, int i) {
        this.type = i;
        this.fragment = loadImageCameraFragment2;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // A null uri means the picker returned nothing. Both that case and any read failure report
        // the same string.
        Uri uri = (Uri) obj;
        LoadImageCameraFragment2 loadImageCameraFragment2 = this.fragment;
        try {
            if (uri != null) {
                loadImageCameraFragment2.readFile(uri);
            } else {
                com.bumptech.glide.c_2.a(loadImageCameraFragment2.context, loadImageCameraFragment2.getString(R.string.file_read_error));
            }
        } catch (Exception unused) {
            com.bumptech.glide.c_2.a(loadImageCameraFragment2.context, loadImageCameraFragment2.getString(R.string.file_read_error));
        }
    }

    @Override // callbacks.Function
    public final void onTranslated(String str) {
        String str2 = str;
        switch (this.type) {
            // Text read from the file. The progress dialog is dismissed first, so it closes even
            // when the text is empty or translation throws.
            case 2:
                LoadImageCameraFragment2 loadImageCameraFragment22 = this.fragment;
                Dialog dialog = loadImageCameraFragment22.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    loadImageCameraFragment22.progressDialog.dismiss();
                }
                try {
                    // Empty or null text is not sent for translation.
                    if (!TextUtils.isEmpty(str2)) {
                        loadImageCameraFragment22.translateText(str2);
                    }
                    break;
                } catch (Exception unused2) {
                }
                break;
            // Translation result. On success the action buttons become visible (0 is VISIBLE) and
            // the placeholder is removed (8 is GONE). adsEnabled is switched back on, after
            // launchFilePicker switched it off.
            default:
                LoadImageCameraFragment2 loadImageCameraFragment2 = this.fragment;
                try {
                    if (str2 != null) {
                        NativeAdBinder.adsEnabled = true;
                        loadImageCameraFragment2.binding.shareButton.setVisibility(View.VISIBLE);
                        loadImageCameraFragment2.binding.saveButton.setVisibility(View.VISIBLE);
                        loadImageCameraFragment2.binding.speakButton.setVisibility(View.VISIBLE);
                        loadImageCameraFragment2.binding.clearButton.setVisibility(View.VISIBLE);
                        loadImageCameraFragment2.binding.placeholderLayout.setVisibility(View.GONE);
                        loadImageCameraFragment2.binding.resultText.setText(str2);
                    } else {
                        // A null result hides the action buttons before reporting, so share, save
                        // and speak are not offered without text.
                        loadImageCameraFragment2.hideActionButtons();
                        com.bumptech.glide.c_2.a(loadImageCameraFragment2.context, loadImageCameraFragment2.getString(R.string.no_text_detected));
                    }
                    break;
                } catch (Exception unused) {
                }
                break;
        }
    }

    @Override // ads.interstitial.AdCloseListener
    public final void onAdClosed() {
        LoadImageCameraFragment2 loadImageCameraFragment2 = this.fragment;
        Intent intent = new Intent(loadImageCameraFragment2.requireActivity(), (Class<?>) LanguageCountriesActivity.class);
        intent.putExtra("positionLang", 5);
        loadImageCameraFragment2.languageLauncher.launch(intent);
    }
}
