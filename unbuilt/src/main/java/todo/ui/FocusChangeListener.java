// Part of todo/ui/FocusChangeListener.java: kinds 1 and default, Material TextInputLayout end-icon internals; nothing in the app constructs them.
        switch (mode) {
            // Mode 1 ignores hasFocus and recomputes icon visibility from the helper's own state
            // alone.
            case 1:
                ToggleHelper toggleHelper = (ToggleHelper) target;
                toggleHelper.updateIcon(toggleHelper.shouldShowIcon());
                return;
            default:
                // Focus is stored before updateState runs, so the state update sees the new value.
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
