/*
 * Runs once an app-open ad wait ends: it closes the manager's loading dialog, then either shows
 * the ad or reports finish straight away.
 */
package runnables;

import android.app.Activity;

import com.fennolor.translator.chat.language.translation.notes.handle_all_admob_ads.applovin_admob_inter.AppOpenManager;

import adcallbacks.AppOpenContentCallback;
import listeners.AdCallback;

public final class AdRunnable implements Runnable {
    public final AppOpenManager manager;
    public final Activity activity;
    public final AdCallback callback;
    public final int kind;

    public AdRunnable(AppOpenManager manager, Activity activity, AdCallback callback, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Errors while dismissing are swallowed, so the show-or-finish step below always runs.
        try {
            if (manager.loadingDialog != null) {
                manager.loadingDialog.dismissDialog(activity);
            }
        } catch (Exception ignored) {
        }
        // With no loaded ad, or with a finishing activity, the caller is released at once through
        // onAdFinished.
        if (manager.appOpenAd == null || activity.isFinishing()) {
            callback.onAdFinished();
            return;
        }
        // The content callback is set before show, so close and failure events reach
        // AppOpenContentCallback together with the same callback.
        manager.appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(manager, activity, callback));
        manager.appOpenAd.show(activity);
    }
}
