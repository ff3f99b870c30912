/*
 * Collects the views of the two-box conversation screen. Each box has its own flag, title, label,
 * text, mic, copy, share, speak and full-screen controls. Several views are stored under two or
 * three names. The first box's text is also fromInput and fromText, its label is also
 * fromLanguageLabel, its flag fromFlagImage and its title fromLanguageName, and the to names
 * mirror these for the second box. Each alias points to the same object, so setText or a
 * visibility change made through one name shows under every name.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the conversation layout (R.layout.activity_conversation), in the order ConversationActivity passes them.
 * The listeners read the two boxes, titles, labels and flags under the from/to names as well.
 */
public final class ConversationBinding {
    public final RelativeLayout rootLayout;
    public final ImageView backButton, clearButton;
    public final LinearLayout firstCopyButton, secondCopyButton;
    public final TextView firstLanguageLabel, fromLanguageLabel, secondLanguageLabel, toLanguageLabel;
    public final TextView firstText, fromInput, fromText, secondText, toInput, toText;
    public final FrameLayout adContainer, alternateAdContainer;
    public final ImageView firstFlag, fromFlagImage, secondFlag, toFlagImage;
    public final LinearLayout firstMicButton, secondMicButton;
    public final TextView firstLanguageTitle, fromLanguageName, secondLanguageTitle, toLanguageName;
    public final LinearLayout firstFullScreenButton, secondFullScreenButton, firstLanguageButton, secondLanguageButton;
    public final LinearLayout firstShareButton, secondShareButton, firstSpeakButton, secondSpeakButton;
    public final ImageView firstPlayIcon, secondPlayIcon;
    public final ProgressBar firstProgress, secondProgress;

    /**
     * Arguments follow the caller's order, not the field order: first and second controls are
     * interleaved, and the second flag, mic and title come last. A new view must therefore be
     * added at the matching place in both this signature and every call.
     */
    public ConversationBinding(RelativeLayout rootLayout, ImageView backButton, ImageView clearButton, LinearLayout firstCopyButton, LinearLayout secondCopyButton, TextView firstLanguageLabel, TextView secondLanguageLabel, TextView firstText, TextView secondText, FrameLayout adContainer, FrameLayout alternateAdContainer, ImageView firstFlag, LinearLayout firstMicButton, TextView firstLanguageTitle, LinearLayout firstFullScreenButton, LinearLayout secondFullScreenButton, RelativeLayout root, LinearLayout firstLanguageButton, LinearLayout secondLanguageButton, LinearLayout firstShareButton, LinearLayout secondShareButton, LinearLayout firstSpeakButton, LinearLayout secondSpeakButton, ImageView firstPlayIcon, ProgressBar firstProgress, ImageView secondPlayIcon, ProgressBar secondProgress, ImageView secondFlag, LinearLayout secondMicButton, TextView secondLanguageTitle) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.firstCopyButton = firstCopyButton;
        this.secondCopyButton = secondCopyButton;
        // A chained assignment stores one object in two fields, so after construction
        // fromLanguageLabel == firstLanguageLabel always holds.
        this.firstLanguageLabel = this.fromLanguageLabel = firstLanguageLabel;
        this.secondLanguageLabel = this.toLanguageLabel = secondLanguageLabel;
        // One TextView gets three names. Text set through firstText is what code reads back
        // through fromInput or fromText.
        this.firstText = this.fromInput = this.fromText = firstText;
        this.secondText = this.toInput = this.toText = secondText;
        this.adContainer = adContainer;
        this.alternateAdContainer = alternateAdContainer;
        this.firstFlag = this.fromFlagImage = firstFlag;
        this.firstMicButton = firstMicButton;
        this.firstLanguageTitle = this.fromLanguageName = firstLanguageTitle;
        this.firstFullScreenButton = firstFullScreenButton;
        this.secondFullScreenButton = secondFullScreenButton;
        this.firstLanguageButton = firstLanguageButton;
        this.secondLanguageButton = secondLanguageButton;
        this.firstShareButton = firstShareButton;
        this.secondShareButton = secondShareButton;
        this.firstSpeakButton = firstSpeakButton;
        this.secondSpeakButton = secondSpeakButton;
        this.firstPlayIcon = firstPlayIcon;
        this.firstProgress = firstProgress;
        this.secondPlayIcon = secondPlayIcon;
        this.secondProgress = secondProgress;
        this.secondFlag = this.toFlagImage = secondFlag;
        this.secondMicButton = secondMicButton;
        this.secondLanguageTitle = this.toLanguageName = secondLanguageTitle;
    }
}
