/*
 * Wraps one of three services behind a single untyped field, chosen by the constructor: a
 * ConnectivityManager for network checks, a UMP ConsentInformation for consent refreshes, or a
 * BillingConnection for purchase queries. Each method casts that field to the type it needs, so an
 * instance only serves the methods that match how it was built. getInstance lazily caches one
 * connectivity-backed instance for reuse. As a billing setup listener, a successful connection
 * start leads straight into an in-app purchase query whose results PurchaseResultHandler
 * processes.
 */
package app.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.db.ChatDatabase;
import app.listener.GenericDispatcher;
import app.purchase.BillingConnection;
import app.purchase.ConsentUpdateListener;
import app.startup.BaseActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.fennolor.translator.chat.language.translation.notes.myclasses_wisdom.ApplicationClass;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentHelper implements BillingClientStateListener {
    public static final ChatDatabase lock = new ChatDatabase();
    public static volatile ConsentHelper sharedInstance;
    public static ConsentHelper fallbackInstance;
    public Object service;

    /**
     * Builds the connectivity variant. A null context falls back to the application object, and
     * any failure leaves service null, which hasNetworkConnection later reads as no network.
     */
    public ConsentHelper(Context context) {
        try {
            if (context == null) {
                this.service = (ConnectivityManager) ApplicationClass.getInstance().getSystemService("connectivity");
            } else {
                this.service = (ConnectivityManager) context.getSystemService("connectivity");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A caller whose static type is BaseActivity picks this overload over the Context one, so it
     * gets the consent variant rather than the connectivity one.
     */
    public ConsentHelper(BaseActivity activity) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");
        this.service = consentInformation;
    }

    /**
     * Not synchronized. The first call fixes the instance, so a later call with a different
     * context still gets the one built from the earlier context.
     */
    public static ConsentHelper getInstance(Context context) {
        if (fallbackInstance == null) {
            if (context == null) {
                fallbackInstance = new ConsentHelper(ApplicationClass.getInstance());
            } else {
                fallbackInstance = new ConsentHelper(context);
            }
        }
        return fallbackInstance;
    }

    public ConsentHelper(BillingConnection billingServiceConnection) {
        this.service = billingServiceConnection;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        queryPurchases(billingResult);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * Response code 0 is the billing OK code; any other code, or a closed connection, ends without
     * querying. Mode 1 makes the handler issue a second in-app query once this one returns.
     */
    public void queryPurchases(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            BillingConnection billingServiceConnection = (BillingConnection) this.service;
            if (!billingServiceConnection.isClosed()) {
                BillingClient billingClient = billingServiceConnection.billingClient;
                PurchaseResultHandler resultHandler = new PurchaseResultHandler(billingServiceConnection, 1);
                String productType = "inapp";
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), resultHandler);
            }
        }
    }

    public void release() {
    }

    /**
     * Requires the consent variant. The listener handles a successful update and the dispatcher
     * handles failure, and both are built with readActivity.
     */
    public void requestConsentUpdate(BaseActivity activity, AdEventListener readActivity) {
        ConsentInformation consentInformation = (ConsentInformation) this.service;
        ConsentRequestParameters requestParams = new ConsentRequestParameters.Builder().build();
        ConsentUpdateListener listener = new ConsentUpdateListener(1, activity, readActivity);
        GenericDispatcher genericDispatcher = new GenericDispatcher(readActivity, 12);
        consentInformation.requestConsentInfoUpdate(activity, requestParams, listener, genericDispatcher);
    }

    /**
     * True as soon as any network reports the internet capability. A null service, an empty network list or
     * any exception gives false.
     */
    public boolean hasNetworkConnection() {
        // This cast sits outside the try, so it throws ClassCastException unless this instance was
        // built from a Context.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.service;
        if (connectivityManager != null) {
            try {
                Network[] allNetworks = connectivityManager.getAllNetworks();
                if (allNetworks.length > 0) {
                    for (Network network : allNetworks) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                        // A network can report null capabilities, so it is skipped rather than
                        // dereferenced.
                        if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                            return true;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }
}
