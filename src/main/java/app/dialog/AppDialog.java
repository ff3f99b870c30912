/*
 * A title-less Dialog; the no-title feature is requested in the constructor because Android only
 * accepts window features before content is set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Plain app dialog without a title bar; the caller sets its content view.
 */
public class AppDialog extends Dialog {

    public AppDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
