/*
 * Applies the outcome of a purchase check, on the UI thread, to whichever screen started it.
 * PurchaseResultHandler posts it through runOnUiThread. owner.activeQuery is read when run
 * executes, not when the task is built, so whatever builder is current at that moment decides the
 * branch. Most branches set the static purchased flag in AppSettings after a null check on that
 * screen's helper.
 */
package app.support;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.dispatch.MultiTaskRunnable;
import app.dispatch.ProductQueryBuilder;
import app.purchase.BillingConnection;
import app.settings.AppSettings;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySplashWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PurchaseScreenActivity;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

/**
 * Runs on the UI thread. Mode 0 follows a confirmed purchase and any other mode follows its
 * absence. builder.kind picks the screen: 7 splash, 8 purchase screen, anything else main tab.
 * builder.owner must be that activity or the cast throws. A null callback does nothing.
 */
public final class UiUpdateTask implements Runnable {
    public final int mode;
    public final BillingConnection owner;

    public UiUpdateTask(BillingConnection owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Example: a confirmed purchase while the purchase screen is active arrives as mode 0 with
        // kind 8, and it posts MultiTaskRunnable code 26 instead of setting the flag here.
        switch (mode) {
            case 0: {
                ProductQueryBuilder builder = owner.activeQuery;
                if (builder != null) {
                    switch (builder.kind) {
                        case 7: {
                            // getClass throws if purchaseHelper is null, before the static setter
                            // runs.
                            AppSettings appSettings = ((MySplashWisdom) builder.owner).purchaseHelper;
                            appSettings.getClass();
                            AppSettings.setPurchased(Boolean.TRUE);
                            break;
                        }
                        case 8: {
                            Activity activity = (PurchaseScreenActivity) builder.owner;
                            // Since run already executes on the UI thread, runOnUiThread runs the
                            // task at once instead of queueing it.
                            activity.runOnUiThread(new MultiTaskRunnable(activity, 26));
                            break;
                        }
                        default: {
                            MutableLiveData<Boolean> loadingState = NativeAdBinder.loadingState;
                            // setValue is allowed only on the main thread, which holds because
                            // this task is posted with runOnUiThread. Observers see TRUE before
                            // the flag is set.
                            loadingState.setValue(Boolean.TRUE);
                            ((MainTabActivity) builder.owner).purchaseHelper.getClass();
                            AppSettings.setPurchased(Boolean.TRUE);
                            break;
                        }
                    }
                }
                return;
            }
            default: {
                // Unlike mode 0, every kind here clears the flag, including the purchase screen.
                ProductQueryBuilder builder = owner.activeQuery;
                if (builder != null) {
                    switch (builder.kind) {
                        case 7: {
                            AppSettings appSettings = ((MySplashWisdom) builder.owner).purchaseHelper;
                            appSettings.getClass();
                            AppSettings.setPurchased(Boolean.FALSE);
                            break;
                        }
                        case 8: {
                            // The purchase screen's helper gets the same null check before the
                            // flag is cleared.
                            AppSettings appSettings = ((PurchaseScreenActivity) builder.owner).purchaseHelper;
                            appSettings.getClass();
                            AppSettings.setPurchased(Boolean.FALSE);
                            break;
                        }
                        default: {
                            AppSettings appSettings = ((MainTabActivity) builder.owner).purchaseHelper;
                            appSettings.getClass();
                            AppSettings.setPurchased(Boolean.FALSE);
                            break;
                        }
                    }
                }
                return;
            }
        }
    }
}
