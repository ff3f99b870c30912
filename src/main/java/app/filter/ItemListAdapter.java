package app.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import app.binding.ItemBinding;
import app.checks.KotlinUtils;
import app.listener.PronounceCallbacks;
import app.listeners.DialogActionListener;
import app.model.HistoryItem;
import app.recycler.FavouritesListController;
import app.recycler.ViewHolderBase;

/**
 * Shows HistoryItem rows in ResultViewHolder. items must be assigned before the first bind.
 */
public final class ItemListAdapter extends FavouritesListController {
    public PronounceCallbacks listener;
    public ArrayList items;

    @Override // app.recycler.FavouritesListController
    public final int getItemCount() {
        return 10;
    }

    @Override // app.recycler.FavouritesListController
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        ResultViewHolder resultViewHolder = (ResultViewHolder) viewHolder;
        HistoryItem historyItem = (HistoryItem) this.items.get(position - 1);
        ItemBinding itemBinding = resultViewHolder.binding;
        ((TextView) itemBinding.titleView).setText(historyItem.title);
        ((TextView) itemBinding.subtitleView).setText(historyItem.subtitle);
        ((TextView) itemBinding.detailView).setText(historyItem.detail);
        // The listener captures the HistoryItem object, so a click acts on the item bound now
        // rather than on a later position.
        resultViewHolder.itemView.setOnClickListener(new DialogActionListener(3, this, historyItem));
    }

    @Override // app.recycler.FavouritesListController
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // Throws if parent is null, before anything is inflated.
        KotlinUtils.requireParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131493055, parent, false);
        KotlinUtils.requireExpression(inflate, "inflate(...)");
        // Throws NullPointerException if the layout lacks any view that ResultViewHolder requires.
        return new ResultViewHolder(inflate);
    }
}
