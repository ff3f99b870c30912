/*
 * Logs the media-store Uri the scanner reports for a scanned capture, which is null when the scan
 * failed; path is unused.
 */
package app.fragments;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanLogger implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.d("CameraXBasic", "Image capture scanned into media store: " + uri);
    }
}
