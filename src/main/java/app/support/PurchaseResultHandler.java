/*
 * Consumes Play Billing callbacks for a BillingConnection and keeps the app-wide purchased flag in
 * AppSettings in step with the results. A query started by ConsentHelper arrives here with mode 1,
 * which reissues an in-app purchase query with mode 2. That result goes to owner.handlePurchases;
 * when it is rejected, the flag is cleared, a mode 1 UiUpdateTask is posted to the activity, and
 * the product details are fetched with mode 3. A successful acknowledgement sets the flag and
 * posts a mode 0 UiUpdateTask.
 */
package app.support;

import app.purchase.BillingConnection;
import app.runner.TaskDispatcher;
import app.settings.AppSettings;
import app.startup.BaseActivity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

/**
 * mode 1 chains a second purchase query. Any other mode checks the purchases and on failure falls
 * back to a product details query. onAcknowledgePurchaseResponse and onProductDetailsResponse
 * ignore mode.
 */
public final class PurchaseResultHandler implements AcknowledgePurchaseResponseListener, PurchasesResponseListener, ProductDetailsResponseListener {
    public final int mode;
    public final BillingConnection owner;

    public PurchaseResultHandler(BillingConnection connection, int mode) {
        this.mode = mode;
        this.owner = connection;
    }

    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingConnection owner = this.owner;
        // Code 0 is the billing OK code; on any other code, the flag and UI stay as they were.
        if (billingResult.getResponseCode() == 0) {
            ((AppSettings) owner.settings).getClass();
            AppSettings.setPurchased(Boolean.TRUE);
            UiUpdateTask task = new UiUpdateTask(owner, 0);
            ((BaseActivity) owner.activity).runOnUiThread(task);
        }
    }

    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (mode) {
            case 1: {
                BillingConnection owner = this.owner;
                if (billingResult.getResponseCode() == 0 && !owner.isClosed()) {
                    BillingClient billingClient = owner.billingClient;
                    PurchaseResultHandler resultHandler = new PurchaseResultHandler(owner, 2);
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), resultHandler);
                }
                return;
            }
            default: {
                BillingConnection owner = this.owner;
                // Short-circuiting means handlePurchases runs only after an OK response. An OK
                // response whose purchases it accepts changes nothing here.
                if (billingResult.getResponseCode() != 0 || !owner.handlePurchases(list)) {
                    ((AppSettings) owner.settings).getClass();
                    AppSettings.setPurchased(Boolean.FALSE);
                    UiUpdateTask task = new UiUpdateTask(owner, 1);
                    ((BaseActivity) owner.activity).runOnUiThread(task);
                    // The flag is cleared even when the connection is already closed; only the
                    // details query is skipped then.
                    if (!owner.isClosed()) {
                        ArrayList productList = new ArrayList();
                        productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(BillingConnection.PRODUCT_ID).setProductType("inapp").build());
                        QueryProductDetailsParams request = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
                        owner.billingClient.queryProductDetailsAsync(request, new PurchaseResultHandler(owner, 3));
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // The request names a single product, so only the first element is read. An empty or null
        // list does nothing.
        if (billingResult.getResponseCode() == 0 && productDetailsList != null && !productDetailsList.isEmpty()) {
            // run is called directly, so it executes on the billing callback thread rather than
            // the UI thread.
            new TaskDispatcher(23, owner, productDetailsList.get(0)).run();
        }
    }
}
