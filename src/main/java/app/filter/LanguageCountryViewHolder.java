/*
 * Holds one row of the language and country list: the constructor looks up the flag image and the
 * name text in the row view once and keeps the adapter it was given, so later code reaches all
 * three through the final fields.
 */
package app.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.translator.chat.language.translation.notes.R;

public final class LanguageCountryViewHolder extends RecyclerView.ViewHolder {
    public final LanguageCountryAdapter model;
    public final ImageView flag;
    public final TextView name;

    public LanguageCountryViewHolder(View view, LanguageCountryAdapter model) {
        super(view);
        this.model = model;
        flag = view.findViewById(R.id.country_flag);
        name = view.findViewById(R.id.country_name);
    }
}
