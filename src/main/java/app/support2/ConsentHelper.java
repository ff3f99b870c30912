package app.support2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.billing.BillingClient;
import app.billing.BillingResult;
import app.billing.PurchaseQueryCallable;
import app.consent.ConsentRequestParams;
import app.db.ChatDatabase;
import app.listener.GenericDispatcher;
import app.purchase.BillingConnection;
import app.purchase.ConsentUpdateListener;
import app.startup.BaseActivity;
import app.task.ConnectionRetryTask;
import app.util.KotlinUtils;

import com.fennolor.translator.chat.language.translation.notes.myclasses_wisdom.ApplicationClass;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzie;

/**
 * The untyped service field holds a ConnectivityManager, a consent-information object or a
 * BillingConnection, depending on which constructor ran. Each method casts it to its own type, so
 * calling a method on an instance built by a different constructor throws ClassCastException.
 */
public final class ConsentHelper {
    public static final ChatDatabase lock = new ChatDatabase();
    public static volatile ConsentHelper sharedInstance;
    public static ConsentHelper fallbackInstance;
    public Object service;

    public ConsentHelper(Context context) {
        // Any failure here is swallowed and service stays null, so hasNetworkConnection then
        // reports no connection instead of throwing.
        try {
            if (context == null) {
                // A null context falls back to the application instance.
                this.service = (ConnectivityManager) ApplicationClass.getInstance().getSystemService("connectivity");
            } else {
                this.service = (ConnectivityManager) context.getSystemService("connectivity");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only instances built here can serve requestConsentUpdate.
     */
    public ConsentHelper(BaseActivity activity) {
        zzj consentInformation = zza.zza(activity).zzb();
        KotlinUtils.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");
        this.service = consentInformation;
    }

    /**
     * The first call fixes the service, and the context passed on later calls is ignored. A null
     * context uses the application instance.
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

    public void queryPurchases(BillingResult billingResult) {
        // Only a zero response code goes on; any other code returns without querying.
        if (billingResult.responseCode == 0) {
            BillingConnection billingServiceConnection = (BillingConnection) this.service;
            if (!billingServiceConnection.isClosed()) {
                BillingClient billingClient = (BillingClient) billingServiceConnection.billingClient;
                // A mode 1 handler, on a zero result, chains a second "inapp" query with a mode 2
                // handler.
                PurchaseResultHandler resultHandler = new PurchaseResultHandler(billingServiceConnection, 1);
                billingClient.getClass();
                String productType = "inapp";
                // no pending result: report the failure to the handler with an empty purchase list
                if (BillingClient.executeAsync(new PurchaseQueryCallable(billingClient, resultHandler, productType), 30000L, new ConnectionRetryTask(8, billingClient, resultHandler), billingClient.getHandler(), billingClient.getExecutor()) == null) {
                    BillingResult failureResult = billingClient.getFailureResult();
                    billingClient.logFailure(9, zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC, failureResult);
                    resultHandler.onPurchasesResult(failureResult, zzbt.zzk());
                }
            }
        }
    }

    /**
     * Does nothing; the held service is never released here.
     */
    public void release() {
    }

    public void requestConsentUpdate(BaseActivity activity, NoteDialogListener readActivity) {
        zzj consentInformation = (zzj) this.service;
        ConsentRequestParams requestParams = new ConsentRequestParams();
        ConsentUpdateListener listener = new ConsentUpdateListener(1, activity, readActivity);
        GenericDispatcher genericDispatcher = new GenericDispatcher(readActivity, 12);
        consentInformation.requestConsentInfoUpdate(activity, requestParams, listener, genericDispatcher);
    }

    /**
     * True as soon as any network reports capability 12. A null service, an empty network list or
     * any exception gives false.
     */
    public boolean hasNetworkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.service;
        if (connectivityManager != null) {
            try {
                Network[] allNetworks = connectivityManager.getAllNetworks();
                if (allNetworks.length > 0) {
                    for (Network network : allNetworks) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                        if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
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
