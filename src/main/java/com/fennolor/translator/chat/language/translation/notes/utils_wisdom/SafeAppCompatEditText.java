/*
 * An edit text that runs its context-menu actions through the normal handler but catches anything
 * that handler throws, reports it to Crashlytics, and counts the action as handled instead of
 * letting it crash.
 */
package com.fennolor.translator.chat.language.translation.notes.utils_wisdom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SafeAppCompatEditText extends AppCompatEditText {

    public SafeAppCompatEditText(Context context) {
        super(context);
    }

    public SafeAppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeAppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onTextContextMenuItem(final int id) {
        boolean handled;
        try {
            handled = super.onTextContextMenuItem(id);
        } catch (Throwable throwable) {
            try {
                // Reporting can fail too, so this inner catch keeps the original failure from
                // escaping.
                FirebaseCrashlytics.getInstance().recordException(throwable);
            } catch (Throwable crash) {
                // quiet
            }
            // A failed action is reported as handled rather than passed back to the caller.
            handled = true;
        }
        return handled;
    }

}
