// Stands in for Play Core's AppUpdateManagerFactory: the manager finds no update available.
package com.google.android.play.core.appupdate;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallErrorCode;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        String packageName = context.getPackageName();
        return new AppUpdateManager() {
            private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                return Tasks.forResult(new AppUpdateInfo(packageName, 0));
            }

            @Override
            public synchronized void registerListener(InstallStateUpdatedListener listener) {
                listeners.add(listener);
            }

            @Override
            public synchronized void unregisterListener(InstallStateUpdatedListener listener) {
                listeners.remove(listener);
            }

            @Override
            public Task<Void> completeUpdate() {
                return Tasks.forException(new InstallException(InstallErrorCode.ERROR_DOWNLOAD_NOT_PRESENT));
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, ActivityResultLauncher<IntentSenderRequest> launcher,
                                                    AppUpdateOptions options) {
                return false;
            }
        };
    }
}
