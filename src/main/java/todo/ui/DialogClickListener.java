/*
 * Handles the two buttons of the fragment's confirmation dialog, chosen by mode. Mode 0 dismisses
 * the dialog if it is shown, deletes each item held by the adapter from storage, then reloads the
 * list and refreshes the empty view. Other modes only dismiss the dialog.
 */
package todo.ui;

import android.app.Dialog;
import android.view.View;

import todo.TodoItem;
import todo.TodoStorage;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final TodoListFragment owner;

    public DialogClickListener(TodoListFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                TodoListFragment fragment = this.owner;
                try {
                    Dialog dialog = fragment.dialog;
                    // The null and isShowing checks let this run when no dialog was created or it
                    // was already closed.
                    if (dialog != null && dialog.isShowing()) {
                        fragment.dialog.dismiss();
                    }
                    int size = fragment.adapter.items.size();
                    for (int i = 0; i < size; i++) {
                        TodoItem item = (TodoItem)fragment.adapter.items.get(i);
                        TodoStorage.delete(fragment.context, item);
                        fragment.adapter.notifyItemRangeRemoved(i, 1);
                    }
                    // Storage is cleared first, so reloadItems refreshes the fragment's list
                    // before the empty view and adapter are updated; an exception skips these
                    // remaining steps.
                    fragment.reloadItems();
                    fragment.updateEmptyView();
                    fragment.adapter.notifyDataSetChanged();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                Dialog current = owner.dialog;
                if (current != null && current.isShowing()) {
                    owner.dialog.dismiss();
                }
        }
    }
}
