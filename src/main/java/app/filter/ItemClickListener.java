/*
 * Carries out the two actions of a favourite row, chosen by kind. Kind 0 stores the row's source
 * language index in AppSettings when it has one, then opens MainTabActivity with the row's title
 * as the "text" extra. Every other kind deletes the favourite's database row, drops it from the
 * adapter's list and tells the RecyclerView it is gone. Both read the holder's position when the
 * click happens, so they act on whatever item the row shows at that moment.
 */
package app.filter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.db.ChatDatabase;
import app.model.TranslationItem;
import app.settings.AppSettings;
import app.startup.BaseActivity;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final FavouriteViewHolder holder;

    public ItemClickListener(FavouriteViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FavouriteViewHolder favouriteViewHolder = this.holder;
                // NO_POSITION means the holder has no current adapter position, so the click does nothing.
                int position = favouriteViewHolder.getPosition();
                if (position != RecyclerView.NO_POSITION) {
                    TranslationListAdapter translationListAdapter = favouriteViewHolder.adapter;
                    // A sourceIndex of -1 means the item has no stored source language, so the
                    // spinner setting keeps its current value.
                    if (((TranslationItem) translationListAdapter.items.get(position)).sourceIndex != -1) {
                        int sourceIndex = ((TranslationItem) translationListAdapter.items.get(position)).sourceIndex;
                        ((AppSettings) translationListAdapter.settings).getClass();
                        AppSettings.setSpinnerValueFrom(sourceIndex);
                    }
                    BaseActivity baseActivity = (BaseActivity) translationListAdapter.context;
                    Intent intent = new Intent(baseActivity, MainTabActivity.class);
                    intent.putExtra("text", ((TranslationItem) translationListAdapter.items.get(position)).title);
                    // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                    // MainTabActivity in the task instead of stacking another copy on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    baseActivity.startActivity(intent);
                    break;
                }
                break;
            }
            default: {
                FavouriteViewHolder favouriteViewHolder = this.holder;
                TranslationListAdapter translationListAdapter = favouriteViewHolder.adapter;
                try {
                    int position = favouriteViewHolder.getPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        int favouriteId = ((TranslationItem) translationListAdapter.items.get(position)).id;
                        // For an id of -1 the click does nothing: no delete runs and the item
                        // stays in the list.
                        if (favouriteId != -1) {
                            ((ChatDatabase) translationListAdapter.database).getClass();
                            ChatDatabase.database.delete("dbfavourites", "`fav_id`=" + favouriteId, null);
                            // The list removal and the notify use the same position so the adapter
                            // and the RecyclerView agree; if the delete throws, the catch ends the
                            // click and the item stays.
                            translationListAdapter.items.remove(position);
                            translationListAdapter.notifyItemRangeRemoved(position, 1);
                        }
                    }
                } catch (Exception e) {
                }
                break;
            }
        }
    }
}
