/*
 * Holds the conversation screen's views, fixed at construction. Several fields are second names
 * for the same view, so the constructor takes eleven views but exposes fifteen fields.
 */
package app.core;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the conversation chat layout (R.layout.fragment_translate), in the order
 * ConversationFragment passes them.
 */
public final class FragmentTranslateBinding {
    public final RelativeLayout rootView;
    public final TextView fromLabel, historyHeader;
    public final FrameLayout adContainer;
    public final LinearLayout fromLangBox;
    public final TextView fromLangLabel, fromLanguageText;
    public final RecyclerView historyList;
    public final LinearLayout swapLangBox, clearLangBox, emptyState, emptyHistoryLayout, toLangBox;
    public final TextView toLangLabel, toLanguageText;

    public FragmentTranslateBinding(RelativeLayout rootView, TextView fromLabel, FrameLayout adContainer, LinearLayout fromLangBox, TextView fromLangLabel, RecyclerView historyList, LinearLayout swapLangBox, LinearLayout clearLangBox, LinearLayout emptyState, LinearLayout toLangBox, TextView toLangLabel) {
        this.rootView = rootView;
        // Each paired name aliases one object: text set through historyHeader shows in fromLabel,
        // and the same holds for fromLanguageText and fromLangLabel, emptyHistoryLayout and
        // emptyState, and toLanguageText and toLangLabel.
        this.fromLabel = this.historyHeader = fromLabel;
        this.adContainer = adContainer;
        this.fromLangBox = fromLangBox;
        this.fromLangLabel = this.fromLanguageText = fromLangLabel;
        this.historyList = historyList;
        this.swapLangBox = swapLangBox;
        this.clearLangBox = clearLangBox;
        this.emptyState = this.emptyHistoryLayout = emptyState;
        this.toLangBox = toLangBox;
        this.toLangLabel = this.toLanguageText = toLangLabel;
    }
}
