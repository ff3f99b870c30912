/*
 * Hosts a fragment container and an ad frame in a LinearLayout, styles the status bar white and
 * picks the ad frame's state from purchase status and network access. Volume-down presses become a
 * local broadcast instead of a volume change, and each resume posts a delayed task on the fragment
 * container.
 */
package com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom;

import app.camera.ActivityCameraTranslatorBinding;

import app.startup.BaseAdsHelper;
import app.startup.BaseActivity;

import app.support.DispatchingCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.ToastsAndEvents;

import app.dispatch.MultiTaskRunnable;

import app.support.ConsentHelper;
import app.support.TranslatorUtils;

import com.fennolor.translator.chat.language.translation.notes.R;
import views.ViewFinder;

import app.settings.AppSettings;

public final class WisdomCameraTranslator extends BaseActivity {

    /**
     * Built in onCreate from the root, the ad frame and the fragment container; onResume reads the
     * container through it.
     */
    public ActivityCameraTranslatorBinding binding;

    /**
     * Both required views are looked up with id tracking the current one, so a missing view ends
     * in the throw that names it; the ad frame is then handled in one of three branches, each of
     * which returns.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        View root;
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        root = getLayoutInflater().inflate(R.layout.activity_camera_translator, null, false);
        int id = R.id.ad_frame;
        FrameLayout adsContainer = ViewFinder.findChildViewById(R.id.ad_frame, root);
        if (adsContainer != null) {
            // The root is cast to LinearLayout, so the layout's root must be one.
            LinearLayout linearLayout = (LinearLayout)root;
            id = R.id.nav_host_fragment;
            FragmentContainerView fragmentContainerView = ViewFinder.findChildViewById(R.id.nav_host_fragment, root);
            if (fragmentContainerView != null) {
                this.binding = new ActivityCameraTranslatorBinding(linearLayout, adsContainer, fragmentContainerView);
                setContentView(linearLayout);

                // camera_root is found on the activity, so this lookup has to come after
                // setContentView; its insets go to DispatchingCallback in mode 22.
                View insetsView = findViewById(R.id.camera_root);
                DispatchingCallback insetsCallback = new DispatchingCallback(22);

                ViewCompat.setOnApplyWindowInsetsListener(insetsView, insetsCallback);
                // Same status bar styling as the purchase screen: dark icons on a white bar, with
                // any failure ignored.
                try {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                } catch (Exception unused) {
                }

                ToastsAndEvents.logEvent(this, "CameraCreate");
                AppSettings.getInstance(this).getClass();
                // Purchased apps lose the ad frame entirely; otherwise it shows and loads a native
                // ad only with a network connection and is hidden when offline.
                if (AppSettings.isAppPurchased()) {
                    ActivityCameraTranslatorBinding cameraBinding = this.binding;
                    ((FrameLayout)cameraBinding.adsContainer).removeAllViews();
                    ActivityCameraTranslatorBinding cameraBinding2 = this.binding;
                    ((FrameLayout)cameraBinding2.adsContainer).setVisibility(View.GONE);
                    return;
                } else if (ConsentHelper.getInstance(this).hasNetworkConnection()) {
                    ActivityCameraTranslatorBinding cameraBinding3 = this.binding;
                    ((FrameLayout)cameraBinding3.adsContainer).setVisibility(View.VISIBLE);
                    BaseAdsHelper adLoader = this.nativeAdLoader;
                    boolean cameraAdOption = TranslatorUtils.cameraNativeLarge;
                    ActivityCameraTranslatorBinding cameraBinding4 = this.binding;
                    // Unlike the pronounce screen, the first argument here is the constant true,
                    // not a settings flag, and the large-ad choice comes from cameraNativeLarge.
                    adLoader.loadNativeAd(true, cameraAdOption, false, (FrameLayout)cameraBinding4.adsContainer, false);
                    return;
                } else {
                    ActivityCameraTranslatorBinding cameraBinding5 = this.binding;
                    ((FrameLayout)cameraBinding5.adsContainer).setVisibility(View.GONE);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Volume down is consumed: returning true keeps the system from changing the volume, and
        // receivers registered for key_event_action get the key code under key_event_extra.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            Intent intent = new Intent("key_event_action");
            intent.putExtra("key_event_extra", keyCode);
            // Local broadcast: queue the intent for every receiver whose filter matches
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            return true;
        }
        // Every other key gets the default handling, volume up included.
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityCameraTranslatorBinding cameraBinding = this.binding;
        // Posted on the fragment container, so MultiTaskRunnable in mode 27 runs on the main
        // thread about 500 ms after each resume.
        MultiTaskRunnable multiTaskRunnable = new MultiTaskRunnable(this, 27);
        ((FragmentContainerView)cameraBinding.fragmentContainer).postDelayed(multiTaskRunnable, 500L);

    }

    /**
     * Back simply closes this screen with no extra navigation.
     */
    @Override
    public final void handleBack() {
        finish();
    }
}
