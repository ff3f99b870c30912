/*
 * Dismisses a NotesDialog when a view is clicked. Kind 0 and every other kind run the same dismiss
 * call.
 */
package app.listener;

import android.view.View;

import app.dialog.AppDialog;
import app.sheet.NotesDialog;

public final class DismissDialogListener implements View.OnClickListener {

    public final int kind;
    public final NotesDialog dialog;

    public DismissDialogListener(NotesDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppDialog appDialog = this.dialog;
        switch (this.kind) {
            case 0:
                appDialog.dismiss();
                return;
            default:
                appDialog.dismiss();
                return;
        }
    }
}
