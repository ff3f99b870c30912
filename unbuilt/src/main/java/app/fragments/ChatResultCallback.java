/*
 * Creates an alert dialog builder on the translate fragment's context and sets its params view to
 * the inflated layout.
 */
package app.fragments;

import alert.AlertParams;
import dialog.AlertDialogBuilder;

                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(translateFragment3.context);
                        ((AlertParams) alertDialogBuilder.params).view = inflate;
