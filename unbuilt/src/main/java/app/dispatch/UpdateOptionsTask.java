/*
 * Records a new option-update request on a camera control and, if the control is active, asks its
 * session to update at once. Both type branches run the same steps. A request made while inactive
 * stays marked by updatePending until SetEnabledRunnable activates the control and sends it. Only
 * one completer is kept, and a newer request fails the one before it.
 */
package app.dispatch;

import androidx.camera.core.CameraControl;

import app.async.FutureUtil;
import app.futures.CaptureSpec;
import app.listener.GenericDispatcher;
import app.session.SessionControl;
import app.text.DocxTextExtractor;

public final class UpdateOptionsTask implements Runnable {
    public final int type;
    public final Camera2CameraControl control;
    public final CaptureSpec completer;

    public UpdateOptionsTask(Camera2CameraControl control, CaptureSpec spec, int type) {
        this.type = type;
        this.control = control;
        this.completer = spec;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {

                Camera2CameraControl cameraControl = control;
                CaptureSpec taskCompleter = completer;
                // The flag is set first so that an inactive control remembers the request. It is
                // cleared below once the update is actually sent.
                cameraControl.updatePending = true;

                CameraControl.OperationCanceledException previouslyCancelledException =
                        new CameraControl.OperationCanceledException(
                                "Camera2CameraControl was updated with new options.");

                // The single completer field can hold only one request, so the earlier one is
                // failed with OperationCanceledException instead of being left pending. For
                // example, two update calls in a row leave the first failed and the second stored.
                CaptureSpec previousCompleter = cameraControl.completer;
                if (previousCompleter != null) {
                    previousCompleter.fail(previouslyCancelledException);
                    cameraControl.completer = null;
                }

                cameraControl.completer = taskCompleter;

                // When active, a GenericDispatcher request with code 13 is turned into a future,
                // and a type 0 MultiTaskRunnable is attached to it as a listener on the control's
                // executor.
                if (cameraControl.active) {
                    SessionControl sessionControlRef = cameraControl.sessionControl;
                    sessionControlRef.getClass();
                    FutureUtil.wrap(
                            DocxTextExtractor.toFuture(new GenericDispatcher(sessionControlRef, 13))
                    ).addListener(
                            new MultiTaskRunnable(cameraControl, 0),
                            cameraControl.executor
                    );
                    cameraControl.updatePending = false;
                }


                return;
            }
            default: {

                Camera2CameraControl cameraControl = control;
                CaptureSpec taskCompleter = completer;
                // This repeats the type 0 sequence: mark the update pending, fail and replace the
                // previous completer, then send the update only while the control is active.
                cameraControl.updatePending = true;

                CameraControl.OperationCanceledException previouslyCancelledException =
                        new CameraControl.OperationCanceledException(
                                "Camera2CameraControl was updated with new options.");

                CaptureSpec previousCompleter = cameraControl.completer;
                if (previousCompleter != null) {
                    previousCompleter.fail(previouslyCancelledException);
                    cameraControl.completer = null;
                }

                cameraControl.completer = taskCompleter;

                if (cameraControl.active) {
                    SessionControl sessionControlRef = cameraControl.sessionControl;
                    sessionControlRef.getClass();
                    FutureUtil.wrap(
                            DocxTextExtractor.toFuture(new GenericDispatcher(sessionControlRef, 13))
                    ).addListener(
                            new MultiTaskRunnable(cameraControl, 0),
                            cameraControl.executor
                    );
                    cameraControl.updatePending = false;
                }


                return;
            }
        }
    }
}
