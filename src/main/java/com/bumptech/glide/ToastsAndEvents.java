/*
 * Small static helpers that show short or long toasts and log a Firebase Analytics event with no
 * parameters.
 */
package com.bumptech.glide;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ToastsAndEvents {
    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void logEvent(Context context, String event) {
        // Any exception from analytics is swallowed, so a logging failure never reaches the
        // caller. The event carries an empty Bundle.
        try {
            FirebaseAnalytics.getInstance(context).logEvent(event, new Bundle());
        } catch (Exception ignored) {
        }
    }
}
