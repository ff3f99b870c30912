/*
 * Stores the history tab's root and four child views as plain View fields; callers cast them to
 * the concrete type they need.
 */
package bindings;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Views of the history tab.
 */
public final class FragmentHistoryBinding {
    public final RelativeLayout root;
    public final View clearButton;
    public final View adContainer;
    public final View emptyLayout;
    public final View historyList;

    /**
     * Arguments are stored as passed. With four View slots, swapping two still compiles.
     */
    public FragmentHistoryBinding(RelativeLayout root, View clearButton, View adContainer, View emptyLayout, View historyList) {
        this.root = root;
        this.clearButton = clearButton;
        this.adContainer = adContainer;
        this.emptyLayout = emptyLayout;
        this.historyList = historyList;
    }
}
