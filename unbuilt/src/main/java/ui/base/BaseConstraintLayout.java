/*
 * Abstract ConstraintLayout that also implements ViewSupport, built with null context and
 * attributes.
 */
package ui.base;

import androidx.constraintlayout.widget.ConstraintLayout;

import view.ViewSupport;

public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewSupport {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseConstraintLayout() {
        super(null, null);
    }
}
