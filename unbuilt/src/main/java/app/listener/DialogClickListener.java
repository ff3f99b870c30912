package app.listener;

import com.canhub.cropper.CropImageActivity;
import app.crop.ImageSourceCallback;
import app.ui.ImageSource;
            // Button index 0 selects the camera. Any other index selects the gallery.
            default:
                int i4 = CropImageActivity.G0;
                ((ImageSourceCallback) obj).invoke(i == 0 ? ImageSource.CAMERA : ImageSource.GALLERY);
                return;
