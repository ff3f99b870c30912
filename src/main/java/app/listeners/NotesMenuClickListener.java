/*
 * Handles the notes screen's buttons, with type choosing the action. 0 closes the activity, 1
 * opens note search, and 2 opens a new note editor, either directly or through an interstitial ad
 * request. 3 replaces the current dialog with the PIN reset dialog, and any other value dismisses
 * the current dialog. The reset dialog wires LockDialogConfirmListener to OK and
 * DialogActionListener type 0 to cancel. Both share one verified flag, and both read the
 * activity's mDialog only when clicked.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import callbacks.ActionCallback;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.SearchNotesActivityWisdom;

import ads.interstitial.InterstitialManager;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.settings.AppSettings;

import app.support.TranslatorUtils;
import android.graphics.Color;

public final class NotesMenuClickListener implements View.OnClickListener {
    public final int type;

    public final NotesActivityWisdom activity;

    public NotesMenuClickListener(NotesActivityWisdom notesActivityWisdom, int kind) {
        this.type = kind;
        this.activity = notesActivityWisdom;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NotesActivityWisdom notesActivityWisdom = this.activity;
        switch (this.type) {
            case 0:
                notesActivityWisdom.finish();
                return;
            case 1:
                notesActivityWisdom.startActivity(new Intent(notesActivityWisdom, SearchNotesActivityWisdom.class));
                return;
            case 2:
                // When the flag is set, the editor is not opened here. requestInterstitial
                // receives the activity and an ActionCallback, and it decides what runs next.
                if (!TranslatorUtils.interstitialCreateNoteBtnEnable) {
                    notesActivityWisdom.startActivity(new Intent(notesActivityWisdom, EditNotesActivityWisdom.class));
                    return;
                } else {
                    InterstitialManager interstitialManager = InterstitialManager.instance;
                    AppSettings appSettings = notesActivityWisdom.purchaseHelper;
                    // Throws if purchaseHelper is null, before any ad request is made.
                    Intrinsics.checkNotNullExpressionValue(appSettings, "sharedPrefClass");
                    interstitialManager.requestInterstitial(appSettings, notesActivityWisdom, new ActionCallback(notesActivityWisdom, 24));
                    return;
                }
            case 3:
                // The old dialog is closed before mDialog is reassigned below, since the listeners
                // only ever dismiss whatever mDialog holds.
                AlertDialog appDialog = notesActivityWisdom.mDialog;
                if (appDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    throw null;
                }
                appDialog.dismiss();
                // One new flag per dialog, so every reset starts unverified at the favourite place
                // step.
                Ref.BooleanRef verifiedRef = new Ref.BooleanRef();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(notesActivityWisdom);
                View dialogView = LayoutInflater.from(notesActivityWisdom).inflate(R.layout.dialog_pin_reset, null);
                View cancelView = dialogView.findViewById(R.id.cancel_button);
                Intrinsics.checkNotNullExpressionValue(cancelView, "findViewById(...)");
                TextView cancelButton = (TextView) cancelView;
                View okView = dialogView.findViewById(R.id.ok_button);
                Intrinsics.checkNotNullExpressionValue(okView, "findViewById(...)");
                TextView okButton = (TextView) okView;
                View titleView = dialogView.findViewById(R.id.reset_title);
                Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
                TextView resetTitle = (TextView) titleView;
                View labelView = dialogView.findViewById(R.id.reset_label);
                Intrinsics.checkNotNullExpressionValue(labelView, "findViewById(...)");
                TextView resetLabel = (TextView) labelView;
                EditText favPlaceInput = dialogView.findViewById(R.id.favourite_place_edit);
                EditText pinInput = dialogView.findViewById(R.id.pin_edit);
                EditText confirmPinInput = dialogView.findViewById(R.id.confirm_pin_edit);
                // The new PIN fields and their labels start hidden. LockDialogConfirmListener
                // makes them visible after a correct favourite place answer.
                resetLabel.setVisibility(View.GONE);
                confirmPinInput.setVisibility(View.GONE);
                pinInput.setVisibility(View.GONE);
                resetTitle.setVisibility(View.GONE);
                favPlaceInput.requestFocus();
                // Listeners are attached before the dialog exists. They read mDialog at click
                // time, and by then it holds the dialog created below.
                okButton.setOnClickListener(new LockDialogConfirmListener(verifiedRef, favPlaceInput, notesActivityWisdom, resetLabel, confirmPinInput, pinInput, resetTitle));
                cancelButton.setOnClickListener(new DialogActionListener(0, notesActivityWisdom, verifiedRef));
                // The built dialog is stored in the activity's mDialog field, which the OK and
                // cancel listeners and the default branch here dismiss.
                alertDialogBuilder.setView(dialogView);
                (notesActivityWisdom.mDialog = alertDialogBuilder.create()).setCancelable(true);
                AlertDialog createdDialog = notesActivityWisdom.mDialog;
                // Each read of mDialog is null-checked. throwUninitializedPropertyAccessException
                // always throws, so throw null is never reached.
                if (createdDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    throw null;
                }
                if (createdDialog.getWindow() != null) {
                    AlertDialog styledDialog = notesActivityWisdom.mDialog;
                    if (styledDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                        throw null;
                    }
                    Window window = styledDialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    // A transparent window background leaves only the inflated layout's own
                    // drawing visible.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                AlertDialog cancelableDialog = notesActivityWisdom.mDialog;
                if (cancelableDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    throw null;
                }
                // With setCancelable(true) as well, the back button or a tap outside closes the
                // dialog without running the cancel button's listener.
                cancelableDialog.setCanceledOnTouchOutside(true);
                AlertDialog shownDialog = notesActivityWisdom.mDialog;
                if (shownDialog != null) {
                    shownDialog.show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    throw null;
                }
            // Reads mDialog at click time, dismissing whichever dialog is currently assigned.
            default:
                AlertDialog openDialog = notesActivityWisdom.mDialog;
                if (openDialog != null) {
                    openDialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    throw null;
                }
        }
    }
}
