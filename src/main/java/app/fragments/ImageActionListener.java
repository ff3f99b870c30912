/*
 * Click handler for LoadImageCameraFragment's image screen, with behaviour chosen by the action
 * code fixed at construction. Code 0 sends the image at the fragment's current position to a crop
 * screen through the fragment's result launcher. Code 1 navigates up from the nav host, and any
 * other code dismisses the delete dialog if it is showing.
 */
package app.fragments;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.LoadImageCameraFragment;

import java.io.File;
import java.util.List;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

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
                    // currentPosition must index into mediaList. An out-of-range value throws, and
                    // the catch below drops the click.
                    String path = ((File) mediaList.get(fragment.currentPosition)).getAbsolutePath().toString();
                    File inputFile = new File(path);
                    ActivityResultLauncher resultLauncher = fragment.resultLauncher;
                    Uri uri = Uri.fromFile(inputFile);
                    // Built with the defaults. Only guidelines are changed afterwards, overriding
                    // whatever the constructor set.
                    CropImageOptions options = new CropImageOptions();

                    CropImageView.Guidelines preset = CropImageView.Guidelines.ON;
                    options.guidelines = preset;
                    CropImageContractOptions cropRequest = new CropImageContractOptions(uri, options);
                    // The crop result comes back through whatever callback the fragment registered
                    // with resultLauncher.
                    resultLauncher.launch(cropRequest);
                } catch (Exception e) {
                }
                return;
            case 1:
                FragmentActivity activity = fragment.requireActivity();
                // Pops one destination off the back stack of the nav_host_fragment controller,
                // returning to the previous screen.
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigateUp();
                return;
            default:
                AlertDialog dialog = fragment.deleteDialog;
                // The null check means a click before any delete dialog exists does nothing.
                if (dialog != null && dialog.isShowing()) {
                    AlertDialog shownDialog = fragment.deleteDialog;
                    shownDialog.dismiss();
                }
                return;
        }
    }
}
