/*
 * Groups five untyped values with an integer kind. Either constructor fills the slots in the same
 * order; afterwards the slots can be reassigned, but kind is fixed.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public final class MultiTypeHolder {
    /**
     * Static, so one value is shared by every instance; neither constructor reads or changes it.
     */
    public static int instanceCount;
    // Selects which of the merged roles this instance plays.
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;
    public Object quinary;

    /**
     * Stores the five views into primary through quinary in argument order; container is not kept.
     */
    public MultiTypeHolder(ViewGroup container, View emptyView, View listView, View loadingView, View errorView, View progressView, int kind) {
        this.kind = kind;
        this.primary = emptyView;
        this.secondary = listView;
        this.tertiary = loadingView;
        this.quaternary = errorView;
        this.quinary = progressView;
    }

    /**
     * Uses the same slot order as the view constructor but accepts values of any type, null
     * included.
     */
    public MultiTypeHolder(Object primaryVal, Object secondaryVal, Object tertiaryVal, Object quaternaryVal, Object quinaryVal, int kind) {
        this.kind = kind;
        this.primary = primaryVal;
        this.secondary = secondaryVal;
        this.tertiary = tertiaryVal;
        this.quaternary = quaternaryVal;
        this.quinary = quinaryVal;
    }
}
