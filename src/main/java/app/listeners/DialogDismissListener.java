/*
 * Dismisses the dialog whose button was clicked, unless the type is 0, in which case the click
 * itself does nothing.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogDismissListener(int kind) {
        this.type = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                return;
            // Types 1, 2, 3 and any other value all behave the same way: a null interface is
            // ignored, and otherwise the dialog is dismissed.
            case 1:
                if (dialogInterface == null) {
                    return;
                }
                dialogInterface.dismiss();
                return;
            case 2:
                if (dialogInterface == null) {
                    return;
                }
                dialogInterface.dismiss();
                return;
            case 3:
                if (dialogInterface == null) {
                    return;
                }
                dialogInterface.dismiss();
                return;
            default:
                if (dialogInterface == null) {
                    return;
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
