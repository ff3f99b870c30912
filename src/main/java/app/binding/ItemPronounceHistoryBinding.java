/*
 * Keeps the three text views of one pronunciation-history row together with an int kind, all set
 * once in the constructor so a row's views are read without repeated lookups.
 */
package app.binding;

import android.widget.TextView;

/**
 * The three texts of a history row in the pronunciation history dialog (layout R.layout.item_pronounce_history).
 */
public final class ItemPronounceHistoryBinding {
    public final TextView itemBody, itemTitle, itemDate;
    public final int kind;

    public ItemPronounceHistoryBinding(TextView itemBody, TextView itemTitle, TextView itemDate, int kind) {
        this.itemBody = itemBody;
        this.itemTitle = itemTitle;
        this.itemDate = itemDate;
        this.kind = kind;
    }
}
