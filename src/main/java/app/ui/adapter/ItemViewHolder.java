package app.ui.adapter;

import app.core.MultiTypeHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
        int i = 2131296756;
        ImageView image_lock = (ImageView) ViewFinder.f(2131296756, view);
        if (image_lock != null) {
            i = 2131297147;
            TextView tv_body = (TextView) ViewFinder.f(2131297147, view);
            if (tv_body != null) {
                i = 2131297151;
                TextView tv_title = (TextView) ViewFinder.f(2131297151, view);
                if (tv_title != null) {
                    i = 2131297200;
                    TextView tv_date = (TextView) ViewFinder.f(2131297200, view);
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
