/*
 * Applies an enabled flag to one of two targets chosen by the type code. For type 0, it turns a
 * camera control active or inactive. Activation sends a waiting option update to the session, and
 * deactivation fails the outstanding completer. Any other type records a pending visibility on a
 * view host and expands the host when its state is 4 or 5.
 */
package app.dispatch;

import androidx.camera.core.CameraControl;

import app.async.FutureUtil;
import app.futures.CaptureSpec;
import app.listener.GenericDispatcher;
import app.session.PronounceHost;
import app.session.SessionControl;
import app.text.DocxTextExtractor;

public final class SetEnabledRunnable implements Runnable {

    public final boolean enabled;
    public final int type;
    public final Object target;

    public SetEnabledRunnable(int type, Object controller, boolean active) {
        this.type = type;


        this.target = controller;
        this.enabled = active;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {

                Camera2CameraControl cameraControl = (Camera2CameraControl) target;
                var isActiveStateUnchanged = cameraControl.active == enabled;

                // Setting the same state again does nothing, so a repeated call neither resends an
                // update nor fails the completer.
                if (!isActiveStateUnchanged) {


                    cameraControl.active = enabled;

                    if (enabled) {
                        // Try to apply pending options here.
                        if (cameraControl.updatePending) {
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
                    }
                    else {


                        CameraControl.OperationCanceledException inactiveException =
                                new CameraControl.OperationCanceledException(
                                        "The camera control has became inactive."
                                );


                        // A request still waiting on its completer is failed with
                        // OperationCanceledException and dropped, so its caller is not left
                        // waiting while the control is inactive.
                        CaptureSpec previousCaptureSpec = cameraControl.completer;
                        boolean hasCompleter = previousCaptureSpec != null;

                        if (hasCompleter) {
                            previousCaptureSpec.fail(inactiveException);
                            cameraControl.completer = null;
                        }

                    }

                }
                return;
            }
            default: {
                PronounceHost view = (PronounceHost) target;
                view.pendingVisibility = enabled;

                if (enabled &&
                        (view.state == 4 || view.state == 5)) {
                    view.setCollapsed(false);
                }

                return;
            }
        }
    }
}
