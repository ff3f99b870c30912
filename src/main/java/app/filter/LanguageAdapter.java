/*
 * Shows the app-locale choices as radio rows and keeps the saved choice checked. submitList marks
 * items by comparing each id with the stored localeRunTimeCheck value, and select writes a new id
 * there, tells the activity and re-marks every item before redrawing, so the stored id and the
 * checked row stay in step.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageLocaleActivity;

import app.settings.AppSettings;
import models.LanguageItem;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    public final LanguageLocaleActivity activity;
    public final AppSettings settings;
    public ArrayList<LanguageItem> items = new ArrayList<>();

    public LanguageAdapter(LanguageLocaleActivity activity, AppSettings settings) {
        this.activity = activity;
        this.settings = settings;
    }

    public void submitList(ArrayList<LanguageItem> list) {
        // With nothing saved the default 0 is used, so an item whose id is 0 shows as checked; ids
        // are matched, not positions, so two items sharing an id would both be checked.
        int checked = AppSettings.prefs.getInt("localeRunTimeCheck", 0);
        for (LanguageItem item : list) {
            item.selected = item.id == checked;
        }
        // The passed list is kept, not copied, and its items' flags are changed in place;
        // updateList copies first so the adapter does not hold the caller's list object.
        items = list;
        notifyDataSetChanged();
    }

    public void updateList(ArrayList<LanguageItem> list) {
        submitList(new ArrayList<>(list));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language_locale, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LanguageItem item = items.get(position);
        holder.flag.setImageResource(item.flagRes);
        holder.name.setText(item.label);
        holder.nativeName.setText(item.nativeName);
        holder.radio.setChecked(item.selected);
        // A tap on the row or on its radio button calls select either way, and the redraw then
        // overwrites the radio's own checked toggle.
        holder.itemView.setOnClickListener(v -> select(item));
        holder.radio.setOnClickListener(v -> select(item));
    }

    public void select(LanguageItem selectedItem) {
        // apply writes in the background, but the in-memory prefs return the new id at once.
        // activity.selectedPosition gets the item's id, not its adapter position, and items are
        // compared by reference.
        AppSettings.prefs.edit().putInt("localeRunTimeCheck", selectedItem.id).apply();
        activity.selectedPosition = selectedItem.id;
        for (LanguageItem item : items) {
            item.selected = item == selectedItem;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;
        public final TextView nativeName;
        public final RadioButton radio;

        public Holder(View view) {
            super(view);
            flag = view.findViewById(R.id.locale_flag);
            name = view.findViewById(R.id.locale_name);
            nativeName = view.findViewById(R.id.locale_native_name);
            radio = view.findViewById(R.id.locale_radio);
        }
    }
}
