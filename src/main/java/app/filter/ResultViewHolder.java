/*
 * Binds one pronunciation history row and fails fast when the layout lacks a view it expects. The
 * lookups are nested, so missingId always holds the id of the first view not found.
 */
package app.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.ItemPronounceHistoryBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennolor.translator.chat.language.translation.notes.R;
import views.ViewFinder;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public final ItemPronounceHistoryBinding binding;

    public ResultViewHolder(View view) {
        super(view);
        int missingId = R.id.row_icon;
        // The row icon and lock icon are only checked for presence; the binding keeps just the
        // three text views.
        if (((ImageView) ViewFinder.findChildViewById(R.id.row_icon, view)) != null) {
            RelativeLayout root = (RelativeLayout) view;
            missingId = R.id.item_lock_icon;
            if (((ImageView) ViewFinder.findChildViewById(R.id.item_lock_icon, view)) != null) {
                missingId = R.id.item_body;
                TextView itemBody = ViewFinder.findChildViewById(R.id.item_body, view);
                if (itemBody != null) {
                    missingId = R.id.item_title;
                    TextView itemTitle = ViewFinder.findChildViewById(R.id.item_title, view);
                    if (itemTitle != null) {
                        missingId = R.id.item_date;
                        TextView itemDate = ViewFinder.findChildViewById(R.id.item_date, view);
                        if (itemDate != null) {
                            this.binding = new ItemPronounceHistoryBinding(itemBody, itemTitle, itemDate, 11);
                            return;
                        }
                    }
                }
            }
        }
        // If item_title is missing, the last assignment before the failed lookup set missingId to
        // R.id.item_title, so the message names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
