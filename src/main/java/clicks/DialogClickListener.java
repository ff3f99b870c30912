/*
 * A click handler that dismisses the favourites screen's dialog if it exists and is showing, so a
 * click after it has closed does nothing.
 */
package clicks;

import android.view.View;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MyFavouritesWisdom;

/**
 * Kind 1: closes the favourites screen's confirm dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final MyFavouritesWisdom activity;
    public final int kind;

    public DialogClickListener(MyFavouritesWisdom activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
    }
}
