// Stands in for Play Billing's BillingClient: connects, finds each product asked for (at a placeholder price) and no
// purchase, and a purchase flow ends unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static boolean testPurchase;
    private static final List<Purchase> owned = new ArrayList<>();
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * For tests only: true lets a purchase flow end paid (the purchase is then owned); false, the
     * default, ends every flow unpaid and owns nothing.
     */
    public static void setTestPurchase(boolean paid) {
        synchronized (owned) {
            testPurchase = paid;
            if (!paid) {
                owned.clear();
            }
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public void startConnection(BillingClientStateListener listener) {
        connectionState = ConnectionState.CONNECTING;
        // Setup here always succeeds with OK on the main looper; Play Billing can report failures
        // such as an unavailable billing service.
        post(() -> {
            if (connectionState == ConnectionState.CONNECTING) {
                connectionState = ConnectionState.CONNECTED;
                listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            }
        });
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), new ArrayList<>()));
            return;
        }
        ArrayList<Purchase> found = new ArrayList<>();
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (params.getProductType().equals(purchase.getProductType())) {
                    found.add(purchase);
                }
            }
        }
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), new ArrayList<>()));
            return;
        }
        ArrayList<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            found.add(new ProductDetails(product.getProductId(), product.getProductType()));
        }
        post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        }
        Purchase purchase = null;
        synchronized (owned) {
            // With testPurchase on, the first product in the params is bought at once, with no
            // screen shown and an empty signature; Play Billing shows its purchase screen and
            // signs each purchase.
            if (testPurchase) {
                ProductDetails details = params.getProductDetailsParamsList().get(0).getProductDetails();
                try {
                    JSONObject json = new JSONObject()
                            .put("orderId", "GPA.TEST-" + (owned.size() + 1))
                            .put("packageName", activity.getPackageName())
                            .put("productId", details.getProductId())
                            .put("productType", details.getProductType())
                            .put("purchaseTime", System.currentTimeMillis())
                            .put("purchaseState", 0)
                            .put("purchaseToken", "test-token-" + details.getProductId() + "-" + (owned.size() + 1))
                            .put("quantity", 1)
                            .put("acknowledged", false);
                    purchase = new Purchase(json.toString(), "");
                    owned.add(purchase);
                } catch (JSONException e) {
                    return result(BillingResponseCode.ERROR, e.getMessage());
                }
            }
        }
        Purchase paid = purchase;
        if (purchasesUpdatedListener != null) {
            post(() -> {
                if (paid == null) {
                    purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled."), null);
                } else {
                    ArrayList<Purchase> purchases = new ArrayList<>();
                    purchases.add(paid);
                    purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases);
                }
            });
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.")));
            return;
        }
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (owned) {
            for (int i = 0; i < owned.size(); i++) {
                Purchase purchase = owned.get(i);
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    try {
                        owned.set(i, new Purchase(new JSONObject(purchase.getOriginalJson()).put("acknowledged", true).toString(), purchase.getSignature()));
                        code = BillingResponseCode.OK;
                    } catch (JSONException e) {
                        code = BillingResponseCode.ERROR;
                    }
                }
            }
        }
        int responseCode = code;
        post(() -> listener.onAcknowledgePurchaseResponse(result(responseCode, "")));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A no-op, and build checks neither this call nor a null listener; Play Billing's build
         * throws when pending purchases are not enabled or no listener is set.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }
}
