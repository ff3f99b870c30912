/*
 * Holds one process-wide Room database named notes_wisdom, built lazily on first request, and
 * declares the abstract accessor through which callers get its NotesRepository.
 */
package com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.database;

import dao.NotesRepository;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class NoteRoomDatabase extends RoomDatabase {

    /**
     * Volatile, so a thread that skips the lock on the outer null check still sees a fully built
     * instance.
     */
    public static volatile NoteRoomDatabase instance;
    public static NoteRoomDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (NoteRoomDatabase.class) {
                if (instance == null) {
                    // Uses the application context so the singleton keeps no activity alive;
                    // allowMainThreadQueries stops Room from throwing when queries run on the UI
                    // thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), NoteRoomDatabase.class, "notes_wisdom").allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    public abstract NotesRepository notesRepository();
}
