package com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.database;

import dao.NotesRepository;

import results.ActivityResultValue;

import t1.y_2;

public abstract class NoteRoomDatabase extends y_2 {

    /**
     * Volatile so that a write to the shared instance from one thread is seen by readers on other
     * threads.
     */
    public static volatile NoteRoomDatabase instance;
    public static final ActivityResultValue RESULT_VALUE = new ActivityResultValue(13);

    public abstract NotesRepository notesRepository();
}
