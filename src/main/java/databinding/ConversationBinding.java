package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fennolor.translator.chat.language.translation.notes.R;

/**
 * Views of the conversation layout (R.layout.activity_conversation), in the order ConversationActivity passes them.
 * The listeners read the two boxes, titles, labels and flags under the from/to names as well.
 */
public final class ConversationBinding {
    public final RelativeLayout rootLayout, contentLayout;
    public final ImageView backButton, centerButton;
    public final LinearLayout firstActionLayout, secondActionLayout;
    public final TextView firstLanguageLabel, fromLanguageLabel, secondLanguageLabel, toLanguageLabel;
    public final TextView firstText, fromInput, fromText, secondText, toInput, toText;
    public final FrameLayout adContainer, alternateAdContainer;
    public final ImageView firstFlag, fromFlagImage, secondFlag, toFlagImage;
    public final LinearLayout firstMicButton, secondMicButton;
    public final TextView firstLanguageTitle, fromLanguageName, secondLanguageTitle, toLanguageName;
    public final LinearLayout firstPickerLayout, secondPickerLayout, firstToolLayout, secondToolLayout;
    public final LinearLayout firstMenuLayout, secondMenuLayout, firstControlLayout, secondControlLayout;
    public final ImageView firstPlayIcon, secondPlayIcon;
    public final ProgressBar firstProgress, secondProgress;

    public ConversationBinding(RelativeLayout rootLayout, ImageView backButton, ImageView centerButton, LinearLayout firstActionLayout, LinearLayout secondActionLayout, TextView firstLanguageLabel, TextView secondLanguageLabel, TextView firstText, TextView secondText, FrameLayout adContainer, FrameLayout alternateAdContainer, ImageView firstFlag, LinearLayout firstMicButton, TextView firstLanguageTitle, LinearLayout firstPickerLayout, LinearLayout secondPickerLayout, RelativeLayout contentLayout, LinearLayout firstToolLayout, LinearLayout secondToolLayout, LinearLayout firstMenuLayout, LinearLayout secondMenuLayout, LinearLayout firstControlLayout, LinearLayout secondControlLayout, ImageView firstPlayIcon, ProgressBar firstProgress, ImageView secondPlayIcon, ProgressBar secondProgress, ImageView secondFlag, LinearLayout secondMicButton, TextView secondLanguageTitle) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.centerButton = centerButton;
        this.firstActionLayout = firstActionLayout;
        this.secondActionLayout = secondActionLayout;
        this.firstLanguageLabel = this.fromLanguageLabel = firstLanguageLabel;
        this.secondLanguageLabel = this.toLanguageLabel = secondLanguageLabel;
        this.firstText = this.fromInput = this.fromText = firstText;
        this.secondText = this.toInput = this.toText = secondText;
        this.adContainer = adContainer;
        this.alternateAdContainer = alternateAdContainer;
        this.firstFlag = this.fromFlagImage = firstFlag;
        this.firstMicButton = firstMicButton;
        this.firstLanguageTitle = this.fromLanguageName = firstLanguageTitle;
        this.firstPickerLayout = firstPickerLayout;
        this.secondPickerLayout = secondPickerLayout;
        this.contentLayout = contentLayout;
        this.firstToolLayout = firstToolLayout;
        this.secondToolLayout = secondToolLayout;
        this.firstMenuLayout = firstMenuLayout;
        this.secondMenuLayout = secondMenuLayout;
        this.firstControlLayout = firstControlLayout;
        this.secondControlLayout = secondControlLayout;
        this.firstPlayIcon = firstPlayIcon;
        this.firstProgress = firstProgress;
        this.secondPlayIcon = secondPlayIcon;
        this.secondProgress = secondProgress;
        this.secondFlag = this.toFlagImage = secondFlag;
        this.secondMicButton = secondMicButton;
        this.secondLanguageTitle = this.toLanguageName = secondLanguageTitle;
    }
}
