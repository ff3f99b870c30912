/*
 * Each call opens its own handler and database, does one write, and closes the database in finally
 * even when the write throws.
 */
package todo;

import android.content.Context;

import app.dispatch.MultiTypeHandler;

/**
 * Saves and deletes to-do items. A new item (id -1) goes on top: the others move down one place.
 */
public final class TodoStorage {
    public static void save(Context context, TodoItem item) {
        MultiTypeHandler db = new MultiTypeHandler(context);
        TodoDatabaseHelper helper = (TodoDatabaseHelper) db.target;
        try {
            // The handler's methods work on helper.database, so it must be opened before any of
            // them is called.
            helper.database = helper.getWritableDatabase();
            if (item.id == -1) {
                // Existing rows are shifted first, so the new row can take sort 0 without a tie.
                // The returned id is kept, so saving the same object again updates that row.
                db.incrementSortOrder();
                item.sort = 0;
                item.datetime = System.currentTimeMillis();
                item.id = db.insertTodo(item);
            } else {
                db.updateTodo(item);
            }
        } finally {
            db.closeDatabase();
        }
    }

    public static void delete(Context context, TodoItem item) {
        MultiTypeHandler db = new MultiTypeHandler(context);
        TodoDatabaseHelper helper = (TodoDatabaseHelper) db.target;
        try {
            helper.database = helper.getWritableDatabase();
            helper.database.delete("todo_wisdom_list", "_id = ?", new String[]{String.valueOf(item.id)});
        } finally {
            db.closeDatabase();
        }
    }
}
