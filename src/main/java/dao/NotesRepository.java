/*
 * Writes take a whole Note, and the search pattern is passed to a LIKE match on the title.
 */
package dao;

import app.notes.model.Note;

import java.util.List;

/**
 * Data access for the notes_wisdom table. NoteRoomDatabase hands out the generated
 * NotesRepository_Impl.
 */
public interface NotesRepository {
    void insert(Note note);

    void update(Note note);

    void delete(Note note);

    List<Note> search(String pattern);

    List<Note> getAll();
}
