/*
 * Holds the views of one favourite row and wires its two buttons to ItemClickListener, kind 0 on
 * the open button and kind 1 on the delete button. Each listener keeps this holder, so at click
 * time it can read the row's current position and reach the owning adapter's list.
 */
package app.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.fennolor.translator.chat.language.translation.notes.R;

public final class FavouriteViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter that made this holder; the click listeners use its items, context and database.
     */
    public final TranslationListAdapter adapter;
    public final ImageView sourceFlag;
    public final ImageView targetFlag;
    public final TextView subtitleText;
    public final TextView titleText;

    public FavouriteViewHolder(TranslationListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ImageView deleteButton = itemView.findViewById(R.id.fav_delete_button);
        // sourceFlag and targetFlag receive the source and target language icons in
        // TranslationListAdapter.onBindViewHolder. They get no listeners here.
        this.sourceFlag = itemView.findViewById(R.id.fav_source_flag);
        this.targetFlag = itemView.findViewById(R.id.fav_target_flag);
        this.titleText = itemView.findViewById(R.id.fav_source_text);
        this.subtitleText = itemView.findViewById(R.id.fav_target_text);
        ((ImageView) itemView.findViewById(R.id.open_button)).setOnClickListener(new ItemClickListener(this, 0));
        deleteButton.setOnClickListener(new ItemClickListener(this, 1));
    }
}
