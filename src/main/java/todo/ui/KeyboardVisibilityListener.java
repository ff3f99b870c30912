/*
 * Tracks soft keyboard visibility for the to-do activity on each global layout pass. It uses the
 * same height-difference test as the fragment's listener but keeps its own state. When the
 * keyboard closes, it asks the fragment's adapter to rebind every row.
 */
package todo.ui;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import com.fennolor.translator.chat.language.translation.notes.mytodo_list_wisdom.MyTodoListActivity;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Starts false, so a first pass with the keyboard closed counts as no change and triggers no
     * refresh.
     */
    public boolean keyboardVisible;
    public final View rootView;
    public final MyTodoListActivity activity;
    public final int thresholdDp;
    public final Rect visibleFrame;

    public KeyboardVisibilityListener(View rootView, MyTodoListActivity activity) {
        this.rootView = rootView;
        this.activity = activity;
        this.thresholdDp = 148;
        this.visibleFrame = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();
        int threshold =
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, thresholdDp, metrics);
        Rect visibleFrame = this.visibleFrame;
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        View rootView = this.rootView.getRootView();
        // The visible frame is measured against the top-level root view's full height. A
        // difference of at least the pixel threshold means the keyboard is open.
        int heightDiff = rootView.getHeight() - (visibleFrame.bottom - visibleFrame.top);
        boolean keyboardVisible = heightDiff >= threshold;
        if (keyboardVisible == this.keyboardVisible) {
            Log.i("Keyboard state", "Ignoring global layout change...");
        } else {
            this.keyboardVisible = keyboardVisible;
            // Only the open-to-closed transition refreshes the list; opening just updates the
            // flag.
            if (!keyboardVisible) {
                activity.todoFragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
