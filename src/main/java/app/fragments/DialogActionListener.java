/*
 * Click handler for the history screen's clear-confirmation flow, with its behaviour picked by the
 * action code given at construction and read on each click. Code 0 builds and shows a confirmation
 * dialog from the owner's reusable dialogView and wires its two buttons to new listeners with
 * codes 1 and 2. Code 1 wipes the history from the screen, the in-memory list and the dbgreen
 * table, and any other code just dismisses the dialog. All state lives on the owning
 * HistoryFragment, which this class reads and writes directly.
 */
package app.fragments;

import app.db.ChatDatabase;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.fennolor.translator.chat.language.translation.notes.R;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final HistoryFragment owner;

    public DialogActionListener(HistoryFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.requireActivity());
                TextView confirmText;
                TextView cancelText;
                // If the fragment has not inflated the confirmation view yet, it is inflated here,
                // and later shows reuse this same instance.
                if (owner.dialogView == null) {
                    owner.dialogView = LayoutInflater.from(owner.requireActivity()).inflate(R.layout.dialog_confirm, null);
                }
                // A view can have only one parent, and the previous dialog may still hold this
                // one. It is detached first because setView would otherwise fail when the new
                // dialog adds it.
                if (owner.dialogView.getParent() != null) {
                    ((ViewGroup) owner.dialogView.getParent()).removeAllViews();
                }
                confirmText = (TextView) owner.dialogView.findViewById(R.id.confirm_text);
                cancelText = (TextView) owner.dialogView.findViewById(R.id.cancel_text);
                confirmText.setOnClickListener(new DialogActionListener(owner, 1));
                cancelText.setOnClickListener(new DialogActionListener(owner, 2));
                builder.setView(owner.dialogView);
                owner.dialog = builder.create();
                owner.dialog.setCancelable(true);
                if (owner.dialog.getWindow() != null) {
                    // A transparent window background means the dialog window draws no backdrop of
                    // its own behind the inflated layout.
                    owner.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }
                // Cancelable stays true while outside touches are off, so the back key closes the
                // dialog but tapping outside does not.
                owner.dialog.setCanceledOnTouchOutside(false);
                owner.dialog.show();
                break;

            case 1:
                // The steps run in order, and if one throws, the remaining steps are skipped and
                // the exception is dropped.
                try {
                    owner.binding.clearButton.setVisibility(View.GONE);
                    owner.binding.historyList.setVisibility(View.GONE);
                    owner.binding.emptyLayout.setVisibility(View.VISIBLE);
                    if (owner.history != null && owner.history.size() > 0) {
                        owner.history.clear();
                    }
                    if (owner.database != null) {
                        // Deletes every row of dbgreen. owner.database only decides whether this
                        // runs; the statement itself goes through ChatDatabase.database.
                        ChatDatabase.database.execSQL("delete from dbgreen;");
                    }
                    if (owner.adapter != null) {
                        owner.adapter.notifyDataSetChanged();
                    }
                    if (owner.dialog != null && owner.dialog.isShowing()) {
                        owner.dialog.dismiss();
                    }
                } catch (Exception e) {
                }
                break;

            // Reached by the cancel button, which uses code 2, and by any other code except 0 and
            // 1.
            default:
                if (owner.dialog != null && owner.dialog.isShowing()) {
                    owner.dialog.dismiss();
                }
                break;
        }
    }
}
