package app.ui.adapter;

import app.notes.model.Note;

/**
 * Implemented to react to a Note being selected. NoteListAdapter holds one.
 */
public interface ItemSelectionListener {
    void onItemSelected(Note note);
}
