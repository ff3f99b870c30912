/*
 * Handles the result of an in-app update check for MainTabActivity. The result arrives as a plain
 * Object because Function1 requires it. If an update is available and a flexible update is
 * allowed, it registers the activity's install listener and starts the flow with the activity's
 * update launcher. Otherwise it does nothing. It always returns null.
 */
package actions;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

import kotlin.jvm.functions.Function1;

/**
 * Kind 11: the update info arrived; a flexible update that is available starts its flow through
 * the activity's first launcher and the install listener is registered.
 */
public final class ActivityAction implements Function1<Object, Object> {
    public final MainTabActivity activity;
    public final int kind;

    public ActivityAction(MainTabActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast throws ClassCastException if anything other than an AppUpdateInfo is passed in.
        AppUpdateInfo info = (AppUpdateInfo) value;
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            // The listener is registered before the flow starts, so install status changes from
            // this flow reach it.
            activity.updateManager.registerListener(activity.installListener);
            activity.updateManager.startUpdateFlowForResult(info, activity.updateLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build());
        }
        return null;
    }
}
