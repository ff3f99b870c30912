/*
 * Fills the params of the alert that a translate-fragment click raises to ask for camera
 * permission. The i.c_2 params get the two texts in d and f, "Cancel" with a DialogDismissListener
 * of kind 3, and "OK" with a PermissionDialogClickListener of kind 0 bound to the fragment.
 */
package app.fragments;

import app.dialogs.AlertDialogBuilder;

                    /**
                     * requireActivity() throws IllegalStateException when the fragment is not
                     * attached, so this alert can only be built while an activity is present.
                     */
                    AlertDialogBuilder builder = new AlertDialogBuilder(translateFragment.requireActivity());
                    i.c_2 alertParams = (i.c_2) builder.params;
                    alertParams.d = "Camera Permission Alert!";
                    alertParams.f = "Take camera permission for camera or Photo translation";
                    DialogDismissListener dialogDismissListener = new DialogDismissListener(3);
                    alertParams.i = "Cancel";
                    alertParams.j = dialogDismissListener;
                    PermissionDialogClickListener permissionDialogClickListener = new PermissionDialogClickListener(translateFragment, 0);
                    alertParams.g = "OK";
                    alertParams.h = permissionDialogClickListener;
