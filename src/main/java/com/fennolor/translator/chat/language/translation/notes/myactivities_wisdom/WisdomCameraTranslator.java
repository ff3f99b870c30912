package com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom;

import app.camera.CameraBinding;

import C0.Q_2;

import app.startup.BaseAdsHelper;
import app.startup.BaseActivity;

import app.support.DispatchingCallback;

import R0.o_2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.bumptech.glide.c_2;

import app.dispatch3.p_2;

import app.dispatch.MultiTaskRunnable;

import java.util.ArrayList;
import java.util.Set;

import q0.h_2;

import app.support2.ConsentHelper;
import app.support2.TranslatorUtils;

import r4.b_2;

import app.settings.AppSettings;

/**
 * Camera screen. It hosts a fragment container and an ad container, forwards volume-down presses
 * as a local broadcast, and runs a delayed task on every resume.
 */
public final class WisdomCameraTranslator extends BaseActivity {
    public static final int defaultCode = 0;

    public CameraBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        View inflate;
        super.onCreate(bundle);
        p_2.a(this);
        inflate = getLayoutInflater().inflate(2131492904, null, false);
        int id = 2131296418;
        // id tracks the view being looked up, so the exception at the end names the view that was
        // missing.
        FrameLayout frameLayout = (FrameLayout) b_2.f(2131296418, inflate);
        if (frameLayout != null) {
            LinearLayout linearLayout = (LinearLayout)inflate;
            id = 2131296645;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) b_2.f(2131296645, inflate);
            if (fragmentContainerView != null) {
                this.binding = new CameraBinding(linearLayout, frameLayout, fragmentContainerView);
                setContentView(linearLayout);

                // This view is looked up directly and is not part of the required-view checks
                // above.
                View findViewById = findViewById(2131296454);
                DispatchingCallback dispatchingCallback = new DispatchingCallback(22);

                Q_2.u(findViewById, dispatchingCallback);
                // Styling failures are ignored, so the ad setup below still runs.
                try {
                    Window window = getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    window.clearFlags(67108864);
                    window.getDecorView().setSystemUiVisibility(8192);
                    window.setStatusBarColor(h_2.getColor(this, 2131035103));
                } catch (Exception unused) {
                }

                c_2.p(this, "CameraCreate");
                AppSettings.getInstance(this).getClass();
                // There are three outcomes. Purchased: the container is emptied and hidden.
                // Online: the container is shown and filled. Offline: the container is only
                // hidden.
                if (AppSettings.isAppPurchased()) {
                    CameraBinding cameraBinding = this.binding;
                    ((FrameLayout)cameraBinding.adsContainer).removeAllViews();
                    CameraBinding cameraBinding2 = this.binding;
                    ((FrameLayout)cameraBinding2.adsContainer).setVisibility(View.GONE);
                    return;
                } else if (ConsentHelper.getInstance(this).hasNetworkConnection()) {
                    CameraBinding cameraBinding3 = this.binding;
                    ((FrameLayout)cameraBinding3.adsContainer).setVisibility(View.VISIBLE);
                    BaseAdsHelper adLoadManagerSingleton = this.nativeAdLoader;
                    boolean cameraAdOption = TranslatorUtils.cameraAdOption;
                    CameraBinding cameraBinding4 = this.binding;
                    adLoadManagerSingleton.loadNativeAd(true, cameraAdOption, false, (FrameLayout)cameraBinding4.adsContainer, false);
                    return;
                } else {
                    CameraBinding cameraBinding5 = this.binding;
                    ((FrameLayout)cameraBinding5.adsContainer).setVisibility(View.GONE);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));

    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Volume-down is consumed by returning true and sent out as action "key_event_action",
        // with the key code in "key_event_extra". Every other key falls through to super.
        if (i == KeyEvent.KEYCODE_VOLUME_DOWN) {
            Intent intent = new Intent("key_event_action");
            intent.putExtra("key_event_extra", i);
            // Local broadcast: queue the intent for every receiver whose filter matches
            d1.b_2 broadcastManager = d1.b_2.a(this);
            // The action map, the per-entry flags and the pending queue are all read and changed
            // under this one lock.
            synchronized (broadcastManager.b) {
                String action = intent.getAction();
                String type = intent.resolveTypeIfNeeded(broadcastManager.a.getContentResolver());
                Uri data = intent.getData();
                String scheme = intent.getScheme();
                Set<String> categories = intent.getCategories();
                boolean debug = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
                if (debug) {
                    Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + intent);
                }
                // Entries are looked up by action only. Each entry's filter then checks type,
                // scheme, data and categories.
                ArrayList entries = (ArrayList) broadcastManager.c.get(intent.getAction());
                if (entries != null) {
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Action list: " + entries);
                    }
                    ArrayList matched = null;
                    for (int index = 0; index < entries.size(); index++) {
                        d1.a_2 receiver = (d1.a_2) entries.get(index);
                        if (debug) {
                            Log.v("LocalBroadcastManager", "Matching against filter " + receiver.a);
                        }
                        // An entry flagged during this pass is skipped, so each entry is queued at
                        // most once per broadcast.
                        if (receiver.c) {
                            if (debug) {
                                Log.v("LocalBroadcastManager", "  Filter's target already added");
                            }
                        } else {
                            int match = receiver.a.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                            // A non-negative result means a match. The negative codes only select
                            // the debug message below.
                            if (match >= 0) {
                                if (debug) {
                                    Log.v("LocalBroadcastManager",
                                            "  Filter matched!  match=0x" + Integer.toHexString(match));
                                }
                                if (matched == null) {
                                    matched = new ArrayList<>();
                                }
                                matched.add(receiver);
                                receiver.c = true;
                            } else if (debug) {
                                Log.v("LocalBroadcastManager",
                                        "  Filter did not match: " + (match != -4
                                        ? match != -3 ? match != -2 ? match != -1 ? "unknown reason" : "type" : "data"
                                        : "action" : "category"));
                            }
                        }
                    }
                    if (matched != null) {
                        // Flags are reset after matching, so the next broadcast starts with every
                        // entry unflagged.
                        for (int index = 0; index < matched.size(); index++) {
                            ((d1.a_2) matched.get(index)).c = false;
                        }
                        broadcastManager.d.add(new o_2(14, intent, matched));
                        // Message 1 is sent only when none is pending, so broadcasts queued close
                        // together share one delivery pass.
                        if (!broadcastManager.e.hasMessages(1)) {
                            broadcastManager.e.sendEmptyMessage(1);
                        }
                    }
                }
            }
            // The key counts as handled even when no entry matched.
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        CameraBinding cameraBinding = this.binding;
        // A new task is posted on every resume. It runs on the main thread no sooner than 500 ms
        // later.
        MultiTaskRunnable multiTaskRunnable = new MultiTaskRunnable(this, 27);
        ((FragmentContainerView)cameraBinding.fragmentContainer).postDelayed(multiTaskRunnable, 500L);

    }

    @Override
    public final void setUpLayout() {
        finish();
    }
}
