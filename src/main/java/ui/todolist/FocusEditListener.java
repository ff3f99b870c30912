/*
 * When an item row gains focus, moves editing to the screen's single input field. The row's item
 * goes into that field's tag and text, focus moves from the list to the field, and the soft
 * keyboard is shown. Losing focus does nothing.
 */
package ui.todolist;

import app.filter.TranslationListAdapter;

import todo.TodoItem;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fennolor.translator.chat.language.translation.notes.mytodo_list_wisdom.MyTodoListActivity;

import todo.ui.TodoListFragment;

/**
* Puts the focused item into the input field and shows the keyboard.
*/
public final class FocusEditListener implements View.OnFocusChangeListener {
	public final TranslationListAdapter host;
	/**
	 * Fixed when the listener is built and used as the row to refresh.
	 */
	public final int position;
	public final TodoViewHolder holder;

	public FocusEditListener(final TranslationListAdapter host, final int position, final TodoViewHolder holder){
		this.host = host;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus){

		if(hasFocus){
			final TodoItem item = holder.item;
			// host.database must be a MyTodoListActivity, or the cast throws.
			final MyTodoListActivity screen = (MyTodoListActivity) host.database;
			TodoListFragment fragment = screen.todoFragment;
			// The tag is set even when item is null, which leaves the field's text as it was.
			fragment.binding.input.setTag(item);

			if(item != null){
				fragment.binding.input.setText(item.name);
			}
			fragment.binding.input.requestFocus();
			// Clears the list's focus so the row does not keep focus alongside the input field.
			fragment.binding.recyclerView.clearFocus();

			InputMethodManager inputManager = (InputMethodManager) fragment.context.getSystemService("input_method");
			inputManager.showSoftInput(fragment.binding.input, InputMethodManager.SHOW_IMPLICIT);

			// Redraws just the one row at position.
			fragment.adapter.notifyItemRangeChanged(position, 1);
		}
	}
}
