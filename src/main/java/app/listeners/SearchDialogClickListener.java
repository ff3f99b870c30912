/*
 * Routes one click on the search screen either to its back handling or to closing its dialog, with
 * the activity supplied at construction.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.SearchNotesActivityWisdom;

/**
 * Kind 0 runs handleBack (back). Any other kind dismisses mDialog, which must already be set.
 */
public final class SearchDialogClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final SearchNotesActivityWisdom activity;

    public SearchDialogClickListener(SearchNotesActivityWisdom activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            case 0:
                // Back handling is left to the activity's own handleBack.
                this.activity.handleBack();
                break;
            default:
                // An unset mDialog throws UninitializedPropertyAccessException; the throw null
                // after it raises NullPointerException if that call returns.
                AlertDialog dialog = this.activity.mDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    throw null;
                }
        }
    }
}
