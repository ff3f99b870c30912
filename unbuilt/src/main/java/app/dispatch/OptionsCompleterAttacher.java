/*
 * Hands a completer to an UpdateOptionsTask run on the camera control's executor and returns a
 * label that names the request. Type 0 gives the add label, and any other type gives the clear
 * label.
 */
package app.dispatch;

import app.futures.CaptureSpec;
import app.futures.CompleterAttachable;

public final class OptionsCompleterAttacher implements CompleterAttachable {
    public final int type;
    public final Camera2CameraControl control;

    public OptionsCompleterAttacher(Camera2CameraControl control, int type) {
        this.type = type;


        this.control = control;
    }

    @Override

    public final Object attachCompleter(CaptureSpec completer) {
        switch (type) {
            case 0: {

                Camera2CameraControl cameraControl = control;
                // getClass() throws NullPointerException when no control was given, before any
                // task is built or queued.
                cameraControl.getClass();

                // Type 0 maps to task type 1 here, and the default branch maps to task type 0.
                UpdateOptionsTask task = new UpdateOptionsTask(cameraControl, completer, 1);
                cameraControl.executor.execute(task);

                return "addCaptureRequestOptions";
            }
            default: {
                Camera2CameraControl cameraControl = control;
                cameraControl.getClass();

                UpdateOptionsTask task = new UpdateOptionsTask(cameraControl, completer, 0);
                cameraControl.executor.execute(task);

                return "clearCaptureRequestOptions";
            }
        }
    }
}
