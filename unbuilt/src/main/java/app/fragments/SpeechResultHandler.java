/*
 * Creates an I2.j builder on the fragment context and stores the inflated view in its p.
 */
package app.fragments;


                        I2.j materialAlertDialogBuilder = new I2.j(translateFragment22.context);
                        ((i.c_2) materialAlertDialogBuilder.Y).p = inflate;
