/*
 * Routes a list-dialog item click by kind. In the default kind the clicked position goes to the
 * OnClickListener held in the alert params, and the controller's b is passed as the
 * DialogInterface argument.
 */
package app.listener;

import android.content.DialogInterface;

/**
 * Handles a choice made in a list dialog; holder and data types depend on kind. Kinds 0 and 1 take
 * a conversation handler and a list, and kinds 2 and 3 take a fragment handler and a list. Other
 * kinds take alert params and a controller.
 */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
            default:
                i.c_2 alertParams = (i.c_2) holder;
                DialogInterface.OnClickListener listener = alertParams.o;
                i.e_2 alertController = (i.e_2) data;
                // Forwards the position to the alert's listener, then dismisses the dialog unless
                // q is set.
                listener.onClick(alertController.b, position);
                /**
                 * For example, with q false a tap at position 2 calls listener.onClick(b, 2) and
                 * then dismisses b. With q true the dialog stays open after the same call.
                 */
                if (!alertParams.q) {
                    alertController.b.dismiss();
                }
                break;
}
