/*
 * Builds a dialog around dialogView and keeps what d() returns in fragment.languageDialog.
 */
package app.fragments;

                I2.j alertDialogBuilder = new I2.j(activity);

                ((i.c_2) alertDialogBuilder.Y).p = dialogView;
                fragment.languageDialog = alertDialogBuilder.d();

