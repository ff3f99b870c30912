/*
 * Receives the outcome of a CameraX photo save. A failure is only logged. On success the saved
 * image goes to WisdomCameraFragment and the file is registered with the media scanner.
 */
package capture;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import app.fragments.MediaScanLogger;

import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.WisdomCameraFragment;

import java.io.File;

public final class PhotoSavedCallback implements ImageCapture.OnImageSavedCallback {
    public final int kind;
    public final File file;
    public final WisdomCameraFragment fragment;

    public PhotoSavedCallback(int kind, File file, WisdomCameraFragment fragment) {
        this.kind = kind;
        this.file = file;
        this.fragment = fragment;
    }

    @Override
    public void onError(ImageCaptureException exc) {
        Log.e("CameraXBasic", "Photo capture failed: " + exc.getMessage(), exc);
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults output) {
        // When the save reports no Uri, the Uri of the file given at construction is used instead.
        Uri savedUri = output.getSavedUri() != null ? output.getSavedUri() : Uri.fromFile(file);
        Log.d("CameraXBasic", "Photo capture succeeded: " + savedUri);
        // Saving ends on the camera executor, so the views and the cropper are reached from the main thread.
        if (fragment.getView() == null) {
            return;
        }
        fragment.getView().post(() -> {
            // The fragment may detach between posting and running, and requireContext would throw
            // then.
            if (!fragment.isAdded()) {
                return;
            }
            // handleImageResult is called twice with the same Uri: with 1 before the scan request
            // and with 2 after it.
            WisdomCameraFragment.handleImageResult(fragment, savedUri, 1);
            // The MIME type for the jpg extension, taken from the platform map, tells the scanner
            // what kind of file it is.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg");
            MediaScannerConnection.scanFile(fragment.requireContext(), new String[]{file.getAbsolutePath()}, new String[]{mimeType}, new MediaScanLogger());
            WisdomCameraFragment.handleImageResult(fragment, savedUri, 2);
        });
    }
}
