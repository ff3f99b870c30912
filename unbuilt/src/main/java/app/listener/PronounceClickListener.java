/*
 * Prepares the alert asking for camera permission for camera or photo translation. "Cancel" gets a
 * DialogDismissListener of kind 2 and "OK" gets a DialogClickListener of kind 1 on the same
 * activity.
 */
package app.listener;

import app.dialog.DialogParams;
import app.ui.AlertDialogBuilder;

                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                        DialogParams dialogParams = (DialogParams) alertDialogBuilder.params;
                        dialogParams.title = "Camera Permission Alert!";
                        dialogParams.message = "Take camera permission for camera or Photo translation";
                        DialogDismissListener dialogDismissListener = new DialogDismissListener(2);
                        dialogParams.negativeText = "Cancel";
                        dialogParams.negativeListener = dialogDismissListener;
                        /**
                         * Kind 1 of DialogClickListener casts its target to PronounceActivity, so
                         * activity must be one or the OK click throws ClassCastException.
                         */
                        DialogClickListener dialogClickListener = new DialogClickListener(activity, 1);
                        dialogParams.positiveText = "OK";
                        dialogParams.positiveListener = dialogClickListener;
