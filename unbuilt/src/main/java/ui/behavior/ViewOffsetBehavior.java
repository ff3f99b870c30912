/*
 * Holds a child view at a recorded position inside a CoordinatorLayout. Its top and left are
 * stored in a lazily created ConstraintAttributes whose fields are reused for this purpose.
 */
package ui.behavior;

import C0.d0_2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class ViewOffsetBehavior extends n0.a_2 {

    public ConstraintAttributes child;

    // Records the view's laid-out position, then applies a zero offset relative to it
    @Override
    public boolean k(CoordinatorLayout layout, View view, int layoutDirection) {
        layoutChild(layout, view, layoutDirection);
        // Created once, on the first pass, and bound to that view; later passes reuse it even if a
        // different view is passed in.
        if (this.child == null) {
            ConstraintAttributes created = new ConstraintAttributes();
            created.constraintName = view;
            this.child = created;
        }

        ConstraintAttributes current = this.child;
        View target = (View) current.constraintName;
        current.layoutId = target.getTop();
        current.resourceId = target.getLeft();
        ConstraintAttributes offsets = this.child;
        View offsetView = (View) offsets.constraintName;
        // The offset is the recorded value minus the current one. For example, a recorded top of
        // 30 and a current top of 40 give -10, which moves the view back to 30.
        int topOffset = 0 - (offsetView.getTop() - offsets.layoutId);
        WeakHashMap viewMap = d0_2.a;
        offsetView.offsetTopAndBottom(topOffset);
        offsetView.offsetLeftAndRight(0 - (offsetView.getLeft() - offsets.resourceId));
        return true;
    }

    /**
     * Subclasses can override this to replace the step that runs before positions are recorded.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        coordinatorLayout.k(layoutDirection, child);
    }
}
