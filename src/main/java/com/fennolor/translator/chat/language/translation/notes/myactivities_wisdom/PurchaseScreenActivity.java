/*
 * Purchase screen that checks the layout for every required view, shows it under a white status
 * bar and opens a BillingConnection built with a ProductQueryBuilder in mode 8. Three controls get
 * PurchaseClickListener handlers, told apart by modes 0, 1 and 2. The billing connection is
 * created in onCreate, and onDestroy releases it and clears the field. The isFromSplash extra,
 * read once in onCreate, decides whether back opens MainTabActivity before the screen finishes.
 */
package com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom;

import app.core.MultiTypeHolder;

import app.startup.BaseActivity;

import app.support.DispatchingCallback;

import app.dispatch.ProductQueryBuilder;

import app.listener.PurchaseClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.android.billingclient.api.ProductDetails;
import com.bumptech.glide.ToastsAndEvents;
import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;
import com.google.android.material.imageview.ShapeableImageView;

import app.purchase.BillingConnection;

import views.ViewFinder;

public final class PurchaseScreenActivity extends BaseActivity {
    public static final int defaultResult = 0;
    /**
     * Stays false unless the launching intent carries isFromSplash set to true; getBoolean returns
     * false for a missing key.
     */
    public boolean fromSplash;

    /**
     * Created in onCreate and released and nulled in onDestroy, so it is null before creation and
     * after destruction.
     */
    public BillingConnection purchaseHelper2;
    public ProductDetails adLoader;
    /**
     * Holds the root, the close button, the price text, the privacy link and the purchase button
     * found in onCreate.
     */
    public MultiTypeHolder binding;


    /**
     * Follows the same lookup pattern as other screens: id is updated before each lookup, so if
     * any required view is missing, the throw at the end names it. Only the five views passed to
     * MultiTypeHolder are kept; the feature icons, texts and titles just have to exist.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        View inflate;
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        inflate = getLayoutInflater().inflate(R.layout.activity_purchase, null, false);
        int id = R.id.close_button;

        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(R.id.close_button, inflate);
        if (shapeableImageView != null) {
            id = R.id.feature_icon_1;
            if ((ShapeableImageView) ViewFinder.findChildViewById(R.id.feature_icon_1, inflate) != null) {
                id = R.id.feature_icon_2;
                if ((ShapeableImageView) ViewFinder.findChildViewById(R.id.feature_icon_2, inflate) != null) {
                    id = R.id.feature_icon_3;
                    if ((ShapeableImageView) ViewFinder.findChildViewById(R.id.feature_icon_3, inflate) != null) {
                        id = R.id.feature_icon_4;
                        if ((ShapeableImageView) ViewFinder.findChildViewById(R.id.feature_icon_4, inflate) != null) {
                            // The root must be a RelativeLayout; any other root type fails this
                            // cast before the remaining checks run.
                            RelativeLayout relativeLayout = (RelativeLayout) inflate;
                            id = R.id.features_layout;
                            if ((LinearLayout) ViewFinder.findChildViewById(R.id.features_layout, inflate) != null) {
                                id = R.id.price_text;
                                TextView textView = (TextView) ViewFinder.findChildViewById(R.id.price_text, inflate);
                                if (textView != null) {
                                    id = R.id.privacy_link;
                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.privacy_link, inflate);
                                    if (textView2 != null) {
                                        id = R.id.price_title;
                                        if ((TextView) ViewFinder.findChildViewById(R.id.price_title, inflate) != null) {
                                            id = R.id.purchase_button;
                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.purchase_button, inflate);
                                            if (textView3 != null) {
                                                id = R.id.feature_text_1;
                                                if ((TextView) ViewFinder.findChildViewById(R.id.feature_text_1, inflate) != null) {
                                                    id = R.id.feature_text_2;
                                                    if ((TextView) ViewFinder.findChildViewById(R.id.feature_text_2, inflate) != null) {
                                                        id = R.id.feature_text_3;
                                                        if ((TextView) ViewFinder.findChildViewById(R.id.feature_text_3, inflate) != null) {
                                                            id = R.id.feature_text_4;
                                                            if ((TextView) ViewFinder.findChildViewById(R.id.feature_text_4, inflate) != null) {
                                                                id = R.id.subscription_note;
                                                                if ((TextView) ViewFinder.findChildViewById(R.id.subscription_note, inflate) != null) {
                                                                    id = R.id.premium_title;
                                                                    if ((TextView) ViewFinder.findChildViewById(R.id.premium_title, inflate) != null) {
                                                                        // relativeLayout is passed twice, as the root and
                                                                        // again as a content argument, followed by the
                                                                        // number 7.
                                                                        this.binding = new MultiTypeHolder(relativeLayout, shapeableImageView, relativeLayout, textView, textView2, textView3, 7);
                                                                        setContentView(relativeLayout);

                                                                        // The status bar styling is wrapped so that a
                                                                        // failure leaves the default bar instead of stopping
                                                                        // the screen.
                                                                        try {
                                                                            Window window = getWindow();
                                                                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                                            // LIGHT_STATUS_BAR asks for dark status bar icons,
                                                                            // which stay readable on the white bar set next;
                                                                            // setSystemUiVisibility replaces the whole flag set
                                                                            // on the decor view.
                                                                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                                                            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                                                                        } catch (Exception unused) {
                                                                        }

                                                                        ToastsAndEvents.logEvent(this, "Purchase_Activity");
                                                                        // Window insets for binding.secondary go to
                                                                        // DispatchingCallback in mode 21, since edge-to-edge
                                                                        // drawing is enabled.
                                                                        ViewCompat.setOnApplyWindowInsetsListener(((RelativeLayout) binding.secondary), new DispatchingCallback(21));


                                                                        // getExtras returns null when the intent has no
                                                                        // extras, and fromSplash then stays false.
                                                                        Bundle extras = getIntent().getExtras();
                                                                        if (extras != null) {
                                                                            this.fromSplash = extras.getBoolean("isFromSplash");
                                                                        }
                                                                        // The connection is set before any click listener is
                                                                        // attached, so it already exists when the listeners
                                                                        // are installed.
                                                                        this.purchaseHelper2 = new BillingConnection(this, new ProductQueryBuilder(this, 8));
                                                                        ((TextView) binding.quaternary).setOnClickListener(new PurchaseClickListener(this,0));
                                                                        ((ShapeableImageView) binding.primary).setOnClickListener(new PurchaseClickListener(this,1));
                                                                        ((TextView) binding.quinary).setOnClickListener(new PurchaseClickListener(this,2));

                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id names the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * The billing connection is released after super.onDestroy and the field is nulled, so a later
     * read finds no connection.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        BillingConnection billingConnection = this.purchaseHelper2;
        if (billingConnection != null) {
            if (billingConnection != null) {
                billingConnection.release();
            }
            this.purchaseHelper2 = null;
        }
    }

    /**
     * When the screen was opened from the splash flow, back starts MainTabActivity first; in every
     * case the screen then finishes.
     */
    @Override
    public final void handleBack() {
        if (this.fromSplash) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        finish();
    }
}
