package app.speech;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fennolor.translator.chat.language.translation.notes.R;

/**
 * Views of the pronunciation layout (R.layout.activity_pronounce), in the order PronounceActivity passes them.
 */
public final class ActivityPronounceBinding {
    public final RelativeLayout rootLayout, contentLayout;
    public final ImageView micButton, backButton, copyButton, shareButton, clearButton, translateButton, voiceButton, speakerIcon;
    public final EditText inputText, etText;
    public final FrameLayout nativeAdContainer, bannerAdContainer;
    public final TextView languageText, languageLabel, statusText;
    public final LinearLayout swapButton;
    public final ImageView statusIcon;
    public final ProgressBar progressBar;

    public ActivityPronounceBinding(RelativeLayout rootLayout, ImageView micButton, ImageView backButton, ImageView copyButton, EditText inputText, FrameLayout nativeAdContainer, TextView languageText, ImageView shareButton, RelativeLayout contentLayout, ImageView clearButton, LinearLayout swapButton, ImageView translateButton, FrameLayout bannerAdContainer, ImageView statusIcon, ProgressBar progressBar, TextView statusText, ImageView voiceButton) {
        this.rootLayout = rootLayout;
        this.micButton = micButton;
        this.backButton = backButton;
        this.copyButton = copyButton;
        this.inputText = this.etText = inputText;
        this.nativeAdContainer = nativeAdContainer;
        this.languageText = this.languageLabel = languageText;
        this.shareButton = shareButton;
        this.contentLayout = contentLayout;
        this.clearButton = clearButton;
        this.swapButton = swapButton;
        this.translateButton = translateButton;
        this.bannerAdContainer = bannerAdContainer;
        this.statusIcon = statusIcon;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.voiceButton = this.speakerIcon = voiceButton;
    }
}
