/*
 * Implements NotesRepository over the notes_wisdom table. The constructor builds three statement
 * adapters that turn a Note into an INSERT, a DELETE and an UPDATE, and each write method runs its
 * adapter inside its own transaction. Both reads build a query and share one private helper that
 * maps cursor rows back to Note objects, then frees the cursor and the statement. Every method
 * first checks that it is not inside a suspending transaction.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.notes.model.Note;

import java.util.ArrayList;
import java.util.List;

public final class NotesRepository_Impl implements NotesRepository {
    /**
     * One database shared by all adapters and queries.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Note> __insertionAdapterOfNote;

    private final EntityDeletionOrUpdateAdapter<Note> __deletionAdapterOfNote;

    private final EntityDeletionOrUpdateAdapter<Note> __updateAdapterOfNote;

    public NotesRepository_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns a noteId of 0 into NULL, so a note with id 0 gets a generated
                // key, while a non-zero id is inserted as given. OR ABORT makes a duplicate id
                // fail the statement.
                return "INSERT OR ABORT INTO `notes_wisdom` (`noteId`,`title`,`label`,`date`,`time`,`updatedDate`,`updatedTime`,`body`,`color`,`lock`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Note entity) {
                // Binding a null string throws IllegalArgumentException in the platform statement,
                // so every text field of the Note must be set.
                statement.bindLong(1, entity.noteId);
                statement.bindString(2, entity.title);
                statement.bindString(3, entity.label);
                statement.bindString(4, entity.date);
                statement.bindString(5, entity.time);
                statement.bindString(6, entity.updatedDate);
                statement.bindString(7, entity.updatedTime);
                statement.bindString(8, entity.body);
                statement.bindLong(9, entity.color);
                statement.bindString(10, entity.lock);
            }
        };
        this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
            @Override
            protected String createQuery() {
                // Only noteId is used. Other fields of the passed Note are ignored, and an id with
                // no row deletes nothing without error.
                return "DELETE FROM `notes_wisdom` WHERE `noteId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Note entity) {
                statement.bindLong(1, entity.noteId);
            }
        };
        this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
            @Override
            protected String createQuery() {
                // The row is found by noteId, and every column, the id included, is rewritten from
                // the entity.
                return "UPDATE OR ABORT `notes_wisdom` SET `noteId` = ?,`title` = ?,`label` = ?,`date` = ?,`time` = ?,`updatedDate` = ?,`updatedTime` = ?,`body` = ?,`color` = ?,`lock` = ? WHERE `noteId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Note entity) {
                statement.bindLong(1, entity.noteId);
                statement.bindString(2, entity.title);
                statement.bindString(3, entity.label);
                statement.bindString(4, entity.date);
                statement.bindString(5, entity.time);
                statement.bindString(6, entity.updatedDate);
                statement.bindString(7, entity.updatedTime);
                statement.bindString(8, entity.body);
                statement.bindLong(9, entity.color);
                statement.bindString(10, entity.lock);
                // This is the same value as parameter 1, so the WHERE clause matches the row being
                // rewritten and the id stays the same.
                statement.bindLong(11, entity.noteId);
            }
        };
    }

    @Override
    public void insert(final Note note) {
        // Throws if called from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNote.insert(note);
            // Without this mark, endTransaction rolls the insert back. An exception from the
            // adapter skips the mark, so a failed insert leaves no change.
            __db.setTransactionSuccessful();
        } finally {
            // finally ends the transaction on every path, so the database is never left with one
            // open.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Note note) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the note's id and runs the DELETE once.
            __deletionAdapterOfNote.handle(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final Note note) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds all eleven parameters and runs the UPDATE once. An id with no row
            // changes nothing.
            __updateAdapterOfNote.handle(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Note> search(final String pattern) {
        // The pattern is bound as given, so callers must add wildcards themselves. For example,
        // %shop% matches any title containing shop, while shop alone matches only that title;
        // SQLite's LIKE ignores case for ASCII letters.
        final String _sql = "SELECT * FROM notes_wisdom WHERE title LIKE ? ORDER BY noteId DESC";
        // The second argument is the number of placeholders. The statement comes from a shared
        // pool and is released in query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, pattern);
        return query(_statement);
    }

    @Override
    public List<Note> getAll() {
        // Highest noteId first, so with generated ids the newest note comes first.
        final String _sql = "SELECT * FROM notes_wisdom ORDER BY noteId DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return query(_statement);
    }

    private List<Note> query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        // false asks for no cursor copy, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name before the loop. getColumnIndexOrThrow
            // throws when a column is missing, so the SELECT must return all ten.
            final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
            // getCount sizes the list up front. An empty table gives an empty list, never null.
            final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Arguments must follow the Note constructor's order: id, title, label, date,
                // time, updated date, updated time, body, color, lock. A NULL text column comes
                // back as null from getString.
                final Note _item = new Note(_cursor.getInt(_cursorIndexOfNoteId),
                        _cursor.getString(_cursorIndexOfTitle),
                        _cursor.getString(_cursorIndexOfLabel),
                        _cursor.getString(_cursorIndexOfDate),
                        _cursor.getString(_cursorIndexOfTime),
                        _cursor.getString(_cursorIndexOfUpdatedDate),
                        _cursor.getString(_cursorIndexOfUpdatedTime),
                        _cursor.getString(_cursorIndexOfBody),
                        _cursor.getInt(_cursorIndexOfColor),
                        _cursor.getString(_cursorIndexOfLock));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both are freed even when mapping throws, and release returns the statement to the
            // pool.
            _cursor.close();
            _statement.release();
        }
    }
}
