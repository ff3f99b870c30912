/*
 * Owns one billing client for the activity. The constructor builds it with this object as the
 * purchase listener and starts connecting, passing connection events to ConsentHelper. Purchase
 * updates go through handlePurchases, which either marks an owned purchase in AppSettings or
 * acknowledges it first. release sets closed and ends the connection, after which update callbacks
 * are ignored.
 */
package app.purchase;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import app.dispatch.ProductQueryBuilder;
import app.settings.AppSettings;
import app.startup.BaseActivity;
import app.support.ConsentHelper;
import app.support.PurchaseResultHandler;
import app.support.UiUpdateTask;

import java.util.List;

public final class BillingConnection implements PurchasesUpdatedListener {
    public static final String PRODUCT_ID = "remove_ads";
    public final BaseActivity activity;
    public final AppSettings settings;
    public final BillingClient billingClient;
    public ProductQueryBuilder activeQuery;
    public boolean closed;

    public BillingConnection(BaseActivity activity, ProductQueryBuilder query) {
        this.activity = activity;
        // Comes from the activity's purchaseHelper field, which must be set before this
        // constructor runs.
        this.settings = activity.purchaseHelper;
        this.activeQuery = query;
        this.billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        this.billingClient.startConnection(new ConsentHelper(this));
    }

    public void release() {
        // closed is set before the connection ends, so onPurchasesUpdated drops anything that
        // arrives from here on.
        closed = true;
        activeQuery = null;
        billingClient.endConnection();
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Returns true when any purchase is in the PURCHASED state, acknowledged or not; pending and
     * other states are skipped. An acknowledged purchase saves isPurchased as true and posts
     * UiUpdateTask kind 0 to the UI thread. An unacknowledged one is acknowledged by its token,
     * and PurchaseResultHandler kind 0 receives the outcome. A null or empty list returns false.
     */
    public boolean handlePurchases(List purchases) {
        boolean owned = false;
        if (purchases != null) {
            for (Object obj : purchases) {
                Purchase purchase = (Purchase) obj;
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    owned = true;
                    if (purchase.isAcknowledged()) {
                        AppSettings.setPurchased(Boolean.TRUE);
                        activity.runOnUiThread(new UiUpdateTask(this, 0));
                    } else {
                        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), new PurchaseResultHandler(this, 0));
                    }
                }
            }
        }
        return owned;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only an OK response on an open connection is processed; cancellations, errors and
        // callbacks after release are dropped.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !closed) {
            handlePurchases(purchases);
        }
    }
}
