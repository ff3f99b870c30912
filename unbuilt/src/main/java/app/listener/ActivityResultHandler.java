/*
 * Stores an inflated view as the view of the DialogParams of a new AlertDialogBuilder made on
 * pronounceActivity2.
 */
package app.listener;

import app.dialog.DialogParams;
import app.ui.AlertDialogBuilder;

                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(pronounceActivity2);
                        ((DialogParams) alertDialogBuilder.params).view = inflate;
