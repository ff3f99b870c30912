package app.support2;

import app.billing.BillingClient;
import app.billing.BillingResult;
import app.billing.ProductItem;
import app.billing.PurchaseQueryCallable;
import app.dispatch2.ProductQueryBuilder;
import app.purchase.BillingConnection;
import app.query.PurchaseQueryRequest;
import app.settings.AppSettings;
import app.startup.BaseActivity;
import app.task.ConnectionRetryTask;

import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzie;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * mode 1 chains a second purchase query. Any other mode checks the purchases and on failure falls
 * back to a product details query. onResult ignores mode.
 */
public final class PurchaseResultHandler {
    public final int mode;
    public final BillingConnection owner;

    public PurchaseResultHandler(BillingConnection connection, int mode) {
        this.mode = mode;
        this.owner = connection;
    }

    /**
     * A zero code marks the app purchased and posts the mode 0 UI update on the owner's activity.
     * Other codes change nothing.
     */
    public void onResult(BillingResult billingResult) {
        BillingConnection owner = this.owner;
        if (billingResult.responseCode == 0) {
            ((AppSettings) owner.settings).getClass();
            AppSettings.setPurchased(Boolean.TRUE);
            UiUpdateTask task = new UiUpdateTask(owner, 0);
            ((BaseActivity) owner.activity).runOnUiThread(task);
        }
    }

    public void onPurchasesResult(BillingResult billingResult, List list) {
        switch (mode) {
            // A nonzero code or a closed connection ends the chain with no settings change.
            case 1: {
                BillingConnection owner = this.owner;
                if (billingResult.responseCode == 0 && !owner.isClosed()) {
                    BillingClient billingClient = (BillingClient) owner.billingClient;
                    PurchaseResultHandler resultHandler = new PurchaseResultHandler(owner, 2);
                    billingClient.getClass();
                    // no pending result: report the failure to the handler with an empty purchase list
                    if (BillingClient.executeAsync(new PurchaseQueryCallable(billingClient, resultHandler, "inapp"), 30000L, new ConnectionRetryTask(8, billingClient, resultHandler), billingClient.getHandler(), billingClient.getExecutor()) == null) {
                        BillingResult failureResult = billingClient.getFailureResult();
                        billingClient.logFailure(9, zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC, failureResult);
                        resultHandler.onPurchasesResult(failureResult, zzbt.zzk());
                    }
                }
                return;
            }
            default: {
                BillingConnection owner = this.owner;
                // A nonzero code or purchases rejected by handlePurchases clear the purchased flag
                // and post the mode 1 UI update. The details query runs only if the connection is
                // still open.
                if (billingResult.responseCode != 0 || !owner.handlePurchases(list)) {
                    ((AppSettings) owner.settings).getClass();
                    AppSettings.setPurchased(Boolean.FALSE);
                    UiUpdateTask task = new UiUpdateTask(owner, 1);
                    ((BaseActivity) owner.activity).runOnUiThread(task);
                    if (!owner.isClosed()) {
                        ArrayList productList = new ArrayList();
                        // With exactly one item and one fixed type, the empty-list and same-type
                        // checks below cannot throw as written.
                        productList.add(new ProductItem());
                        ProductQueryBuilder builder = new ProductQueryBuilder(13);
                        if (productList.isEmpty()) {
                            throw new IllegalArgumentException("Product list cannot be empty.");
                        }
                        HashSet productTypes = new HashSet();
                        // every queried product is of type "inapp"
                        for (Object product : productList) {
                            productTypes.add("inapp");
                        }
                        if (productTypes.size() > 1) {
                            throw new IllegalArgumentException("All products should be of the same product type.");
                        }
                        // The converted list is stored in the builder before the request is built
                        // from it.
                        if ((builder.value = zzbt.zzj(productList)) == null) {
                            throw new IllegalArgumentException("Product list must be set to a non empty list.");
                        }
                        PurchaseQueryRequest request = new PurchaseQueryRequest(builder);
                        ((BillingClient) owner.billingClient).queryProductDetails(request, new PurchaseResultHandler(owner, 3));
                    }
                }
                return;
            }
        }
    }
}
