/*
 * Runs one of two UI actions, chosen by the type code given at construction, on an activity passed
 * as the untyped payload. Type 26 records a purchase and closes the purchase screen, and type 27
 * makes the camera-translator screen full-screen with the system bars hidden. The payload must be
 * the activity class that matches the type, or the cast throws ClassCastException.
 */
package app.dispatch;

import app.settings.AppSettings;

import app.support.NativeAdBinder;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentContainerView;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PurchaseScreenActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.WisdomCameraTranslator;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

public final class MultiTaskRunnable implements Runnable {
    public final int type;
    public final Object payload;

    public MultiTaskRunnable(Object payloadObject, int taskType) {
        this.type = taskType;
        this.payload = payloadObject;
    }

    @Override
    public final void run() {
        // Only types 26 and 27 have actions, and any other type makes run return without doing
        // anything.
        switch (type) {
            case 26:
                NativeAdBinder.loadingState.setValue(Boolean.TRUE);

                PurchaseScreenActivity purchaseScreenActivity = (PurchaseScreenActivity) payload;

                // getClass() throws NullPointerException when purchaseHelper is null, so the
                // purchase flag below is set only when the helper exists.
                purchaseScreenActivity.purchaseHelper.getClass();

                AppSettings.setPurchased(Boolean.TRUE);

                // A screen opened from the splash goes on to the main tab screen. Otherwise it
                // returns RESULT_OK to whoever started it, with a boolean purchase extra set to
                // true. In both cases the screen then finishes.
                if (purchaseScreenActivity.fromSplash) {
                    purchaseScreenActivity.startActivity(new Intent(purchaseScreenActivity, MainTabActivity.class));
                }
                else {
                    Intent intent = new Intent();
                    intent.putExtra("purchase", true);
                    purchaseScreenActivity.setResult(Activity.RESULT_OK, intent);
                }

                purchaseScreenActivity.finish();
                return;
            case 27:
                WisdomCameraTranslator wisdomCameraTranslator = (WisdomCameraTranslator) payload;
                // Content is laid out behind the system bars before the bars are hidden. With the
                // transient behaviour, a swipe from the edge shows the bars briefly over the
                // content.
                WindowCompat.setDecorFitsSystemWindows(wisdomCameraTranslator.getWindow(), false);
                WindowInsetsControllerCompat insetsControllerModel;
                Window window = wisdomCameraTranslator.getWindow();
                FragmentContainerView fragmentContainerView = wisdomCameraTranslator.binding.fragmentContainer;
                insetsControllerModel = new WindowInsetsControllerCompat(window, fragmentContainerView);
                insetsControllerModel.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                insetsControllerModel.hide(WindowInsetsCompat.Type.systemBars());
                return;
        }
    }
}
