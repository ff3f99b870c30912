/*
 * Puts dialogView into the customView slot of the DialogParams of a new AlertDialogBuilder made on
 * act2.
 */
package app.listener;

import app.alert.DialogParams;
import app.dialog.AlertDialogBuilder;

                    AlertDialogBuilder builder = new AlertDialogBuilder(act2);
                    ((DialogParams) builder.params).customView = dialogView;
