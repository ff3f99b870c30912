/*
 * Prepares the camera-permission alert on the pronounce activity through DialogParams. It sets the
 * title and message, pairs "Cancel" with a DialogDismissListener of kind 1, and pairs "OK" with a
 * DialogClickListener of kind 0. That kind casts its target to PronounceActivity.
 */
package app.listener;

import app.dialog.DialogParams;
import app.ui.AlertDialogBuilder;

        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
        DialogParams dialogParams = (DialogParams) alertDialogBuilder.params;
        dialogParams.title = "Camera Permission";
        dialogParams.message = "Please enable camera permission from settings";
        DialogDismissListener dialogDismissListener = new DialogDismissListener(1);
        dialogParams.negativeText = "Cancel";
        dialogParams.negativeListener = dialogDismissListener;
        /**
         * DialogClickListener kind 0 casts activity to PronounceActivity when clicked, so a
         * different activity type throws ClassCastException.
         */
        DialogClickListener dialogClickListener = new DialogClickListener(activity, 0);
        dialogParams.positiveText = "OK";
        dialogParams.positiveListener = dialogClickListener;
