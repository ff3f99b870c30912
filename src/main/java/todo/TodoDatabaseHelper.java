/*
 * SQLite helper for the to-do table. It only defines and migrates the schema; callers open
 * database themselves.
 */
package todo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The todo_wisdom database (version 2). Its readers and writers open it into database and close
 * it after use.
 */
public final class TodoDatabaseHelper extends SQLiteOpenHelper {
    public static TodoDatabaseHelper instance;
    public SQLiteDatabase database;

    public TodoDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // The application context is kept, so the helper does not hold an activity.
        super(context.getApplicationContext(), name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE todo_wisdom_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, datetime INTEGER, color INTEGER, editable INTEGER, sort INTEGER DEFAULT 0);");
    }

    /**
     * A version 1 file lacks sort. Adding it here gives upgraded and fresh databases the same
     * columns, with old rows at sort 0.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE todo_wisdom_list ADD COLUMN sort INTEGER DEFAULT 0;");
        }
    }
}
