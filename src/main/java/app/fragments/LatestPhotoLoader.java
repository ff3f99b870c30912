package app.fragments;

import android.net.Uri;

import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.WisdomCameraFragment;

import java.io.File;

/**
 * Coroutine block that opens the newest saved JPEG from the camera screen's outputDirectory.
 */
public final class LatestPhotoLoader extends i6.i_2 implements q6.p_2 {
    public final WisdomCameraFragment fragment;

    public LatestPhotoLoader(WisdomCameraFragment wisdomCameraFragment, g6.c_2 continuation) {
        super(2, continuation);
        this.fragment = wisdomCameraFragment;
    }

    @Override
    public final g6.c_2 create(Object obj, g6.c_2 continuation) {
        return new LatestPhotoLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh instance and always returns Unit.
        LatestPhotoLoader latestPhotoLoader = (LatestPhotoLoader) create((C6.w_2) obj, (g6.c_2) obj2);
        c6.x_2 unitResult = c6.x_2.a;
        latestPhotoLoader.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c6.a_2.d(obj);
        WisdomCameraFragment wisdomCameraFragment = this.fragment;
        File file = wisdomCameraFragment.outputDirectory;
        if (file == null) {
            r6.j.k("outputDirectory");
            throw null;
        }
        File[] listFiles = file.listFiles(new JpgFileFilter(1));
        if (listFiles != null) {
            // pick the greatest file by File ordering
            File file2 = null;
            if (listFiles.length != 0) {
                file2 = listFiles[0];
                // File.compareTo compares path strings, so with time-stamped names in one folder
                // the greatest file is the latest capture. An empty or unreadable folder opens
                // nothing.
                for (int i = 1; i < listFiles.length; i++) {
                    if (file2.compareTo(listFiles[i]) < 0) {
                        file2 = listFiles[i];
                    }
                }
            }
            if (file2 != null) {
                try {
                    Uri fromFile = Uri.fromFile(file2);
                    r6.j.d(fromFile, "fromFile(...)");
                    // Failures while handling the image are ignored.
                    WisdomCameraFragment.handleImageResult(wisdomCameraFragment, fromFile, 1);
                } catch (Exception unused) {
                }
            }
        }
        return c6.x_2.a;
    }
}
