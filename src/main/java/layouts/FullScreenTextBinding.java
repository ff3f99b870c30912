/*
 * Keeps the full-screen text screen's views in final fields: an EditText, content and title
 * TextViews, a ScrollView, a toolbar, back and done buttons, and two ad frames. The constructor
 * copies each argument into its field and has no other effect.
 */
package layouts;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Views of the full-screen text layout (R.layout.activity_full_screen_text), in the order MyFullScreenTextWisdom passes
 * them.
 */
public final class FullScreenTextBinding {
    public final RelativeLayout root, contentLayout;
    public final ImageView backButton, doneButton;
    public final FrameLayout adContainer, adContainerAlt;
    public final EditText editText;
    public final TextView contentText, titleText;
    public final ScrollView scrollView;
    public final LinearLayout toolbar;

    /**
     * The argument order differs from the field order (for example doneButton comes after
     * adContainer, and contentLayout after adContainerAlt). Match calls to this signature, not to
     * the field list.
     */
    public FullScreenTextBinding(RelativeLayout root, ImageView backButton, FrameLayout adContainer, ImageView doneButton, EditText editText, FrameLayout adContainerAlt, RelativeLayout contentLayout, TextView contentText, ScrollView scrollView, TextView titleText, LinearLayout toolbar) {
        this.root = root;
        this.backButton = backButton;
        this.adContainer = adContainer;
        this.doneButton = doneButton;
        this.editText = editText;
        this.adContainerAlt = adContainerAlt;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
