package app.listener;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams;
import com.android.billingclient.api.ProductDetails;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PrivacyPolicyWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PurchaseScreenActivity;

import app.purchase.BillingConnection;

import java.util.ArrayList;

/**
 * Click handler for the purchase screen. Kind 0 opens the privacy policy, kind 1 calls
 * handleBack, and any other kind starts the purchase flow.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final int kind;
    public final PurchaseScreenActivity activity;

    public PurchaseClickListener(PurchaseScreenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PurchaseScreenActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, PrivacyPolicyWisdom.class));
                break;
            case 1:
                activity.handleBack();
                break;
            default:
                // The flow starts only when a connection exists, is not disconnected, the client is
                // ready and product details are loaded. If any check fails, the click does nothing.
                BillingConnection billingConnection = activity.purchaseHelper2;
                if (billingConnection != null) {
                    boolean isPurchased = billingConnection.isClosed() ? false : ((BillingClient) billingConnection.billingClient).isReady();
                    if (isPurchased) {
                        ProductDetails productDetails = activity.adLoader;
                        if (productDetails != null) {
                            BillingConnection billingConnection2 = activity.purchaseHelper2;
                            // The field is read again and rechecked right before use.
                            if (billingConnection2 != null && !billingConnection2.isClosed()) {
                                // Builds the billing flow for the selected product and launches it.
                                ArrayList arrayList = new ArrayList();
                                ProductDetailsParams.Builder paramsBuilder = ProductDetailsParams.newBuilder().setProductDetails(productDetails);
                                if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                                    paramsBuilder.setOfferToken(productDetails.getOneTimePurchaseOfferDetails().getOfferToken());
                                }
                                arrayList.add(paramsBuilder.build());
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(arrayList).build();
                                ((BillingClient) billingConnection2.billingClient).launchBillingFlow(billingConnection2.activity, billingFlowParams);
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }
}
