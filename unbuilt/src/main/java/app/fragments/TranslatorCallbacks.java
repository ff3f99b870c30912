/*
 * Fills the i.c_2 params of an alert builder made on the translate fragment's context. d and f get
 * the camera-permission texts, "Cancel" is paired with a DialogDismissListener of kind 4, and "OK"
 * is paired with a PermissionDialogClickListener of kind 1 that is bound to the fragment.
 */
package app.fragments;

import app.dialogs.AlertDialogBuilder;

        AlertDialogBuilder builder = new AlertDialogBuilder(translateFragment.context);
        i.c_2 alertParams = (i.c_2) builder.params;
        alertParams.d = "Camera Permission";
        alertParams.f = "Please enable camera permission from settings";
        DialogDismissListener dialogDismissListener = new DialogDismissListener(4);
        alertParams.i = "Cancel";
        alertParams.j = dialogDismissListener;
        PermissionDialogClickListener permissionDialogClickListener = new PermissionDialogClickListener(translateFragment, 1);
        alertParams.g = "OK";
        alertParams.h = permissionDialogClickListener;
