/*
 * Receives the two activity results of the camera screen's image import, chosen by kind. The
 * picker branch forwards a picked content Uri to the fragment's cropLauncher with crop guidelines
 * on. The crop branch opens the cropped image's Uri, decodes it at reduced size and passes the
 * bitmap to the fragment's recognizeText. Errors while launching or decoding end quietly, while an
 * empty pick or a crop error shows a toast. In the crop branch, any decoded bitmap is recycled and
 * any opened stream is closed on each way out.
 */
package app.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.WisdomCameraFragment;

import java.io.FileNotFoundException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryResultListener implements ActivityResultCallback {
    /**
     * 0 selects the picker branch; every other value selects the crop-result branch.
     */
    public final int kind;
    public final WisdomCameraFragment fragment;

    public GalleryResultListener(WisdomCameraFragment wisdomCameraFragment, int i) {
        this.kind = i;
        this.fragment = wisdomCameraFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (kind) {
            case 0:
                Uri uri = (Uri) obj;
                // A null Uri, as from a cancelled pick, shows the nothing_selected toast instead.
                if (uri != null) {
                    try {
                        ActivityResultLauncher activityLauncher = fragment.cropLauncher;
                        CropImageOptions cropOptions = new CropImageOptions();
                        cropOptions.guidelines = CropImageView.Guidelines.ON;
                        activityLauncher.launch(new CropImageContractOptions(uri, cropOptions));
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                com.bumptech.glide.ToastsAndEvents.showShort(fragment.requireActivity(), fragment.getString(R.string.nothing_selected));
                return;
            default:
                CropImageView.CropResult cropResult = (CropImageView.CropResult) obj;
                // A null result fails here before any field is read.
                Intrinsics.checkNotNullParameter(cropResult, "result");
                // A result with an error shows a message, and one with no error and no uri
                // ends silently.
                if (cropResult.getError() == null) {
                    Uri croppedUri = cropResult.getUriContent();
                    if (croppedUri != null) {
                        InputStream inputStream = null;
                        Bitmap bitmap = null;
                        try {
                            try {
                                inputStream = fragment.requireActivity().getContentResolver().openInputStream(croppedUri);
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                // inSampleSize 2 halves both dimensions, so a 4000x3000 crop
                                // decodes as 2000x1500: a quarter of the pixels, at 4 bytes each
                                // under ARGB_8888.
                                options.inSampleSize = 2;
                                options.inScreenDensity = DisplayMetrics.DENSITY_LOW;
                                // decodeStream returns null for data it cannot decode, and that
                                // null is still passed to recognizeText.
                                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                                fragment.recognizeText(bitmap);
                                if (bitmap != null) {
                                    // Recycling right after the call means recognizeText must be
                                    // done with the pixels by the time it returns.
                                    bitmap.recycle();
                                }
                                if (inputStream == null) {
                                    return;
                                }
                            } catch (FileNotFoundException unused2) {
                                if (bitmap != null) {
                                    bitmap.recycle();
                                }
                                if (inputStream == null) {
                                    return;
                                }
                            } catch (Exception unused3) {
                                if (bitmap != null) {
                                    bitmap.recycle();
                                }
                                if (inputStream == null) {
                                    return;
                                }
                            }
                            try {
                                inputStream.close();
                                return;
                            } catch (Exception unused4) {
                                return;
                            }
                        } catch (Throwable th) {
                            if (bitmap != null) {
                                bitmap.recycle();
                            }
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Exception unused5) {
                                }
                            }
                            throw th;
                        }
                    }
                    return;
                }
                com.bumptech.glide.ToastsAndEvents.showShort(fragment.requireActivity(), fragment.getString(R.string.error_loading_image_error_text));
                return;
        }
    }
}
