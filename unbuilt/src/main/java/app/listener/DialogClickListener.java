/*
 * Dialog button listener whose default kind turns the pressed button index into an ImageSource and
 * passes it to an ImageSourceCallback target.
 */
package app.listener;

import com.canhub.cropper.CropImageActivity;
import app.crop.ImageSourceCallback;
import app.ui.ImageSource;

/**
 * The type of target depends on kind. Kinds 0 and 1 expect a PronounceActivity, other kinds an
 * ImageSourceCallback. A mismatch throws ClassCastException.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
            // Button index 0 selects the camera. Any other index selects the gallery.
            default:
                int i4 = CropImageActivity.G0;
                ((ImageSourceCallback) obj).invoke(i == 0 ? ImageSource.CAMERA : ImageSource.GALLERY);
                return;
}
