/*
 * A dialog that adds nothing to AppDialog beyond being built from a Context.
 */
package app.sheet;

import android.content.Context;

import app.dialog.AppDialog;

public class NotesDialog extends AppDialog {

    public NotesDialog(Context context) {
        super(context);
    }
}
