/*
 * Parses the typed text as a colour and, when it parses, sets that colour on the ColorPickerView
 * target without a callback, then refreshes and invalidates the view so it redraws.
 */
package app.listeners;

import android.graphics.Color;

import app.colorpicker.ColorPickerView;

// The part of the first commit's MultiTextWatcher that only the colour-picker library's hex input uses.
public final class MultiTextWatcher {
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The switch has only a default branch, so every kind takes this path and target must be a
        // ColorPickerView.
        switch (this.kind) {
            default:
                try {
                    // Partial input such as "#FF0" makes parseColor throw. The exception is
                    // printed and the colour stays unchanged. "#FF0000" parses.
                    int parseColor = Color.parseColor(String.valueOf(charSequence));
                    ((ColorPickerView)target).setColor(parseColor, false);
                    ((ColorPickerView)target).refresh();
                    ((ColorPickerView)target).invalidate();
                    // A successful update leaves the switch here. After a caught exception,
                    // control reaches the second break instead.
                    break;
                } catch (Exception  e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
