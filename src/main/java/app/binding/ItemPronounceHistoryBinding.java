package app.binding;

import android.widget.TextView;
import com.fennolor.translator.chat.language.translation.notes.R;

/**
 * The three texts of a history row in the pronunciation history dialog (layout R.layout.item_pronounce_history).
 */
public final class ItemPronounceHistoryBinding {
    public final TextView titleView, subtitleView, detailView;
    public final int kind;

    public ItemPronounceHistoryBinding(TextView titleView, TextView subtitleView, TextView detailView, int kind) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.kind = kind;
    }
}
