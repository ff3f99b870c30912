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

    /**
     * Looks up the required child views in a fixed order. The first one that is missing stops the
     * chain.
     */
    public ItemViewHolder(View view) {
        super(view);
        // The inflated root must itself be a RelativeLayout, or this cast throws
        // ClassCastException.
        RelativeLayout root = (RelativeLayout) view;
        // i always holds the resource ID being looked up, so the exception names the exact view
        // that was absent.
        int i = R.id.item_lock_icon;
        ImageView image_lock = (ImageView) ViewFinder.f(R.id.item_lock_icon, view);
        if (image_lock != null) {
            i = R.id.item_body;
            TextView tv_body = (TextView) ViewFinder.f(R.id.item_body, view);
            if (tv_body != null) {
                i = R.id.item_title;
                TextView tv_title = (TextView) ViewFinder.f(R.id.item_title, view);
                if (tv_title != null) {
                    i = R.id.item_date;
                    TextView tv_date = (TextView) ViewFinder.f(R.id.item_date, view);
                    if (tv_date != null) {
                        this.binding = new MultiTypeHolder(root, image_lock, tv_body, tv_title, tv_date, 9);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
