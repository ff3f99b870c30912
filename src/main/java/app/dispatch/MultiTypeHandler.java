package app.dispatch;

import app.listeners.MultiActionClickListener;
import app.listeners.NotesMenuClickListener;
import app.notes.model.Note;
import app.ui.adapter.ItemLongClickListener;
import app.ui.adapter.ItemSelectionListener;

import com.fennolor.translator.chat.language.translation.notes.R;
import todo.TodoDatabaseHelper;
import todo.TodoItem;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesExpandActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.SearchNotesActivityWisdom;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class plays many unrelated roles, chosen by kind. Each method casts target to the type that
 * its kind's constructor stored. Calling a method meant for another kind fails with a
 * ClassCastException.
 */
public class MultiTypeHandler implements ItemLongClickListener, ItemSelectionListener {
    /**
     * Fixed at construction, so the role of an instance never changes.
     */
    public final int kind;
    public Object target;

    /**
     * Nothing checks that obj matches the type the chosen kind's methods will cast it to.
     */
    public MultiTypeHandler(Object obj, int kind) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    public MultiTypeHandler(Context context) {
        super();
        this.kind = 1;
        TodoDatabaseHelper helper;
        synchronized (TodoDatabaseHelper.class) {
            synchronized (TodoDatabaseHelper.class) {
                if (TodoDatabaseHelper.instance == null) {
                    // The context is used only on this first creation. Later instances reuse the
                    // helper and ignore their own context.
                    TodoDatabaseHelper.instance = new TodoDatabaseHelper(context, "todo_wisdom", null, 2);
                }
                helper = TodoDatabaseHelper.instance;
            }
        }
        this.target = helper;
    }
    /**
     * Closes the database of the helper in target. Instances built through the Context constructor
     * hold that same helper object.
     */
    public void closeDatabase() {
        SQLiteClosable sQLiteClosable = ((TodoDatabaseHelper) this.target).database;
        // Closing is skipped when the helper's database was never set.
        if (sQLiteClosable != null) {
            sQLiteClosable.close();
        }
    }
    /**
     * Adds one to every row's sort value, so 0, 1, 2 become 1, 2, 3. This leaves sort 0 free, and
     * queryAllTodos lists that value first.
     */
    public void incrementSortOrder() {
        SQLiteDatabase sqLiteDatabase = ((TodoDatabaseHelper) this.target).database;
        if (sqLiteDatabase != null) {
            sqLiteDatabase.beginTransaction();
        }
        // If database is null, nothing is begun, the write throws, and the exception is swallowed.
        // In every case endTransaction runs.
        try {
            ((TodoDatabaseHelper) this.target).database.execSQL("UPDATE todo_wisdom_list SET sort = sort + 1;");
            SQLiteDatabase sqLiteDatabase2 = ((TodoDatabaseHelper) this.target).database;
            if (sqLiteDatabase2 != null) {
                sqLiteDatabase2.setTransactionSuccessful();
            }
        } catch (Exception ignored ) {
        } finally {
            // If execSQL threw, success was never marked, so ending the transaction rolls the
            // update back.
            endTransaction();
        }
    }
    /**
     * Pairs with the beginTransaction in each write method and is called from their finally
     * blocks. When database is null there is nothing to end.
     */
    public void endTransaction() {
        SQLiteDatabase sqLiteDatabase = ((TodoDatabaseHelper) this.target).database;
        if (sqLiteDatabase != null) {
            sqLiteDatabase.endTransaction();
        }
    }

    public ArrayList queryAllTodos() {
        ArrayList arrayList = new ArrayList();
        try {
            // Columns are read by position, so the table order must stay: id, name, datetime,
            // color, editable flag, sort. Rows come back by sort, then by _id.
            Cursor rawQuery = ((TodoDatabaseHelper) this.target).database.rawQuery("select * from todo_wisdom_list order by sort ASC,_id ASC;", null);
            while (rawQuery.moveToNext()) {
                long id = rawQuery.getLong(0);
                String string = rawQuery.getString(1);
                long datetime = rawQuery.getLong(2);
                int color = rawQuery.getInt(3);
                int editableFlag = rawQuery.getInt(4);
                long sort = rawQuery.getLong(5);
                TodoItem todoItem = new TodoItem();
                // These defaults are overwritten below from the row, so no item keeps them.
                todoItem.checked = false;
                todoItem.sort = 0L;
                todoItem.id = id;
                todoItem.name = string;
                todoItem.datetime = datetime;
                todoItem.color = color;
                boolean checked = true;
                // Only a stored 1 means checked. The insert and update write the flag as a
                // Boolean.
                if (editableFlag != 1) {
                    checked = false;
                }
                todoItem.checked = checked;
                todoItem.sort = sort;
                arrayList.add(todoItem);
            }
            // The cursor is closed after the last row has been read.
            rawQuery.close();
        } catch (Exception ignored) {
            // On any failure the caller gets an empty list, never a partial one.
            arrayList.clear();
        }
        return arrayList;
    }

