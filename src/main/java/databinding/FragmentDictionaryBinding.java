/*
 * Holds the dictionary screen's views in final fields: a text input, a language button, search,
 * copy, share and speak controls, two progress bars and a WebView. The constructor stores each
 * argument in its field in parameter order and does nothing else. Two of the arguments are renamed
 * as they are stored.
 */
package databinding;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the dictionary screen. The speak status trio is speakIcon, progressBar and statusText;
 * loadingView is the lookup's progress bar, emptyLayout the empty-result layout and actionView the
 * clear button.
 */
public final class FragmentDictionaryBinding {
    public final RelativeLayout root;
    public final LinearLayout actionView;
    public final LinearLayout dictionaryLanguageButton;
    public final EditText inputText;
    public final FrameLayout bannerContainer;
    public final LinearLayout speakResultButton;
    public final ImageView searchIcon;
    public final LinearLayout emptyLayout;
    public final ProgressBar loadingView;
    public final LinearLayout shareResultButton;
    public final ImageView speakIcon;
    public final ProgressBar progressBar;
    public final LinearLayout searchButton;
    public final TextView languageText;
    public final LinearLayout copyResultButton;
    public final TextView statusText;
    public final LinearLayout micLayout;
    public final WebView webView;

    /**
     * The two ProgressBar arguments have the same type but different roles. lookupProgress becomes
     * loadingView and speakProgress becomes progressBar, so a call that swaps them compiles but
     * shows the wrong spinner.
     */
    public FragmentDictionaryBinding(RelativeLayout root, LinearLayout actionView, LinearLayout dictionaryLanguageButton, EditText inputText,
                         FrameLayout bannerContainer, LinearLayout speakResultButton, ImageView searchIcon,
                         LinearLayout emptyLayout, ProgressBar lookupProgress, LinearLayout shareResultButton,
                         ImageView speakIcon, ProgressBar speakProgress, LinearLayout searchButton, TextView languageText,
                         LinearLayout copyResultButton, TextView statusText, LinearLayout micLayout, WebView webView) {
        this.root = root;
        this.actionView = actionView;
        this.dictionaryLanguageButton = dictionaryLanguageButton;
        this.inputText = inputText;
        this.bannerContainer = bannerContainer;
        this.speakResultButton = speakResultButton;
        this.searchIcon = searchIcon;
        this.emptyLayout = emptyLayout;
        this.loadingView = lookupProgress;
        this.shareResultButton = shareResultButton;
        this.speakIcon = speakIcon;
        this.progressBar = speakProgress;
        this.searchButton = searchButton;
        this.languageText = languageText;
        this.copyResultButton = copyResultButton;
        this.statusText = statusText;
        this.micLayout = micLayout;
        this.webView = webView;
    }
}
