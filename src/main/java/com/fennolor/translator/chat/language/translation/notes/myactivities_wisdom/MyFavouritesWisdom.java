/*
 * Shows the saved favourite translations as a list, newest first, and offers a confirmation dialog
 * reached through the delete-all button. onCreate inflates the layout, checks that each required
 * child view exists and wraps them in a NotesBinding, then reads every row of the dbfavourites
 * table into TranslationItem objects for a TranslationListAdapter. Which ad container is used
 * depends on premium status, network access and a remote flag. The dialogView inflated in onCreate
 * is reused by showDialog, which stores each newly built dialog in the public dialog field.
 */
package com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom;

import app.preferences.PreferenceUtils;

import app.startup.BaseActivity;

import app.support.DispatchingCallback;

import bindings.NotesBinding;

import app.listener.FavouritesClickListener;
import com.fennolor.translator.chat.language.translation.notes.R;

import app.filter.TranslationListAdapter;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ToastsAndEvents;

import app.db.ChatDatabase;

import app.support.ConsentHelper;
import app.support.TranslatorUtils;

import app.model.TranslationItem;

import java.util.ArrayList;

import views.ViewFinder;

import clicks.DialogClickListener;

public class MyFavouritesWisdom extends BaseActivity {

    public NotesBinding binding;
    /**
     * Null until showDialog runs; each call replaces it with a newly built dialog.
     */
    public AlertDialog dialog;
    /**
     * One inflated confirmation layout shared by every dialog this activity builds, so it must be
     * detached from any earlier dialog before reuse.
     */
    public View dialogView;
    /**
     * Ends up null, not empty, when the table has no rows or the query fails before reading
     * starts, so readers must check for null.
     */
    public ArrayList<TranslationItem> favourites;
    public TranslationListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TranslatorUtils.keepScreenOn(this);
        TranslatorUtils.applyFullscreen(this);
        EdgeToEdge.enable(this);
        // Inflated with no parent so the root comes back unattached; setContentView attaches it
        // later.
        View view = getLayoutInflater().inflate(R.layout.activity_favourites, null, false);
        // Each required child view is looked up; the id of the first missing one is reported
        int missingId = R.id.back_arrow;
        ImageView backArrow = ViewFinder.findChildViewById(R.id.back_arrow, view);
        if (backArrow != null) {
            missingId = R.id.ad_frame;
            FrameLayout adContainer = ViewFinder.findChildViewById(R.id.ad_frame, view);
            if (adContainer != null) {
                missingId = R.id.delete_all_button;
                ImageView deleteAllButton = ViewFinder.findChildViewById(R.id.delete_all_button, view);
                if (deleteAllButton != null) {
                    missingId = R.id.native_ad_container;
                    FrameLayout adContainerAlt = ViewFinder.findChildViewById(R.id.native_ad_container, view);
                    if (adContainerAlt != null) {
                        missingId = R.id.empty_layout;
                        LinearLayout emptyView = ViewFinder.findChildViewById(R.id.empty_layout, view);
                        if (emptyView != null) {
                            // The layout's root must be a RelativeLayout or this cast throws; the
                            // same root is passed to the binding twice.
                            RelativeLayout root = (RelativeLayout) view;
                            missingId = R.id.favourites_list;
                            RecyclerView favouritesList = ViewFinder.findChildViewById(R.id.favourites_list, view);
                            if (favouritesList != null) {
                                missingId = R.id.top_bar;
                                // top_bar is only checked for presence and is not stored in the
                                // binding.
                                if ((LinearLayout) ViewFinder.findChildViewById(R.id.top_bar, view) != null) {
                                    binding = new NotesBinding(root, backArrow, adContainer, deleteAllButton, adContainerAlt,
                                            emptyView, root, favouritesList, 5);
                                    setContentView(root);
                                    ViewCompat.setOnApplyWindowInsetsListener((RelativeLayout) binding.root,
                                            new DispatchingCallback(14));
                                    ToastsAndEvents.logEvent(this, "FavouriteCreate");
                                    // Inflated up front from the inherited baseActivity context so
                                    // showDialog normally finds it ready.
                                    dialogView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_favourite_confirm, null);
                                    // This empty list is overwritten by the query result further
                                    // down.
                                    favourites = new ArrayList<>();
                                    ArrayList<TranslationItem> list = null;
                                    Cursor cursor = null;
                                    try {
                                        // Distinct query over the whole table with no filter or
                                        // ordering, so row order is whatever the database returns.
                                        cursor = ChatDatabase.database.query(true, "dbfavourites",
                                                new String[]{"`fav_id`", "`favourite_from_txt`",
                                                "`favourite_to_txt`", "`favourite_image_from`",
                                                "`favourite_image_to`", "`position`"}, null, null, null,
                                                null, null, null);
                                        // A null cursor or zero rows leaves list null, which later
                                        // selects the empty-state layout.
                                        if (cursor != null && cursor.getCount() > 0) {
                                            // Read from the last row backwards so the newest favourites come first
                                            cursor.moveToLast();
                                            list = new ArrayList<>();
                                            // With three rows the loop reads rows 2, 1 and 0;
                                            // moveToPrevious from row 0 puts the cursor before the
                                            // first row and ends the loop.
                                            while (!cursor.isBeforeFirst()) {
                                                int id = cursor.getInt(cursor.getColumnIndex("fav_id"));
                                                String fromText = cursor.getString(cursor.getColumnIndex("favourite_from_txt"));
                                                String toText = cursor.getString(cursor.getColumnIndex("favourite_to_txt"));
                                                int fromImage = cursor.getInt(cursor.getColumnIndex("favourite_image_from"));
                                                int toImage = cursor.getInt(cursor.getColumnIndex("favourite_image_to"));
                                                // The position column is read but its value is not
                                                // kept in the item.
                                                cursor.getInt(cursor.getColumnIndex("position"));
                                                TranslationItem item = new TranslationItem();
                                                item.id = id;
                                                item.title = fromText;
                                                item.subtitle = toText;
                                                item.sourceIndex = fromImage;
                                                item.targetIndex = toImage;
                                                list.add(item);
                                                cursor.moveToPrevious();
                                            }
                                        }
                                    } catch (Exception e) {
                                    } finally {
                                        // Closing in finally releases the cursor whether reading
                                        // finished or threw.
                                        if (cursor != null) {
                                            cursor.close();
                                        }
                                    }
                                    favourites = list;
                                    // The list is only shown when there is at least one favourite;
                                    // otherwise the back button, its label, list and empty view keep their
                                    // inflated visibility.
                                    if (favourites != null && favourites.size() > 0) {
                                        ((ImageView) binding.deleteAllButton).setVisibility(View.VISIBLE);
                                        // This label is found through the activity rather than the
                                        // binding, so it must exist in the same content view.
                                        findViewById(R.id.delete_all_label).setVisibility(View.VISIBLE);
                                        ((RecyclerView) binding.favouritesList).setVisibility(View.VISIBLE);
                                        ((LinearLayout) binding.emptyView).setVisibility(View.GONE);
                                        ((RecyclerView) binding.favouritesList).setLayoutManager(new LinearLayoutManager(this));
                                        // The adapter gets the same list instance held in
                                        // favourites, not a copy.
                                        adapter = new TranslationListAdapter(baseActivity, favourites, chatDatabase);
                                        ((RecyclerView) binding.favouritesList).setAdapter(adapter);
                                    }
                                    // Premium users and offline devices get no ad: both containers
                                    // are hidden and any old ad views removed; otherwise the
                                    // remote flag picks the alternate or the default container.
                                    if (PreferenceUtils.isPremium(purchaseHelper) || !ConsentHelper.getInstance(this).hasNetworkConnection()) {
                                        ((FrameLayout) binding.adContainer).removeAllViews();
                                        ((FrameLayout) binding.adContainer).setVisibility(View.GONE);
                                        ((FrameLayout) binding.adContainerAlt).setVisibility(View.GONE);
                                    } else if (TranslatorUtils.favNativeTopEnable) {
                                        ((FrameLayout) binding.adContainerAlt).setVisibility(View.VISIBLE);
                                        // Both branches pass identical flags; only the target
                                        // container differs.
                                        nativeAdLoader.loadNativeAd(TranslatorUtils.nativeFavEnable, TranslatorUtils.favouritesCtaTopNativeEnable, false, (FrameLayout) binding.adContainerAlt, false);
                                    } else {
                                        ((FrameLayout) binding.adContainer).setVisibility(View.VISIBLE);
                                        // Reached when online, not premium and the top-native flag
                                        // is off.
                                        nativeAdLoader.loadNativeAd(TranslatorUtils.nativeFavEnable, TranslatorUtils.favouritesCtaTopNativeEnable, false, (FrameLayout) binding.adContainer, false);
                                    }
                                    ((ImageView) binding.deleteAllButton).setOnClickListener(new FavouritesClickListener(this, 0));
                                    ((ImageView) binding.backButton).setOnClickListener(new FavouritesClickListener(this, 1));
                                    // Returning here skips the missing-view exception below, which
                                    // is reached only if a lookup failed.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id assigned before the failed check, so if native_ad_container
        // is absent the message names that id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void handleBack() {
        // Back simply closes the screen; no result is set.
        finish();
    }

    public final void showDialog() {
        // A new builder and dialog are made on every call, but the inner view is reused.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Recreates the layout if the field was cleared, so the lookups below never start from
        // null.
        if (dialogView == null) {
            dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_favourite_confirm, null);
        }
        // A view can have only one parent; removing it from a previous dialog's container avoids
        // the error on setView.
        if (dialogView.getParent() != null) {
            ((ViewGroup) dialogView.getParent()).removeAllViews();
        }
        TextView confirmButton = dialogView.findViewById(R.id.confirm_text);
        TextView cancelButton = dialogView.findViewById(R.id.cancel_text);
        // Confirm and cancel are wired on every call, so listeners always point at the current
        // activity instance.
        confirmButton.setOnClickListener(new FavouritesClickListener(this, 2));
        cancelButton.setOnClickListener(new DialogClickListener(this, 1));
        alertDialogBuilder.setView(dialogView);
        dialog = alertDialogBuilder.create();
        // Back key can dismiss the dialog while outside touches cannot, given the setting below.
        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            // Transparent window background lets the inflated layout's own shape and colour show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
