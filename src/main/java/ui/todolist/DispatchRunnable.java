/*
 * Runs a deferred action picked by an integer kind, casting the untyped payload to whatever that
 * kind needs. Only kind 0 is handled: it restyles a row's text for its checked state, saves the
 * item, reloads the adapter's list from the database and refreshes the whole list. Any other kind
 * does nothing.
 */
package ui.todolist;

import app.filter.TranslationListAdapter;

import app.dispatch.MultiTypeHandler;

import com.fennolor.translator.chat.language.translation.notes.R;
import todo.TodoDatabaseHelper;

import todo.TodoStorage;

import android.graphics.Color;
import android.graphics.Paint;


/**
 * kind picks the action and fixes what payload must be. 0 restyles and saves a checked item.
 */
public final class DispatchRunnable implements Runnable {
	public final int kind;
	/**
	 * For kind 0 this must be a CheckChangeListener, or the cast throws ClassCastException.
	 */
	public final Object payload;
	public final boolean checked;

	public DispatchRunnable(int kind, Object payload, boolean checked){
		this.kind = kind;
		this.payload = payload;
		this.checked = checked;
	}

	@Override
	public void run(){
		switch(kind) {
		case 0: {
			// CheckChangeListener changes task state.
			final CheckChangeListener listener = (CheckChangeListener) payload;
			final TodoViewHolder holder = listener.holder;
			final Paint paint = holder.editText.getPaint();
			final TranslationListAdapter adapter = listener.adapter;

			if (checked) {
				holder.editText.setTextColor(Color.GRAY);

				// Keeps the existing paint flags and adds strike-through, so anti-alias or other
				// flags already set stay on.
				paint.setFlags(holder.editText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				paint.setAntiAlias(true);
			}
			else {
				holder.editText.setTextColor(adapter.context.getResources().getColor(R.color.black));
				// Clears only the strike-through bit, e.g. flags STRIKE_THRU | ANTI_ALIAS become
				// ANTI_ALIAS.
				paint.setFlags(holder.editText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
			}

			// The item is updated and saved before the reload, so the queried list already holds
			// the new state.
			holder.item.checked = checked;
			TodoStorage.save(adapter.context, holder.item);

			MultiTypeHandler db = new MultiTypeHandler(adapter.context);
			try {
				TodoDatabaseHelper helper = (TodoDatabaseHelper) db.target;
				// The helper's database field is set before the query runs.
				helper.database = helper.getReadableDatabase();
				// If anything here throws, the exception is dropped and adapter.items keeps its
				// old list.
				adapter.items = db.queryAllTodos();
			} catch (Exception e) {
			} finally {
				// Runs whether or not the query succeeded.
				db.closeDatabase();
			}

			adapter.notifyDataSetChanged();
			break;
		}
		}
	}
}
