package com.fennolor.translator.chat.language.translation.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppSettings;

import com.fennolor.translator.chat.language.translation.notes.mytodo_list_wisdom.MyTodoListActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import todo.TodoDatabaseHelper;
import todo.TodoItem;
import todo.ui.TodoListFragment;
import ui.todolist.TodoViewHolder;

/** The to-do list: add (typed, IME, voice), edit, tick, reorder, delete all; kept across reopening. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TodoScreenTest {

    @Before
    public void open() {
        // The singleton is closed and cleared before the file is deleted, so the next open creates
        // a new, empty database.
        if (TodoDatabaseHelper.instance != null) TodoDatabaseHelper.instance.close();
        TodoDatabaseHelper.instance = null;
        RuntimeEnvironment.getApplication().deleteDatabase("todo_wisdom");
        ScreenTests.deviceServices();
        AppSettings.getInstance(RuntimeEnvironment.getApplication());
    }

    static void idle() {
        // Runs only the main-looper tasks that are already due and does not move the clock.
        ShadowLooper.shadowMainLooper().idle();
    }

    static MyTodoListActivity openList() {
        MyTodoListActivity activity = Robolectric.buildActivity(MyTodoListActivity.class).setup().get();
        idle();
        return activity;
    }

    static String name(TodoListFragment list, int position) {
        return ((TodoItem) list.adapter.items.get(position)).name;
    }

    static TodoViewHolder row(TodoListFragment list, int position) {
        RecyclerView rv = list.binding.recyclerView;
        // An exact size of 720 by 20000 pixels gives room to lay out every row, because
        // findViewHolderForAdapterPosition returns null for a position with no bound view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        return (TodoViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    static void type(TodoListFragment list, String text) {
        list.binding.input.setText(text);
        list.binding.addButton.performClick();
        idle();
    }

    /** Presses the row's drag handle and moves the finger down by dy, as a user drags a row. */
    static void drag(RecyclerView rv, View handle, float dy) {
        int[] at = new int[2];
        int[] origin = new int[2];
        handle.getLocationInWindow(at);
        rv.getLocationInWindow(origin);
        // Touch coordinates for dispatchTouchEvent are relative to the RecyclerView, so the
        // handle's window position is offset by the list's and aimed at the handle's centre.
        float x = at[0] - origin[0] + handle.getWidth() / 2f;
        float y = at[1] - origin[1] + handle.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle();
        // Ten moves, 16 ms apart, each cover a tenth of dy: for a dy of 1.2 row heights the fifth
        // move is 0.6 row heights down, and the up event at 176 ms lands at the full dy.
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
            idle();
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    @Test
    public void addsEditsTicksReordersAndDeletesItems() {
        MyTodoListActivity activity = openList();
        TodoListFragment list = activity.todoFragment;
        assertEquals(View.VISIBLE, list.binding.emptyView.getVisibility());

        type(list, "Buy milk");
        // Text of only spaces is not added, so the count stays at 1.
        type(list, "   ");
        assertEquals(1, list.adapter.getItemCount());
        list.binding.input.setText("Call mum");
        // The IME next action also adds, and new items go to position 0.
        list.binding.input.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        idle();
        assertEquals(2, list.adapter.getItemCount());
        assertEquals("Call mum", name(list, 0));

        list.binding.micButton.performClick();
        Intent recognise = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScreenTests.RECOGNIZE_SPEECH, recognise.getAction());
        ArrayList<String> heard = new ArrayList<>();
        heard.add("Water plants");
        // The first recognised result is put in the input box, and adding it places it on top.
        shadowOf(activity).receiveResult(recognise, Activity.RESULT_OK, new Intent().putStringArrayListExtra("android.speech.extra.RESULTS", heard));
        assertEquals("Water plants", list.binding.input.getText().toString());
        list.binding.addButton.performClick();
        idle();
        assertEquals(3, list.adapter.getItemCount());
        assertEquals("Water plants", name(list, 0));
        assertEquals(View.GONE, list.binding.emptyView.getVisibility());

        // Focusing a row's text loads it into the input, and the next add replaces that item
        // instead of adding one, so the count stays at 3.
        row(list, 2).editText.requestFocus();
        assertEquals("Buy milk", list.binding.input.getText().toString());
        type(list, "Buy oat milk");
        assertEquals(3, list.adapter.getItemCount());
        assertEquals("Buy oat milk", name(list, 2));

        // Row 1 holds Call mum at this point, and ticking it must set checked and strike its text
        // through.
        row(list, 1).checkBox.setChecked(true);
        idle();
        assertTrue(((TodoItem) list.adapter.items.get(1)).checked);
        assertTrue((row(list, 1).editText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // Dragging Water plants down by 1.2 row heights moves it below Call mum.
        drag(list.binding.recyclerView, row(list, 0).dragHandle, row(list, 0).itemView.getHeight() * 1.2f);
        assertEquals("Call mum", name(list, 0));

        // A new activity must read the same order and ticks back from the database.
        TodoListFragment reopened = openList().todoFragment;
        assertEquals(3, reopened.adapter.getItemCount());
        assertEquals("Call mum", name(reopened, 0));
        assertTrue(((TodoItem) reopened.adapter.items.get(0)).checked);
        assertEquals("Water plants", name(reopened, 1));
        assertEquals("Buy oat milk", name(reopened, 2));
        assertFalse(((TodoItem) reopened.adapter.items.get(2)).checked);

        ((View) activity.binding.quaternary).performClick();
        // The click opens a confirmation dialog, and its 0x7f09039c view confirms deleting every
        // item.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(0x7f09039c).performClick();
        idle();
        assertEquals(0, list.adapter.getItemCount());
        assertEquals(View.VISIBLE, list.binding.emptyView.getVisibility());
        assertEquals(0, openList().todoFragment.adapter.getItemCount());
    }
}
