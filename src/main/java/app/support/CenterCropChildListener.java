/*
 * Makes each ImageView added to a watched ViewGroup keep its aspect ratio and fill its bounds by
 * center-cropping; other children are left alone.
 */
package app.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class CenterCropChildListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Any failure while styling is swallowed, so adding the child still succeeds.
        try {
            if (child instanceof ImageView) {
                ((ImageView) child).setAdjustViewBounds(true);
                ((ImageView) child).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
