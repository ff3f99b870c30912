/*
 * Drives the consent step that comes before ads start. When consent information updates, it asks
 * the platform to show the form if one is required, passing a new instance (kind 2) as the
 * dismissal callback. That callback then calls the listener's initializeAds. kind is stored but
 * not read.
 */
package app.purchase;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.startup.BaseActivity;
import app.support.AdEventListener;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentForm.OnConsentFormDismissedListener {
    public final int kind;
    public final BaseActivity activity;
    public final AdEventListener listener;

    public ConsentUpdateListener(int kind, BaseActivity activity, AdEventListener listener) {
        this.kind = kind;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentUpdateListener(2, activity, listener));
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        // formError is not checked, so initializeAds runs whether the form closed normally,
        // failed, or was not needed.
        listener.initializeAds();
    }
}
