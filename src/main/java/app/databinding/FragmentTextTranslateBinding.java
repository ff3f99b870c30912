/*
 * Holds the text-translation screen's views. The constructor takes thirty-five views in parameter
 * order and fans them out to more fields, so one view can appear under two or three names, and it
 * finds two more views by id in the root. Everything is final and set once, so the binding must be
 * built after the layout is inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fennolor.translator.chat.language.translation.notes.R;

/**
 * Views of the text-translation layout (R.layout.fragment_text_translate), in the order TranslateFragment passes them.
 * The listeners read some views under more than one name. The main content (R.id.main_content) and the
 * placeholder shown before the first translation (R.id.placeholder_hint) are looked up here.
 */
public final class FragmentTextTranslateBinding {
    public final RelativeLayout rootView;
    public final ImageView infoButton, speechInputButton, clearButton, communicationButton, backButton;
    public final LinearLayout cameraButton, copyButton, premiumButton;
    public final TextView sourceLanguageText, fromLanguageLabel, targetLanguageText, toLanguageLabel;
    public final EditText inputText, inputEditText, sourceInput;
    public final FrameLayout adContainer;
    public final ImageView sourceFlagImage, fromFlag, fromLanguageFlag;
    public final TextView sourceNameText, fromLanguageText, fromLanguageName;
    public final ImageView micButton, pasteButton, toOfflineIcon;
    public final ImageView conversationButton, favouriteButton, favouriteIcon;
    public final ImageView pronounceButton, favoriteButton;
    public final ProgressBar translateProgress;
    public final RelativeLayout outputLayout;
    public final View mainLayout, overlayLayout, placeholderLayout;
    public final LinearLayout sourceLanguageButton, targetLanguageButton, swapButton, shareButton, menuButton, speakButton;
    public final TextView translateLabel;
    public final ImageView speakIcon;
    public final ProgressBar speakProgress;
    public final TextView outputText, outputTextView;
    public final TextView targetNameText, toLanguageText, toLanguageName;
    public final TextView speakStatusText;
    public final ImageView targetFlagImage, toFlag, toLanguageFlag;

    /**
     * Many neighbouring parameters share a type, such as the runs of ImageViews or LinearLayouts,
     * so a call that passes two of them in the wrong order still compiles and the aliases below
     * then point at the wrong view.
     */
    public FragmentTextTranslateBinding(RelativeLayout rootView, ImageView infoButton, ImageView clearButton, LinearLayout cameraButton, ImageView communicationButton, LinearLayout copyButton, TextView sourceLanguageText, TextView targetLanguageText, EditText inputText, ImageView backButton, LinearLayout premiumButton, FrameLayout adContainer, ImageView sourceFlagImage, TextView sourceNameText, ImageView micButton, ImageView pasteButton, ImageView toOfflineIcon, ImageView conversationButton, ImageView pronounceButton, ProgressBar translateProgress, ImageView favoriteButton, RelativeLayout outputLayout, LinearLayout sourceLanguageButton, LinearLayout targetLanguageButton, TextView translateLabel, LinearLayout swapButton, LinearLayout shareButton, LinearLayout menuButton, LinearLayout speakButton, ImageView speakIcon, ProgressBar speakProgress, TextView outputText, TextView targetNameText, TextView speakStatusText, ImageView targetFlagImage) {
        this.rootView = rootView;
        // Assigning one argument to several fields makes them the same object: hiding
        // speechInputButton also hides infoButton.
        this.infoButton = this.speechInputButton = infoButton;
        this.clearButton = clearButton;
        this.cameraButton = cameraButton;
        this.communicationButton = communicationButton;
        this.copyButton = copyButton;
        this.sourceLanguageText = this.fromLanguageLabel = sourceLanguageText;
        this.targetLanguageText = this.toLanguageLabel = targetLanguageText;
        // inputText, inputEditText and sourceInput are one EditText, so its text reads the same
        // under all three names, and a TextWatcher added through one fires for all.
        this.inputText = this.inputEditText = this.sourceInput = inputText;
        this.backButton = backButton;
        this.premiumButton = premiumButton;
        this.adContainer = adContainer;
        this.sourceFlagImage = this.fromFlag = this.fromLanguageFlag = sourceFlagImage;
        this.sourceNameText = this.fromLanguageText = this.fromLanguageName = sourceNameText;
        this.micButton = micButton;
        this.pasteButton = pasteButton;
        this.toOfflineIcon = toOfflineIcon;
        // conversationButton, favouriteButton and favouriteIcon are one view, while
        // favoriteButton, spelt without the u, is the separate view passed as its own argument
        // below; the spelling decides which view a listener reaches.
        this.conversationButton = this.favouriteButton = this.favouriteIcon = conversationButton;
        this.pronounceButton = pronounceButton;
        this.translateProgress = translateProgress;
        this.favoriteButton = favoriteButton;
        this.outputLayout = outputLayout;
        // These two views are looked up once, here, instead of being passed in; findViewById
        // returns null when the root has no view with that id, so mainLayout, overlayLayout and
        // placeholderLayout may be null, and they are typed as plain View.
        this.mainLayout = rootView.findViewById(R.id.main_content);
        this.overlayLayout = this.placeholderLayout = rootView.findViewById(R.id.placeholder_hint);
        this.sourceLanguageButton = sourceLanguageButton;
        this.targetLanguageButton = targetLanguageButton;
        this.translateLabel = translateLabel;
        this.swapButton = swapButton;
        this.shareButton = shareButton;
        this.menuButton = menuButton;
        this.speakButton = speakButton;
        this.speakIcon = speakIcon;
        this.speakProgress = speakProgress;
        this.outputText = this.outputTextView = outputText;
        // As on the source side, the target name text and flag each get three names, matching
        // sourceNameText and sourceFlagImage field for field.
        this.targetNameText = this.toLanguageText = this.toLanguageName = targetNameText;
        this.speakStatusText = speakStatusText;
        this.targetFlagImage = this.toFlag = this.toLanguageFlag = targetFlagImage;
    }
}
