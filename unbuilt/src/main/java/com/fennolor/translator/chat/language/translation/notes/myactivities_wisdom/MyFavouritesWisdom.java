/*
 * Builds an alert dialog for this activity and puts dialogView into the builder's params as its
 * content view.
 */
package com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom;

import alert.AlertDialogBuilder;

import dialogs.DialogHolder2;
import dialogs.DialogParams;

        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);

        ((DialogParams) alertDialogBuilder.params).view = dialogView;

