/*
 * Checks on each global layout pass whether the soft keyboard is open, and shows the input's
 * cursor only while it is. The result is kept in the fragment's keyboardVisible flag, which is
 * compared on every pass so the cursor changes only on a transition.
 */
package todo.ui;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TodoListFragment holder;
    public final int thresholdDp;
    public final Rect visibleFrame;

    public KeyboardLayoutListener(TodoListFragment holder) {
        this.holder = holder;
        this.thresholdDp = 148;
        this.visibleFrame = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        TodoListFragment fragment = this.holder;
        DisplayMetrics metrics = fragment.binding.root.getResources().getDisplayMetrics();
        // The 148 dp threshold becomes pixels for the current density, e.g. 296 px at density 2.0.
        int threshold =
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, thresholdDp, metrics);
        // The Rect is reused on every pass; getWindowVisibleDisplayFrame overwrites it each time.
        Rect visibleFrame = this.visibleFrame;
        View rootView = fragment.binding.root;
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        // The keyboard counts as open when the visible frame is shorter than the full root height
        // by at least the threshold: a 2000 px root with a 1500 px visible frame gives 500 ≥ 296,
        // so open.
        boolean isVisible =
                (fragment.binding.root.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top)) >= threshold;
        if (isVisible != fragment.keyboardVisible) {
            fragment.keyboardVisible = isVisible;
            if (isVisible) {
                fragment.binding.input.setCursorVisible(true);
                return;
            }
            fragment.binding.input.setCursorVisible(false);
        }
    }
}
