/*
 * Holds the note editor's views as final fields, so the screen can reach each one directly instead
 * of looking it up again. The constructor only stores the twenty-one references it is given.
 * Nothing here inflates the layout, checks for null or attaches listeners, so the caller must pass
 * views that all come from the same inflated layout.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the note editor layout.
 */
public final class ActivityEditNotesBinding {
    public final RelativeLayout rootView;
    public final ImageView btnBack;
    public final FrameLayout adContainer;
    public final ImageView ivLock;
    public final ImageView btnSave;
    public final LinearLayout btnDelete;
    public final LinearLayout btnLock;
    public final LinearLayout btnColor;
    public final LinearLayout btnCopy;
    public final EditText etTitle;
    public final EditText etDescription;
    public final TextView tvLanguage;
    public final ImageView ivColor;
    public final LinearLayout btnDone;
    public final LinearLayout btnShare;
    public final LinearLayout btnSpeak;
    public final ImageView ivPlay;
    public final ProgressBar progressPlay;
    public final TextView tvPlay;
    public final ImageView ivMicDescription;
    public final ImageView ivMicTitle;

    /**
     * Java checks only the types of these arguments. Several of them share a type, for example
     * nine LinearLayouts and many ImageViews, so swapping two in a call still compiles but binds
     * the wrong button to the wrong field. Keep every call in step with this exact order.
     */
    public ActivityEditNotesBinding(RelativeLayout rootView, ImageView btnBack, FrameLayout adContainer, ImageView ivLock, ImageView btnSave, LinearLayout btnDelete, LinearLayout btnLock, LinearLayout btnColor, LinearLayout btnCopy, EditText etTitle, EditText etDescription, TextView tvLanguage, ImageView ivColor, LinearLayout btnDone, LinearLayout btnShare, LinearLayout btnSpeak, ImageView ivPlay, ProgressBar progressPlay, TextView tvPlay, ImageView ivMicDescription, ImageView ivMicTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.adContainer = adContainer;
        this.ivLock = ivLock;
        this.btnSave = btnSave;
        this.btnDelete = btnDelete;
        this.btnLock = btnLock;
        this.btnColor = btnColor;
        this.btnCopy = btnCopy;
        this.etTitle = etTitle;
        this.etDescription = etDescription;
        this.tvLanguage = tvLanguage;
        this.ivColor = ivColor;
        this.btnDone = btnDone;
        this.btnShare = btnShare;
        this.btnSpeak = btnSpeak;
        this.ivPlay = ivPlay;
        this.progressPlay = progressPlay;
        this.tvPlay = tvPlay;
        this.ivMicDescription = ivMicDescription;
        this.ivMicTitle = ivMicTitle;
    }
}
