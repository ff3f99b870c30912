/*
 * A Function0 that wraps the stored database in a new NotesRepository_Impl each time invoke runs.
 * It keeps no instance of its own, so a caller that wants one shared DAO must cache the result.
 */
package factories;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.database.NoteRoomDatabase_Impl;

import dao.NotesRepository_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Lazily builds a database's DAO. Kind 5: the NotesRepository of a NoteRoomDatabase_Impl.
 */
public final class DaoFactory implements Function0<Object> {
    public final Object database;
    public final int kind;

    public DaoFactory(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                return new NotesRepository_Impl((NoteRoomDatabase_Impl) database);
        }
    }
}
