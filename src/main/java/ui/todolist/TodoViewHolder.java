package ui.todolist;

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
	public final TextView titleText;
	public final ImageView icon;

    public TodoItem item;


	public TodoViewHolder(final View someView){
		super(someView);
		rootView = someView;
        // Views are looked up once per holder, so rebinding a row does not search its layout
        // again.
        checkBox = (CheckBox) someView.findViewById(2131296481);
        editText = (EditText) someView.findViewById(2131296589);
		contentLayout = (RelativeLayout) someView.findViewById(2131297227);
        actionLayout = (LinearLayout) someView.findViewById(2131297229);
        titleText = (TextView) someView.findViewById(2131297130);
        icon = (ImageView) someView.findViewById(2131296702);
	}
}
