/*
 * Gathers the document translation screen's views in final fields. These are a pick-file button, a
 * result text, a language selector with its label, and copy, share, speak and clear buttons along
 * with a speak icon, progress bar and label. mainLayout is an AndroidX LinearLayoutCompat, while
 * the other containers are framework widgets. The constructor assigns each argument to the field
 * of the same name and has no other effect.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class FragmentDocumentBinding {
    public final RelativeLayout root;
    public final LinearLayoutCompat mainLayout;
    public final LinearLayout clearButton;
    public final LinearLayout copyButton;
    public final LinearLayout pickFileButton;
    public final FrameLayout bannerContainer;
    public final TextView languageText;
    public final LinearLayout placeholderLayout;
    public final LinearLayout shareButton;
    public final LinearLayout speakButton;
    public final ImageView speakIcon;
    public final ProgressBar speakProgress;
    public final TextView speakLabel;
    public final LinearLayout languageSelector;
    public final TextView resultText;

    /**
     * This list has nine LinearLayout parameters. Java checks only their type, so swapping two of
     * them in a call compiles and wires a click to the wrong control. Calls must keep this order.
     */
    public FragmentDocumentBinding(RelativeLayout root, LinearLayoutCompat mainLayout, LinearLayout clearButton, LinearLayout copyButton,
                                LinearLayout pickFileButton, FrameLayout bannerContainer, TextView languageText, LinearLayout placeholderLayout,
                                LinearLayout shareButton, LinearLayout speakButton, ImageView speakIcon, ProgressBar speakProgress,
                                TextView speakLabel, LinearLayout languageSelector, TextView resultText) {
        this.root = root;
        this.mainLayout = mainLayout;
        this.clearButton = clearButton;
        this.copyButton = copyButton;
        this.pickFileButton = pickFileButton;
        this.bannerContainer = bannerContainer;
        this.languageText = languageText;
        this.placeholderLayout = placeholderLayout;
        this.shareButton = shareButton;
        this.speakButton = speakButton;
        this.speakIcon = speakIcon;
        this.speakProgress = speakProgress;
        this.speakLabel = speakLabel;
        this.languageSelector = languageSelector;
        this.resultText = resultText;
    }
}
