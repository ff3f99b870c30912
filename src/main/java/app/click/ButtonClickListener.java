/*
 * Toggles a history row's source panel on each button click, keeping the holder's sourceHidden
 * flag and the panel's visibility in step.
 */
package app.click;

import android.view.View;

import app.filter.TrackViewHolder;

/**
 * Kind 2: a history row's source toggle button shows or hides the source panel, as ClickDispatcher kind 3
 * does for the translation panel. sourceHidden true means the panel is hidden.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final TrackViewHolder holder;
    public final int kind;

    public ButtonClickListener(TrackViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The flag, not the view, decides the branch, so it must start out matching the panel: if
        // sourceHidden is true while layout1 is already visible, the first click sets VISIBLE
        // again and nothing changes on screen until the second click.
        if (holder.sourceHidden) {
            holder.layout1.setVisibility(View.VISIBLE);
            holder.sourceHidden = false;
        } else {
            holder.sourceHidden = true;
            holder.layout1.setVisibility(View.GONE);
        }
    }
}
