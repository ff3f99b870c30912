/*
 * Holds the to-do list fragment's views as final public fields, so callers reach each view
 * directly without looking it up again.
 */
package todo.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the to-do list fragment.
 */
public final class TodoListBinding {
    public final LinearLayout root;
    public final EditText input;
    public final RecyclerView recyclerView;
    public final ImageView addButton;
    public final ImageView micButton;
    public final LinearLayout emptyView;

    /**
     * Stores each argument exactly as given; the root and the empty view are two separate
     * LinearLayouts, and the list itself is the RecyclerView.
     */
    public TodoListBinding(LinearLayout root, EditText input, RecyclerView recyclerView, ImageView addButton, ImageView micButton, LinearLayout emptyView) {
        this.root = root;
        this.input = input;
        this.recyclerView = recyclerView;
        this.addButton = addButton;
        this.micButton = micButton;
        this.emptyView = emptyView;
    }
}
