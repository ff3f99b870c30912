package app.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams;
import com.android.billingclient.api.ProductDetails;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PrivacyPolicyWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PurchaseScreenActivity;
import com.google.android.gms.internal.play_billing.zzbg;
import com.google.android.gms.internal.play_billing.zzbt;

import app.startup.BaseActivity;
import billing.BillingConnection;
import holder.CardHolder;
import purchase.PurchaseUpdateParams;

import java.util.ArrayList;

/**
 * Click handler for the purchase screen. Kind 0 opens the privacy policy, kind 1 calls
 * setUpLayout, and any other kind starts the purchase flow.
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
                int i = PurchaseScreenActivity.defaultResult;
                activity.startActivity(new Intent(activity, PrivacyPolicyWisdom.class));
                break;
            case 1:
                int i2 = PurchaseScreenActivity.defaultResult;
                activity.setUpLayout();
                break;
            default:
                // The flow starts only when a connection exists, is not disconnected, q() returns
                // true and product details are loaded. If any check fails, the click does nothing.
                BillingConnection billingConnection = activity.purchaseHelper2;
                if (billingConnection != null) {
                    boolean isPurchased = billingConnection.isDisconnected() ? false : ((BillingClient) billingConnection.billingClient).q();
                    if (isPurchased) {
                        ProductDetails productDetails = activity.adLoader;
                        if (productDetails != null) {
                            BillingConnection billingConnection2 = activity.purchaseHelper2;
                            // The field is read again and rechecked right before use.
                            if (billingConnection2 != null && !billingConnection2.isDisconnected()) {
                                // Builds the billing flow for the selected product and launches it.
                                ArrayList arrayList = new ArrayList();
                                // The holder carries the product details. When a() is non-null and
                                // its b is non-null, the holder also carries b as text.
                                CardHolder cardHolder = new CardHolder(23, false);
                                cardHolder.item = productDetails;
                                if (productDetails.a() != null) {
                                    productDetails.a().getClass();
                                    String str = productDetails.a().b;
                                    if (str != null) {
                                        cardHolder.text = str;
                                    }
                                }
                                zzbg.zzc((ProductDetails) cardHolder.item, "ProductDetails is required for constructing ProductDetailsParams.");
                                arrayList.add(new ProductDetailsParams(cardHolder));
                                ArrayList arrayList2 = new ArrayList(arrayList);
                                // The list always holds exactly one non-null entry at this point,
                                // so neither check below can throw.
                                boolean isEmpty = arrayList2.isEmpty();
                                if (isEmpty) {
                                    throw new IllegalArgumentException("Details of the products must be provided.");
                                }
                                for (ProductDetailsParams productDetailsParams : (ArrayList<ProductDetailsParams>) arrayList2) {
                                    if (productDetailsParams == null) {
                                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                    }
                                }
                                BillingFlowParams billingFlowParams = new BillingFlowParams();
                                // Set true only when the first product's JSON has a non-empty
                                // "packageName".
                                billingFlowParams.a = !isEmpty && !((ProductDetailsParams) arrayList2.get(0)).a.b.optString("packageName").isEmpty();
                                // Every value tested here is null, so hasOldPurchaseInfo is false
                                // and the exception below is never thrown.
                                boolean hasOldPurchaseInfo = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                                boolean externalIdEmpty = TextUtils.isEmpty(null);
                                if (hasOldPurchaseInfo && !externalIdEmpty) {
                                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                                }
                                billingFlowParams.b = new PurchaseUpdateParams(22);
                                // d is left empty; c gets an immutable copy of the single product
                                // entry.
                                billingFlowParams.d = new ArrayList();
                                billingFlowParams.c = zzbt.zzj(arrayList2);
                                ((BillingClient) billingConnection2.billingClient).c((BaseActivity) billingConnection2.activity, billingFlowParams);
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }
}
