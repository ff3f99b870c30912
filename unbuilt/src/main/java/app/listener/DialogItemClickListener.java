package app.listener;

import android.content.DialogInterface;
            default:
                i.c_2 alertParams = (i.c_2) holder;
                DialogInterface.OnClickListener listener = alertParams.o;
                i.e_2 alertController = (i.e_2) data;
                // Forwards the position to the alert's listener, then dismisses the dialog unless
                // q is set.
                listener.onClick(alertController.b, position);
                if (!alertParams.q) {
                    alertController.b.dismiss();
                }
                break;
