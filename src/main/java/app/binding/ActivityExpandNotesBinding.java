/*
 * Holds the expanded-note screen's views as public, non-final fields with no constructor, so each
 * field stays null until the code that builds the screen assigns it; nothing here looks views up.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of activity_expand_notes.
 */
public final class ActivityExpandNotesBinding {
    public FrameLayout adFrameLayoutExpandLayout;
    public ImageButton editButton;
    public FrameLayout nativeAdFrameLayout;
    public ImageView shareBuble;
    public ImageView shareRing;
    public TextView txtNotesExpandDescription;
    public TextView txtNotesExpandListDate;
    public TextView txtNotesExpandListLastEdit;
    public TextView txtNotesExpandListTitle;
}
