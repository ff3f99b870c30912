/*
 * Adds the input field's text as a new item when the keyboard's Next action is pressed.
 */
package todo.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final TodoListFragment owner;

    public EditorActionListener(TodoListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false leaves other actions to the default handling; true marks Next as
        // consumed.
        if (actionId != EditorInfo.IME_ACTION_NEXT) {
            return false;
        }
        String text = owner.binding.input.getText().toString();
        owner.addItem(text);
        return true;
    }
}
