/*
 * Coroutine body that picks the last-sorting file accepted by JpgFileFilter(1) in the camera
 * fragment's output directory and hands its file Uri to WisdomCameraFragment.handleImageResult
 * with code 1. invoke builds a fresh instance through create for each call and runs invokeSuspend
 * straight away. The body never suspends and returns Unit. An unlistable directory or no accepted
 * files ends without a handoff, and an exception from the handoff is swallowed.
 */
package app.fragments;

import android.net.Uri;

import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.WisdomCameraFragment;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class LatestPhotoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WisdomCameraFragment fragment;

    public LatestPhotoLoader(WisdomCameraFragment wisdomCameraFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = wisdomCameraFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LatestPhotoLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LatestPhotoLoader loader = (LatestPhotoLoader) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitResult = Unit.INSTANCE;
        loader.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        WisdomCameraFragment wisdomCameraFragment = this.fragment;
        File file = wisdomCameraFragment.outputDirectory;
        if (file == null) {
            Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
            throw null;
        }
        // JpgFileFilter(1) decides which entries count, and listFiles gives null when the
        // directory cannot be read.
        File[] listFiles = file.listFiles(new JpgFileFilter(1));
        if (listFiles != null) {
            // pick the greatest file by File ordering
            File newest = null;
            if (listFiles.length != 0) {
                newest = listFiles[0];
                for (int i = 1; i < listFiles.length; i++) {
                    // File.compareTo orders by path name, so for yyyy-MM-dd-HH-mm-ss-SSS names a
                    // file ending -10-15-30-250.jpg beats one ending -10-15-29-999.jpg, and the
                    // latest capture wins.
                    if (newest.compareTo(listFiles[i]) < 0) {
                        newest = listFiles[i];
                    }
                }
            }
            if (newest != null) {
                try {
                    Uri fromFile = Uri.fromFile(newest);
                    Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(...)");
                    WisdomCameraFragment.handleImageResult(wisdomCameraFragment, fromFile, 1);
                } catch (Exception unused) {
                }
            }
        }
        return Unit.INSTANCE;
    }
}
