package app.fragments;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.LoadImageCameraFragment;

import java.io.File;
import java.util.List;

import dialogs.AppDialog;
import ui.CropOptions;
import ui.CropRequest;
import ui.Guidelines;

/**
 * Click handler for the image screen. Action 0 launches cropping of the current file, and any
 * value above 1 dismisses the picker dialog.
 */
public final class ImageActionListener implements View.OnClickListener {
    public final int action;
    public final LoadImageCameraFragment fragment;

    public ImageActionListener(LoadImageCameraFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                try {
                    List mediaList = fragment.mediaList;
                    // currentPosition must index mediaList. An out-of-range index or any other
                    // failure is swallowed, and no crop is launched.
                    String path = ((File) mediaList.get(fragment.currentPosition)).getAbsolutePath().toString();
                    File inputFile = new File(path);
                    ActivityResultLauncher resultLauncher = fragment.resultLauncher;
                    Uri uri = Uri.fromFile(inputFile);
                    // Built through the long constructor with defaults. Only guidelines are
                    // changed afterwards, overriding whatever the constructor set.
                    CropOptions options = new CropOptions(null, null, 0.0F, 0.0F, 0.0F, null, null, false, false,
                            false, false, false, false, 0, 0.0F, false, 0, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0, 0,
                            0.0F, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0.0F, 0, null, -1, -1, 63);

                    Guidelines preset = Guidelines.ON;
                    options.guidelines = preset;
                    CropRequest cropRequest = new CropRequest(uri, options);
                    resultLauncher.launch(cropRequest);
                } catch (Exception e) {
                }
                return;
            case 1:
                FragmentActivity activity = fragment.requireActivity();
                com.bumptech.glide.d_2.d(activity).b();
                return;
            default:
                AppDialog dialog = fragment.pickerLauncher;
                // Dismisses only when the dialog exists and is showing.
                if (dialog != null && dialog.isShowing()) {
                    AppDialog shownDialog = fragment.pickerLauncher;
                    shownDialog.dismiss();
                }
                return;
        }
    }
}
