/*
 * Routes a click to one of three actions chosen by type. The first and second fields hold the
 * objects that action needs, and they are cast only at click time. Type 0 closes the notes PIN
 * dialog and clears the verified flag it shares with LockDialogConfirmListener. Type 1 hands a
 * tapped note to the adapter's lock or selection listener. Type 3 loads a history entry into the
 * pronounce screen's input.
 */
package app.listeners;

import android.view.View;

import app.listener.PronounceCallbacks;
import app.notes.model.Note;
import app.ui.adapter.NoteListAdapter;
import app.ui.adapter.ItemLongClickListener;
import app.ui.adapter.ItemSelectionListener;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;



import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.model.HistoryItem;


public final class DialogActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and with it the classes that first and second must hold.
     */
    public final int type;

    public final Object first;

    public final Object second;

    public DialogActionListener(int kind, Object firstObject, Object secondObject) {
        this.type = kind;
        this.first = firstObject;
        this.second = secondObject;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AlertDialog appDialog = ((NotesActivityWisdom) this.first).mDialog;
                if (appDialog != null) {
                    appDialog.dismiss();
                    ((Ref.BooleanRef) this.second).element = false;
                    return;
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the following
                    // throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    throw null;
                }
            case 1:
                Note note = (Note) this.first;
                boolean equals = note.lock.equals("");
                NoteListAdapter noteListAdapter = (NoteListAdapter) this.second;
                // A note with a non-empty lock goes to the long-click listener instead of the
                // selection listener.
                if (!equals) {
                    ItemLongClickListener itemLongClickListener = noteListAdapter.longClickListener;
                    if (itemLongClickListener != null) {
                        itemLongClickListener.onItemLongClicked(note);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listenerLock");
                        throw null;
                    }
                }
                ItemSelectionListener itemSelectionListener = noteListAdapter.selectionListener;
                if (itemSelectionListener != null) {
                    itemSelectionListener.onItemSelected(note);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            case 3:
                PronounceCallbacks pronounceCallbacks = ((app.filter.ItemListAdapter) this.first).listener;
                if (pronounceCallbacks != null) {
                    PronounceActivity pronounceActivity = pronounceCallbacks.activity;
                    pronounceActivity.binding.inputText.setText("");
                    pronounceActivity.binding.inputText.setText(((HistoryItem) this.second).text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
        }
    }
}
