/*
 * Holds a VersionStrategy chosen once, at construction, from the device's SDK level.
 */
package app.version;

import strategy.LegacyVersionStrategy;
import strategy.ModernVersionStrategy;
import strategy.VersionStrategy;

import android.os.Build;

import collection.ArrayView;

import java.util.ArrayList;

public final class VersionAwareHolder implements ColorSwatch {

    public final VersionStrategy strategy;

    public VersionAwareHolder() {
        // API 34 (UPSIDE_DOWN_CAKE) and above get ModernVersionStrategy; every older level gets
        // LegacyVersionStrategy.
        strategy = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                ? ModernVersionStrategy.INSTANCE
                : LegacyVersionStrategy.INSTANCE;
        new ArrayList(new ArrayView(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128}, true));
    }
}