    /**
     * The row is written with the item's own sort value. Callers set the position this gives under
     * queryAllTodos.
     */
    public long insertTodo(TodoItem todoItem) {
        long insert;
        SQLiteDatabase sqLiteDatabase = ((TodoDatabaseHelper) this.target).database;
        if (sqLiteDatabase != null) {
            sqLiteDatabase.beginTransaction();
        }
        try {
            ContentValues contentValues = new ContentValues();
            long id = todoItem.id;
            // An id of -1 leaves _id out, so SQLite assigns the row id.
            if (id != -1) {
                contentValues.put("_id", Long.valueOf(id));
            }
            contentValues.put("name", todoItem.name);
            contentValues.put("datetime", Long.valueOf(todoItem.datetime));
            contentValues.put("color", Integer.valueOf(todoItem.color));
            contentValues.put("editable", Boolean.valueOf(todoItem.checked));
            contentValues.put("sort", Long.valueOf(todoItem.sort));
            // SQLiteDatabase.insert reports a rejected row as -1 without throwing. In that case
            // the transaction is still marked successful and -1 is returned.
            insert = ((TodoDatabaseHelper) this.target).database.insert("todo_wisdom_list", null, contentValues);
            SQLiteDatabase sqLiteDatabase2 = ((TodoDatabaseHelper) this.target).database;
            if (sqLiteDatabase2 != null) {
                sqLiteDatabase2.setTransactionSuccessful();
            }
        } catch (Exception ignored) {
            // A swallowed failure returns 0 and rolls the insert back. Otherwise the result is
            // what SQLiteDatabase.insert returned.
            insert = 0;
        } finally {
            endTransaction();
        }
        return insert;
    }
    @Override
    public void onItemLongClicked(final Note note) {
        final NotesActivityWisdom activity = (NotesActivityWisdom) this.target;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_pin_entry, null);
        View cancelView = dialogView.findViewById(R.id.cancel_button);
        // Only the two buttons are checked for null here. A missing pin_edit or forgot_pin_layout
        // fails on first use instead.
        Intrinsics.checkNotNullExpressionValue(cancelView, "findViewById(...)");
        final TextView cancelButton = (TextView) cancelView;
        View okView = dialogView.findViewById(R.id.ok_button);
        Intrinsics.checkNotNullExpressionValue(okView, "findViewById(...)");
        final TextView okButton = (TextView) okView;
        final EditText pinEdit = (EditText) dialogView.findViewById(R.id.pin_edit);
        final LinearLayout forgotPinLayout = (LinearLayout) dialogView.findViewById(R.id.forgot_pin_layout);
        // Focus goes to the PIN field so the user can type at once.
        pinEdit.requestFocus();
        okButton.setOnClickListener(new MultiActionClickListener(pinEdit, activity, note, 0));
        forgotPinLayout.setOnClickListener(new NotesMenuClickListener(activity, 3));
        cancelButton.setOnClickListener(new NotesMenuClickListener(activity, 4));
        builder.setView(dialogView);
        (activity.mDialog = builder.create()).setCancelable(true);
        Dialog dialog = activity.mDialog;
        // builder.create() has just filled mDialog, so this check and the two below pass unless
        // the field changes in between.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDialog");
            throw null;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // A zero colour gives a fully transparent window background, leaving only the inflated
            // layout visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Dialog dialog2 = activity.mDialog;
        if (dialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDialog");
            throw null;
        }
        // Together with setCancelable(true), this lets back or a tap outside dismiss the dialog.
        dialog2.setCanceledOnTouchOutside(true);
        Dialog dialog3 = activity.mDialog;
        if (dialog3 != null) {
            dialog3.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDialog");
            throw null;
        }
    }

    @Override
    public void onItemSelected(Note note) {
        // Opens the selected note in NotesExpandActivityWisdom, launched from the search activity
        // held in target.
        Context context = (SearchNotesActivityWisdom) this.target;
        Intent intent = new Intent(context, NotesExpandActivityWisdom.class);
        // The extra key is read from a throwaway instance of the target activity class. The
        // receiving screen must use the same key.
        intent.putExtra(new NotesExpandActivityWisdom().noteExtraKey, note);
        context.startActivity(intent);
    }

    public void updateTodo(TodoItem todoItem) {
        SQLiteDatabase sqLiteDatabase = ((TodoDatabaseHelper) this.target).database;
        if (sqLiteDatabase != null) {
            sqLiteDatabase.beginTransaction();
        }
        try {
            ContentValues contentValues = new ContentValues();
            // The caller's item is changed: its datetime becomes the current time before the row
            // is written.
            todoItem.datetime = new Date().getTime();
            contentValues.put("name", todoItem.name);
            contentValues.put("datetime", Long.valueOf(todoItem.datetime));
            contentValues.put("color", Integer.valueOf(todoItem.color));
            contentValues.put("editable", Boolean.valueOf(todoItem.checked));
            contentValues.put("sort", Long.valueOf(todoItem.sort));
            ((TodoDatabaseHelper) this.target).database.update("todo_wisdom_list", contentValues, "_id = ?", new String[]{String.valueOf(todoItem.id)});
            SQLiteDatabase sqLiteDatabase2 = ((TodoDatabaseHelper) this.target).database;
            if (sqLiteDatabase2 != null) {
                sqLiteDatabase2.setTransactionSuccessful();
            }
        } catch (Exception ignored) {
        } finally {
            // Any failure is swallowed and the transaction is rolled back, so the caller cannot
            // tell whether the row was saved.
            endTransaction();
        }
    }

}
