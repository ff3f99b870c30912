package todo.ui;

import android.view.View;
import android.widget.EditText;

import textfield.EditTextController;
import textfield.ToggleHelper;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    public FocusChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The target's type depends on mode: a fragment for 0, a ToggleHelper for 1, an
        // EditTextController otherwise.
        switch (mode) {
            case 0:
                TodoListFragment fragment = (TodoListFragment) target;
                if (hasFocus) {
                    EditText editText = ((EditText)fragment.binding.input);
                    // Places the cursor after the existing text when the input gains focus.
                    editText.setSelection(editText.getText().length());
                }
                return;
            case 1:
                ToggleHelper toggleHelper = (ToggleHelper) target;
                toggleHelper.updateIcon(toggleHelper.shouldShowIcon());
                return;
            default:
                EditTextController editTextController = (EditTextController) target;
                editTextController.focused = hasFocus;
                editTextController.updateState();
                // Losing focus also drops the active state and any pending activation request.
                if (!hasFocus) {
                    editTextController.setActive(false);
                    editTextController.activeRequested = false;
                }
                return;
        }
    }
}
