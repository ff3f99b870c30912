/*
 * Starts a drag of its row as soon as a finger touches the handle, using the ItemTouchHelper held
 * by the fragment.
 */
package ui.todolist;

import app.filter.TranslationListAdapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import todo.ui.TodoListFragment;

public final class DragStartListener implements View.OnTouchListener {
	public final TranslationListAdapter host;
	public final TodoViewHolder holder;

	public DragStartListener(final TranslationListAdapter host, final TodoViewHolder holder) {
		this.host = host;
		this.holder = holder;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				final ItemTouchHelper touchHelper = ((TodoListFragment) host.settings).touchHelper;
				touchHelper.startDrag(holder);
			// Consumes the down event; every other action returns false and is passed on.
			return true;
		}
		return false;
	}
}
