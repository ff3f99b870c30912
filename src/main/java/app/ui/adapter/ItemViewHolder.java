/*
 * When the holder is created, binds a list item's RelativeLayout root and its four child views
 * into one MultiTypeHolder, so the adapter can read views from binding instead of searching again.
 * Construction fails with a NullPointerException naming the first view that is absent.
 */
package app.ui.adapter;

import app.core.MultiTypeHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennolor.translator.chat.language.translation.notes.R;
import views.ViewFinder;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeHolder binding;

    public ItemViewHolder(View view) {
        super(view);
        // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout root = (RelativeLayout) view;
        // missingViewId always holds the resource ID being looked up, so the exception names the exact view
        // that was absent.
        int missingViewId = R.id.item_lock_icon;
        // Lookups run in a fixed order (lock icon, body, title, date), and the first null stops
        // the chain.
        ImageView itemLockIcon = ViewFinder.findChildViewById(R.id.item_lock_icon, view);
        if (itemLockIcon != null) {
            missingViewId = R.id.item_body;
            TextView itemBody = ViewFinder.findChildViewById(R.id.item_body, view);
            if (itemBody != null) {
                missingViewId = R.id.item_title;
                TextView itemTitle = ViewFinder.findChildViewById(R.id.item_title, view);
                if (itemTitle != null) {
                    missingViewId = R.id.item_date;
                    TextView itemDate = ViewFinder.findChildViewById(R.id.item_date, view);
                    if (itemDate != null) {
                        this.binding = new MultiTypeHolder(root, itemLockIcon, itemBody, itemTitle, itemDate, 9);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so missingViewId names that view.
        String resourceName = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
