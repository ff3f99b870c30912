/*
 * Shows pronunciation history entries, each row filling three text views from a HistoryItem and
 * getting a DialogActionListener of type 3 for taps. No more than ten entries are shown, whatever
 * the list size.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennolor.translator.chat.language.translation.notes.R;
import java.util.ArrayList;

import app.binding.ItemPronounceHistoryBinding;
import app.listener.PronounceCallbacks;
import app.listeners.DialogActionListener;
import app.model.HistoryItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemListAdapter extends RecyclerView.Adapter {
    public PronounceCallbacks listener;
    public ArrayList items;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // With 25 items the list shows 10 rows; with 4 it shows 4. Items past the tenth are never
        // bound.
        return Math.min(items.size(), 10);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResultViewHolder resultViewHolder = (ResultViewHolder) viewHolder;
        HistoryItem historyItem = (HistoryItem) this.items.get(position);
        ItemPronounceHistoryBinding itemBinding = resultViewHolder.binding;
        itemBinding.itemBody.setText(historyItem.title);
        // The binding's names and the item's do not line up: title fills itemBody and subtitle
        // fills itemTitle.
        itemBinding.itemTitle.setText(historyItem.subtitle);
        itemBinding.itemDate.setText(historyItem.detail);
        // A new listener is set on every bind so a recycled row carries the item it now shows.
        resultViewHolder.itemView.setOnClickListener(new DialogActionListener(3, this, historyItem));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pronounce_history, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ResultViewHolder(inflate);
    }
}
