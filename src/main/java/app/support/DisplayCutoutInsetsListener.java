/*
 * Pads a chosen view by the display cutout's safe insets whenever window insets are applied, so
 * its content clears the notch. The insets are returned untouched, so other handlers still see
 * them.
 */
package app.support;

import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayCutoutInsetsListener implements View.OnApplyWindowInsetsListener {
    public final View paddedView;

    public DisplayCutoutInsetsListener(View view) {
        this.paddedView = view;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        // Without a cutout, the view keeps its previous padding.
        if (displayCutout != null) {
            this.paddedView.setPadding(displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetTop(), displayCutout.getSafeInsetRight(), displayCutout.getSafeInsetBottom());
        }
        return windowInsets;
    }
}
