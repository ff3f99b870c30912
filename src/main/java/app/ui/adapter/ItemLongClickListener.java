package app.ui.adapter;

import app.notes.model.Note;

/**
 * Implemented to react to a long click on a Note. NoteListAdapter holds one.
 */
public interface ItemLongClickListener {
    void onItemLongClicked(Note note);
}
