/*
 * Runs one of several small UI, ad, camera and billing steps, chosen by an integer kind, with two
 * untyped slots for the object acted on and its argument. run() casts both slots to the types its
 * branch expects, so a kind paired with objects of other types fails with a ClassCastException.
 * Kind 23 can queue a new kind-13 dispatcher on a purchase screen's UI thread, so a billing result
 * reaches the price label in two hops. The camera branch relies on the two static helpers, which
 * turn failures into null or false.
 */
package app.runner;

import ads.interstitial.InterstitialManager;

import app.purchase.BillingConnection;
import app.core.MultiTypeHolder;
import app.dispatch.ProductQueryBuilder;
import app.fragments.CameraViewTask;
import app.settings.AppSettings;
import app.versions.ObjectWrapper;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.android.billingclient.api.ProductDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.util.concurrent.ListenableFuture;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySplashWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PurchaseScreenActivity;
import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.WisdomCameraFragment;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    /**
     * Declared only as Object; the branch chosen by kind decides the real type of this and of
     * payload.
     */
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        // Kinds 3, 4, 13, 16, 17 and 23 have their own branches. Any other value does nothing.
        switch (kind) {
            case 3:
                ObjectWrapper objectWrapper = (ObjectWrapper) target;
                Activity activity = (Activity) payload;
                try {
                    // A failure to dismiss is only printed, so the ad-or-finish step below still
                    // runs.
                    objectWrapper.dismissDialog(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                InterstitialManager.showAdOrFinish(activity);
                return;
            case 4:
                MySplashWisdom mySplashWisdom = (MySplashWisdom) payload;
                InterstitialManager.showOnSplash((AppSettings) target, mySplashWisdom, true);
                return;
            case 13:
                PurchaseScreenActivity purchaseScreenActivity = (PurchaseScreenActivity) target;
                ProductDetails productDetails = (ProductDetails) payload;
                // The details are stored before the offer check, so they are kept even when there
                // is no one-time offer and the label is left unchanged.
                purchaseScreenActivity.adLoader = productDetails;
                if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                    MultiTypeHolder multiTypeHolder2 = purchaseScreenActivity.binding;
                    // binding must already be set; a null binding throws instead of skipping the
                    // label.
                    if (multiTypeHolder2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Shows the store's formatted price string for the one-time offer in the
                    // binding's tertiary view.
                    ProductDetails.OneTimePurchaseOfferDetails offer = productDetails.getOneTimePurchaseOfferDetails();
                    Intrinsics.checkNotNull(offer);
                    ((TextView) multiTypeHolder2.tertiary).setText(offer.getFormattedPrice());
                    return;
                }
                return;
            case 16:
                // A failed or interrupted future gives null here, which makes both camera checks
                // below false.
                ProcessCameraProvider cameraProvider = getProvider((ListenableFuture) payload);
                WisdomCameraFragment wisdomCameraFragment = (WisdomCameraFragment) target;
                wisdomCameraFragment.cameraProvider = cameraProvider;
                boolean hasBackCamera = cameraProvider != null ? hasCamera(cameraProvider, CameraSelector.DEFAULT_BACK_CAMERA) : false;
                // lensFacing ends as 1 when a back camera exists, 0 when only a front camera
                // exists, and -1 when neither does; a front-only device takes the else branch and
                // keeps 0.
                int facing = 0;
                if (hasBackCamera) {
                    facing = 1;
                } else {
                    ProcessCameraProvider cameraProvider2 = wisdomCameraFragment.cameraProvider;
                    if (!(cameraProvider2 != null ? hasCamera(cameraProvider2, CameraSelector.DEFAULT_FRONT_CAMERA) : false)) {
                        facing = -1;
                    }
                }
                wisdomCameraFragment.lensFacing = facing;
                ProcessCameraProvider cameraProvider3 = wisdomCameraFragment.cameraProvider;
                Boolean noCameras = null;
                if (cameraProvider3 != null) {
                    Trace.beginSection("CX:getAvailableCameraInfos");
                    List cameraInfos;
                    try {
                        cameraInfos = cameraProvider3.getAvailableCameraInfos();
                    } finally {
                        // Closing the trace section in finally keeps begin and end paired even if
                        // the query throws.
                        Trace.endSection();
                    }
                    noCameras = cameraInfos.isEmpty();
                }
                // If the provider was null, noCameras is still null and this check throws, so this
                // branch needs a provider from the future.
                Intrinsics.checkNotNull(noCameras);
                if (noCameras.booleanValue()) {
                    Log.e("CameraX", "No available cameras. Retrying...");
                    // Instead of binding with no cameras, posts a CameraViewTask of kind 2 to the
                    // main thread after 2000 ms.
                    new Handler(Looper.getMainLooper()).postDelayed(new CameraViewTask(wisdomCameraFragment, 2), 2000L);
                    return;
                } else {
                    // When cameras are listed but neither selector matched (lensFacing -1),
                    // binding is skipped while the switch state is still updated.
                    if (wisdomCameraFragment.lensFacing != -1) {
                        wisdomCameraFragment.bindCamera();
                    }
                    wisdomCameraFragment.updateCameraSwitch();
                    return;
                }
            case 17:
                ImageButton imageButton = (ImageButton) target;
                Uri uri = (Uri) payload;
                // Every button loads its image with the same shared circle-crop options.
                Glide.with(imageButton).load(uri).apply(RequestOptions.circleCropTransform()).into(imageButton);
                return;
            case 23:
                // With no active query, the product result is dropped.
                ProductQueryBuilder productQueryBuilder = ((BillingConnection) target).activeQuery;
                if (productQueryBuilder != null) {
                    ProductDetails productDetails2 = (ProductDetails) payload;
                    switch (productQueryBuilder.kind) {
                        default:
                            Intrinsics.checkNotNullParameter(productDetails2, "mainSku");
                            int mainTabMode = MainTabActivity.mode;
                            ((MainTabActivity) productQueryBuilder.owner).getClass();
                            return;
                        case 7:
                            // Kind 7 only checks that the product details are non-null.
                            Intrinsics.checkNotNullParameter(productDetails2, "mainSku");
                            return;
                        case 8:
                            Intrinsics.checkNotNullParameter(productDetails2, "mainSku");
                            try {
                                PurchaseScreenActivity purchaseScreenActivity2 = (PurchaseScreenActivity) productQueryBuilder.owner;
                                // Passes the details to a new kind-13 dispatcher on the screen's
                                // UI thread, where case 13 writes the price; any exception here,
                                // such as an owner of another type, is swallowed.
                                purchaseScreenActivity2.runOnUiThread(new TaskDispatcher(13, purchaseScreenActivity2, productDetails2));
                                return;
                            } catch (Exception unused2) {
                                return;
                            }
                    }
                }
                return;
        }
    }

    /**
     * get() blocks until the future completes; any exception, including interruption or a failed
     * future, becomes null.
     */
    private static ProcessCameraProvider getProvider(ListenableFuture future) {
        try {
            return (ProcessCameraProvider) future.get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unavailable camera info counts as no matching camera.
     */
    private static boolean hasCamera(ProcessCameraProvider cameraProvider, CameraSelector cameraSelector) {
        try {
            return cameraProvider.hasCamera(cameraSelector);
        } catch (CameraInfoUnavailableException e) {
            return false;
        }
    }

    /**
     * Generic form: kind selects the branch in run(), and target and payload must match the types that
     * branch casts to.
     */
    public TaskDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
