/*
 * Holds the views of the pronunciation screen as public final fields, so screen code reaches them
 * without repeated lookups. The constructor finds nothing itself; each field is exactly the view
 * passed in its slot.
 */
package app.speech;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the pronunciation layout (R.layout.activity_pronounce), in the order PronounceActivity passes them.
 */
public final class ActivityPronounceBinding {
    public final RelativeLayout rootLayout;
    public final ImageView backButton, speakButton, copyButton, expandInputButton, clearButton, historyButton, voiceButton;
    public final EditText inputText;
    public final FrameLayout nativeAdContainer, bannerAdContainer;
    public final TextView languageText, statusText;
    public final LinearLayout cameraButton;
    public final ImageView statusIcon;
    public final ProgressBar progressBar;

    /**
     * Arguments are positional, and several share a type: seven ImageViews, two FrameLayouts and
     * two TextViews. Swapping two of them still compiles but wires the wrong view. The order here
     * also differs from the order the fields are declared in.
     */
    public ActivityPronounceBinding(RelativeLayout rootLayout, ImageView backButton, ImageView speakButton, ImageView copyButton, EditText inputText, FrameLayout nativeAdContainer, TextView languageText, ImageView expandInputButton, RelativeLayout root, ImageView clearButton, LinearLayout cameraButton, ImageView historyButton, FrameLayout bannerAdContainer, ImageView statusIcon, ProgressBar progressBar, TextView statusText, ImageView voiceButton) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.speakButton = speakButton;
        this.copyButton = copyButton;
        this.inputText = inputText;
        this.nativeAdContainer = nativeAdContainer;
        this.languageText = languageText;
        this.expandInputButton = expandInputButton;
        this.clearButton = clearButton;
        this.cameraButton = cameraButton;
        this.historyButton = historyButton;
        this.bannerAdContainer = bannerAdContainer;
        this.statusIcon = statusIcon;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.voiceButton = voiceButton;
    }
}
