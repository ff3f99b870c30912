/*
 * Keeps one process-wide SQLite handle, opened through DatabaseHelper, and runs favourites inserts
 * and lookups on the dbfavourites table through static methods. getInstance must run before
 * insertFavourite or isFavourite, because it assigns the static database field they use, and it
 * reopens that handle on every call. The instance itself only carries the consent-helper accessor,
 * which stores a lazily built ConsentHelper in that class's static field.
 */
package app.db;

import androidx.fragment.app.FragmentActivity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import app.startup.BaseActivity;
import app.support.ConsentHelper;

import database.DatabaseHelper;

import com.fennolor.translator.chat.language.translation.notes.myclasses_wisdom.ApplicationClass;

/**
 * The static favourites helpers use the shared SQLite handle kept here.
 */
public class ChatDatabase {

    public static DatabaseHelper databaseHelper;
    public static SQLiteDatabase database;
    public static ChatDatabase instance;

    public ChatDatabase() {
    }

    /**
     * The helper is built once. A null activity falls back to the application context, so callers
     * without an activity still open the same database file.
     */
    public static ChatDatabase getInstance(FragmentActivity activity) {
        if (databaseHelper == null) {
            if (activity != null) {
                databaseHelper = new DatabaseHelper(activity, "WisdomChatDb.db", null, 1);
            } else {
                databaseHelper = new DatabaseHelper(ApplicationClass.getInstance(), "WisdomChatDb.db", null, 1);
            }
        }
        // Writable access is tried first. If SQLiteException is thrown, a read-only handle is used
        // instead, and writes through it will not be stored.
        try {
            database = databaseHelper.getWritableDatabase();
        } catch (SQLiteException ignored) {
            database = databaseHelper.getReadableDatabase();
        }
        if (instance == null) {
            instance = new ChatDatabase();
        }
        return instance;
    }

    public static void insertFavourite(int fromImage, int toImage, int position, String fromText, String toText) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("`favourite_from_txt`", fromText);
        contentValues.put("`favourite_to_txt`", toText);
        contentValues.put("`favourite_image_from`", Integer.valueOf(fromImage));
        contentValues.put("`favourite_image_to`", Integer.valueOf(toImage));
        contentValues.put("`position`", Integer.valueOf(position));
        database.insert("dbfavourites", null, contentValues);
    }

    /**
     * Returns true only if at least one row's to-text equals the argument; the from-text is not
     * checked. Any exception, including one from a null database, gives false, and the cursor is
     * closed on every path.
     */
    public static boolean isFavourite(String text) {
        Cursor cursor = null;
        try {
            cursor = database.query(true, "dbfavourites", new String[]{"`fav_id`"}, "`favourite_to_txt`=?", new String[]{text}, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
        } catch (Exception ignored) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Double-checked locking: the second read inside the lock stops two threads that both saw null
     * from each building a ConsentHelper. The lock is this ChatDatabase object.
     */
    public ConsentHelper obtainConsentHelper(BaseActivity baseActivity) {
        ConsentHelper sharedInstance = ConsentHelper.sharedInstance;
        if (sharedInstance == null) {
            synchronized (this) {
                sharedInstance = ConsentHelper.sharedInstance;
                if (sharedInstance == null) {
                    sharedInstance = new ConsentHelper(baseActivity);
                    ConsentHelper.sharedInstance = sharedInstance;
                }
            }
        }
        return sharedInstance;
    }
}
