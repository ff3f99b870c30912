package ui.todolist;

import com.fennolor.translator.chat.language.translation.notes.R;
import todo.TodoItem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TodoViewHolder extends RecyclerView.ViewHolder {

	public final View rootView;
	public final CheckBox checkBox;
	public final EditText editText;
	public final RelativeLayout contentLayout;
	public final LinearLayout actionLayout;
	public final TextView deleteLabel;
	public final ImageView dragHandle;

    /**
     * Left unset by the constructor. It must be set before the check or focus listeners fire; they
     * read it and write its checked flag.
     */
    public TodoItem item;


	public TodoViewHolder(final View view){
		super(view);
		rootView = view;
        // Each lookup returns null if the layout has no view with that id.
        checkBox = (CheckBox) view.findViewById(R.id.todo_check);
        editText = (EditText) view.findViewById(R.id.todo_edit);
		contentLayout = (RelativeLayout) view.findViewById(R.id.todo_content);
        actionLayout = (LinearLayout) view.findViewById(R.id.todo_actions);
        deleteLabel = (TextView) view.findViewById(R.id.todo_text);
        dragHandle = (ImageView) view.findViewById(R.id.drag_handle);
	}
}
