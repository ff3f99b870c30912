/*
 * Opens an SQLite database through SQLiteOpenHelper and, when the file is first created, builds
 * two tables: dbgreen holds translation history rows and dbfavourites holds saved pairs. Both
 * CREATE statements use IF NOT EXISTS, so running onCreate on a file that already has these tables
 * leaves them and their rows as they are.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper compares the version passed here with the version stored in the file to
     * decide whether onCreate or onUpgrade runs when the database is first opened.
     */
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Translation history; Checkdata tells which language list the positions index.
        db.execSQL("CREATE TABLE IF NOT EXISTS dbgreen (id INTEGER PRIMARY KEY AUTOINCREMENT, from_lang TEXT, from_text TEXT, "
                + "from_image_country INTEGER, from_name_country TEXT, from_code TEXT, datetime_text TEXT, "
                + "to_lang TEXT, to_text TEXT, to_image_country INTEGER, to_name_country TEXT, to_code TEXT, "
                + "position INTEGER, positionfrom INTEGER, Checkdata INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS dbfavourites (fav_id INTEGER PRIMARY KEY AUTOINCREMENT, favourite_from_txt TEXT, "
                + "favourite_to_txt TEXT, favourite_image_from INTEGER, favourite_image_to INTEGER, position INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
