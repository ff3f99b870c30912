/*
 * Dispatches a click by kind to one of several unrelated targets: a datepicker helper, a
 * ToggleHelper whose input is cleared, an EditTextController, or a PasswordToggle whose EditText
 * switches between masked and plain text. targetObj must have the type its kind expects, or the
 * cast throws ClassCastException. In the clear and toggle branches the helper's updateState runs
 * last, after the text or transformation has changed.
 */
package app.listener;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import app.widget.EditTextController;
import app.widget.PasswordToggle;
import app.widget.ToggleHelper;
            case 5:
                ((com.google.android.material.datepicker.m_2) targetObj).h();
                throw null;
            case 7:
                ToggleHelper toggleHelper = (ToggleHelper) targetObj;
                // Without an input field nothing is cleared and the state is not refreshed.
                // updateState runs after clearing so it sees the empty text.
                if (toggleHelper.input != null) {
                    Editable text = toggleHelper.input.getText();
                    // getText() can return null. In that case nothing is cleared, but updateState
                    // still runs.
                    if (text != null) {
                        text.clear();
                    }
                    toggleHelper.updateState();
                }
                break;
            case 8:
                EditTextController controller = (EditTextController) targetObj;
                controller.clearInput();
                break;
            default:
                PasswordToggle toggle = (PasswordToggle) targetObj;
                /**
                 * A PasswordToggle with no editText does nothing at all, and updateState is not
                 * called either.
                 */
                if (toggle.editText != null) {
                    // The caret end is read before the transformation changes and restored
                    // afterwards. A negative value means there is no selection, so nothing is
                    // restored.
                    int start = toggle.editText.getSelectionEnd();

                    // Perform the toggle logic
                    if (toggle.editText != null &&
                            toggle.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        // A null transformation shows plain text. Any other current method counts
                        // as hidden and is switched to the password mask.
                        toggle.editText.setTransformationMethod(null);
                    } else {
                        // getInstance() returns the shared PasswordTransformationMethod, so the
                        // instanceof test above matches on the next click and the two states
                        // alternate.
                        toggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // Restore selection
                    if (start >= 0) {
                        toggle.editText.setSelection(start);
                    }
                    // updateState runs after the transformation and caret are set, so it sees the
                    // new state.
                    toggle.updateState();
                }
                break;
