/*
 * Tells Room how to create, drop and check the notes_wisdom table for schema version 1. Room's
 * open helper calls createAllTables on a new file, and that method also writes IDENTITY_HASH into
 * room_master_table. On later opens Room checks the stored identity and uses onValidateSchema to
 * compare the live table with the expected columns. onOpen passes each opened connection on to
 * NoteRoomDatabase_Impl.
 */
package delegates;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.database.NoteRoomDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema of NoteRoomDatabase version 1: the notes_wisdom table.
 */
public final class NoteRoomOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * createAllTables writes this value into room_master_table, and Room compares the stored value
     * with this one when it opens the file. The value must therefore stay in step with the schema
     * described below.
     */
    public static final String IDENTITY_HASH = "6d7f0c55f3e3c4c4c9b1f0a6a2b0e1d4";

    public final NoteRoomDatabase_Impl database;

    public NoteRoomOpenDelegate(NoteRoomDatabase_Impl database) {
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // noteId autoincrements and every other column is NOT NULL. onValidateSchema expects
        // exactly these names, types and nullability, so a change here must be mirrored there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notes_wisdom` (`noteId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `label` TEXT NOT NULL, `date` TEXT NOT NULL, `time` TEXT NOT NULL, `updatedDate` TEXT NOT NULL, `updatedTime` TEXT NOT NULL, `body` TEXT NOT NULL, `color` INTEGER NOT NULL, `lock` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only notes_wisdom is dropped; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `notes_wisdom`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Passes each opened connection on to the database object, so it sees every open and not
        // just the first creation.
        database.onOpen(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected table one column at a time. Each entry gives the name, the declared
        // type, the not-null flag and the primary-key position (1 for noteId, 0 for every other
        // column), with no default value.
        final HashMap<String, TableInfo.Column> _columnsNotesWisdom = new HashMap<String, TableInfo.Column>(10);
        _columnsNotesWisdom.put("noteId", new TableInfo.Column("noteId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesWisdom.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesWisdom.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesWisdom.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesWisdom.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesWisdom.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesWisdom.put("updatedTime", new TableInfo.Column("updatedTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesWisdom.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesWisdom.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesWisdom.put("lock", new TableInfo.Column("lock", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotesWisdom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotesWisdom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotesWisdom = new TableInfo("notes_wisdom", _columnsNotesWisdom, _foreignKeysNotesWisdom, _indicesNotesWisdom);
        // TableInfo.read reads the real table from the file. equals compares columns, foreign keys
        // and indices, and both of those sets are empty here, so an extra index on the live table
        // also gives a mismatch.
        final TableInfo _existingNotesWisdom = TableInfo.read(db, "notes_wisdom");
        if (!_infoNotesWisdom.equals(_existingNotesWisdom)) {
            // The message prints the expected and found descriptions one after the other, which
            // shows which column or flag differs.
            return new RoomOpenHelper.ValidationResult(false, "notes_wisdom(app.notes.model.Note).\n"
                    + " Expected:\n" + _infoNotesWisdom + "\n"
                    + " Found:\n" + _existingNotesWisdom);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
