package app.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.ItemBinding;
import androidx.recyclerview.widget.RecyclerView;
import views.ViewFinder;

/**
 * Binds one row layout. The constructor checks each required view in order and stops at the first
 * one that is missing.
 */
public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public ResultViewHolder(View view) {
        super(view);
        // missingId always holds the ID being checked, so the exception names the first view not
        // found. The first two views are only checked for presence, not stored.
        int missingId = 2131296402;
        if (((ImageView) ViewFinder.find(2131296402, view)) != null) {
            // The inflated root must be a RelativeLayout, otherwise this cast throws.
            RelativeLayout root = (RelativeLayout) view;
            missingId = 2131296756;
            if (((ImageView) ViewFinder.find(2131296756, view)) != null) {
                missingId = 2131297147;
                TextView textView = (TextView) ViewFinder.find(2131297147, view);
                if (textView != null) {
                    missingId = 2131297151;
                    TextView textView2 = (TextView) ViewFinder.find(2131297151, view);
                    if (textView2 != null) {
                        missingId = 2131297200;
                        TextView textView3 = (TextView) ViewFinder.find(2131297200, view);
                        if (textView3 != null) {
                            this.binding = new ItemBinding(textView, textView2, textView3, 11);
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
