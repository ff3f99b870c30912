/*
 * Holds the shared state of a camera control: the session it drives, the executor its update tasks
 * run on, whether it is active, whether an option update is waiting, and the completer of the
 * latest update request. Tasks in this package read and change these fields. applyOptions copies
 * the stored options into another config while holding the lock.
 */
package app.dispatch;

import app.config.Defaults;
import app.config.OptionKey;
import app.config.OptionValue;
import app.executor.AssignmentSource;
import app.futures.CaptureSpec;
import app.session.SessionControl;

import java.util.Set;

public final class Camera2CameraControl {

    public final AssignmentSource executor;
    public final SessionControl sessionControl;
    public CaptureSpec completer = null;
    public boolean active = false;
    public boolean updatePending = false;
    public final Object lock = new Object();
    public CaptureRequestConfig options = new CaptureRequestConfig(2);

    public Camera2CameraControl(SessionControl sessionControl, AssignmentSource executor) {
        this.sessionControl = sessionControl;
        this.executor = executor;
    }

    public final void applyOptions(CaptureRequestConfig config) {
        synchronized (lock) {

            Defaults currentOptions = options.config;
            Defaults mergedOptions = currentOptions;


            OptionValue requiredOptionsBehavior = OptionValue.ALWAYS_OVERRIDE;

            // Each stored key is inserted into the target with ALWAYS_OVERRIDE, so any key the
            // target already holds takes this control's value.
            for (OptionKey optionId : (Set<OptionKey>) mergedOptions.getKeys()) {
                OptionKey typedOptionId = optionId;
                Object typedOptionValue = mergedOptions.getValue(optionId);

                config.config.insertOption(typedOptionId, requiredOptionsBehavior, typedOptionValue);
            }

        }
    }


}
