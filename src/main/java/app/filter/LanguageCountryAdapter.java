/*
 * Shows translation languages with flag and name, handing clicks to a ClickDispatcher. items and
 * allItems start as the same list object, so narrowing items must assign a new list rather than
 * remove from it, or the full list shrinks too.
 */
package app.filter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.translator.chat.language.translation.notes.R;

import app.listener.ClickDispatcher;
import app.listener.GenericDispatcher;
import app.model.TranslationLanguage;

import java.util.ArrayList;

public final class LanguageCountryAdapter extends RecyclerView.Adapter<LanguageCountryViewHolder> {
    public final int kind;
    public final Activity activity;
    public final ArrayList<TranslationLanguage> allItems;
    public ArrayList<TranslationLanguage> items;
    public final int position;
    public GenericDispatcher itemClickListener;

    public LanguageCountryAdapter(int kind, Activity activity, ArrayList<TranslationLanguage> items, int position) {
        this.kind = kind;
        this.activity = activity;
        this.allItems = items;
        this.items = items;
        this.position = position;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public LanguageCountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LanguageCountryViewHolder holder = new LanguageCountryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language_country, parent, false), this);
        // The click listener is attached once per created holder, not on each bind;
        // ClickDispatcher kind 2 receives the holder, which keeps a reference to this adapter.
        holder.itemView.setOnClickListener(new ClickDispatcher(holder, 2));
        return holder;
    }

    @Override
    public void onBindViewHolder(LanguageCountryViewHolder holder, int position) {
        TranslationLanguage item = items.get(position);
        holder.flag.setImageResource(item.flagRes);
        holder.name.setText(item.name);
    }

    @Override
    public int getItemCount() {
        // A null items list counts as empty rather than throwing.
        return items == null ? 0 : items.size();
    }
}
