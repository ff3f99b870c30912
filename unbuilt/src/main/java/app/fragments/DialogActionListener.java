/*
 * Starts an alert dialog builder on the owner's activity and sets its params view to
 * owner.dialogView.
 */
package app.fragments;

import dialogs.AlertParams;
import ui.AlertDialogBuilder;

                AlertDialogBuilder builder = new AlertDialogBuilder(owner.requireActivity());

                AlertParams alertParams = (AlertParams) builder.params;
                alertParams.view = owner.dialogView;

