/*
 * Receives Play Core install state updates for MainTabActivity and acts only on the DOWNLOADED
 * state.
 */
package maintab;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

/**
 * A flexible update that finished downloading is installed at once.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainTabActivity activity;

    public InstallStateListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // Other states, such as downloading or failed, are ignored, and a null updateManager skips
        // the call. For a flexible update, completeUpdate on the AppUpdateManager restarts the app
        // to apply it.
        if (state.installStatus() == InstallStatus.DOWNLOADED && activity.updateManager != null) {
            activity.updateManager.completeUpdate();
        }
    }
}
