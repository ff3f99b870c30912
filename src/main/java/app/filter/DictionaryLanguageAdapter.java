/*
 * Lists dictionary languages and records the one tapped. The rows show filteredItems, while
 * allItems keeps the full list; a filter must replace filteredItems before calling refresh, which
 * only redraws.
 */
package app.filter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.translator.chat.language.translation.notes.R;

import java.util.ArrayList;

import app.fragments.ResultCallback;
import app.model.LanguageEntry;
import app.settings.AppSettings;

/**
 * Dictionary-language list of the language dialog. ListFilter (mode 1) narrows filteredItems from allItems;
 * a row click stores the language, shows its name on the dictionary screen and closes the dialog.
 */
public final class DictionaryLanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<LanguageEntry> allItems;
    public ArrayList<LanguageEntry> filteredItems;
    public ResultCallback resultCallback;

    public DictionaryLanguageAdapter(Activity activity, ArrayList<LanguageEntry> items) {
        this.activity = activity;
        this.allItems = items;
        // Copying here keeps allItems intact when filteredItems is narrowed, so clearing a filter
        // can rebuild from the full list.
        this.filteredItems = new ArrayList<>(items);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_dictionary_language, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row; its
        // views are found by id on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageEntry entry = filteredItems.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.language_flag)).setImageResource(entry.flag);
        ((TextView) holder.itemView.findViewById(R.id.language_name)).setText(entry.name);
        // The listener captures this position's entry at bind time and is replaced on every
        // rebind, so a recycled row always saves the entry it currently shows. With resultCallback
        // null, the id is still saved but nothing on screen changes.
        holder.itemView.setOnClickListener(view -> {
            AppSettings.setDictionarySpinner(entry.id);
            if (resultCallback != null) {
                resultCallback.fragment.binding.languageText.setText(entry.name);
                if (resultCallback.fragment.languageDialog != null) {
                    resultCallback.fragment.languageDialog.dismiss();
                }
            }
        });
    }
}
