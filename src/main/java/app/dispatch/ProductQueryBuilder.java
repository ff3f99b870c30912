/*
 * Answers two list callbacks for the notes screens: a tap opens the note, and a long press asks
 * for a PIN in a dialog. owner must be a NotesActivityWisdom for taps and a
 * SearchNotesActivityWisdom for long presses, or the cast throws.
 */
package app.dispatch;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.SearchNotesActivityWisdom;

import app.listeners.MultiActionClickListener;
import app.listeners.SearchDialogClickListener;
import app.notes.model.Note;
import app.ui.adapter.ItemLongClickListener;
import app.ui.adapter.ItemSelectionListener;

public final class ProductQueryBuilder implements ItemSelectionListener, ItemLongClickListener {
    public final int kind;
    public final Object owner;

    public ProductQueryBuilder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(Note note) {
        ((NotesActivityWisdom) owner).openNoteDetail(note);
    }

    @Override
    public void onItemLongClicked(Note note) {
        SearchNotesActivityWisdom activity = (SearchNotesActivityWisdom) owner;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pin_entry, null);
        TextView cancel = view.findViewById(R.id.cancel_button);
        TextView ok = view.findViewById(R.id.ok_button);
        EditText pin = view.findViewById(R.id.pin_edit);
        // The forgot-PIN option is hidden and the PIN field focused before showing; OK hands the
        // field, the note and the activity to MultiActionClickListener, and Cancel uses
        // SearchDialogClickListener kind 1.
        view.findViewById(R.id.forgot_pin_layout).setVisibility(View.GONE);
        pin.requestFocus();
        ok.setOnClickListener(new MultiActionClickListener(pin, note, activity));
        cancel.setOnClickListener(new SearchDialogClickListener(activity, 1));
        builder.setView(view);
        // The dialog is kept in activity.mDialog so code holding the activity can reach it; a
        // second long press replaces that reference with a new dialog.
        activity.mDialog = builder.create();
        activity.mDialog.setCancelable(true);
        if (activity.mDialog.getWindow() != null) {
            // Color 0 is fully transparent, so only the inflated layout shows, without the default
            // dialog background; getWindow is checked for null first.
            activity.mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        activity.mDialog.setCanceledOnTouchOutside(true);
        activity.mDialog.show();
    }
}
