/*
 * Focus listener whose target's type depends on the mode; mode 0 is the only mode that acts, and
 * other modes ignore focus changes.
 */
package todo.ui;

import android.view.View;
import android.widget.EditText;


public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    public FocusChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Mode 0: the target is the to-do fragment.
        switch (mode) {
            case 0:
                TodoListFragment fragment = (TodoListFragment) target;
                if (hasFocus) {
                    EditText editText = fragment.binding.input;
                    // On gaining focus the cursor moves to the end of the existing text, so typing
                    // continues after it; losing focus changes nothing.
                    editText.setSelection(editText.getText().length());
                }
                return;
        }
    }
}
