package com.fennolor.translator.chat.language.translation.notes.utils_wisdom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.appcompat.app.AppCompatViewInflater;

/**
 * Inflates {@link SafeAppCompatEditText}, which guards
 * onTextContextMenuItem against crashes, in place of the default edit text.
 */
public class SafeViewInflater extends AppCompatViewInflater {

    @Override
    public final AppCompatEditText createEditText(final Context context,
                                                  final AttributeSet attrs) {
        // Only attrs is passed, so the style comes from the two-argument constructor's default.
        return new SafeAppCompatEditText(context, attrs);
    }

}
