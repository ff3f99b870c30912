/*
 * Handles the favourites screen buttons by kind, working on fields of MyFavouritesWisdom: its
 * favourites list, adapter, binding and confirmation dialog. Kind 0 opens that dialog through
 * showDialog. Any kind other than 0 or 1 runs the delete branch, which empties the dbfavourites
 * table, the in-memory list and the screen, then closes the dialog.
 */
package app.listener;

import android.view.View;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MyFavouritesWisdom;

import app.db.ChatDatabase;

/**
 * Favourites screen. Kind 0 asks to delete all favourites, 1 goes back, 2 deletes them all.
 */
public final class FavouritesClickListener implements View.OnClickListener {
    public final MyFavouritesWisdom activity;
    public final int kind;

    public FavouritesClickListener(MyFavouritesWisdom activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.showDialog();
                return;
            case 1:
                activity.handleBack();
                return;
            default:
                try {
                    // The table is emptied before anything else. An exception at any step skips
                    // the remaining view changes but not the dialog dismissal below.
                    ChatDatabase.database.execSQL("delete from dbfavourites;");
                    if (activity.favourites != null) {
                        activity.favourites.clear();
                    }
                    if (activity.adapter != null) {
                        activity.adapter.notifyDataSetChanged();
                    }
                    activity.binding.favouritesList.setVisibility(View.GONE);
                    activity.binding.deleteAllButton.setVisibility(View.GONE);
                    activity.findViewById(R.id.delete_all_label).setVisibility(View.GONE);
                    activity.binding.emptyView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
                // This sits outside the try, so the dialog closes even when the delete failed; the
                // isShowing check skips a dialog that is already gone.
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
        }
    }
}
