package databinding;

import android.view.View;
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
 * loadingView is the lookup's progress bar and resultView the empty-result layout. The four
 * result rows also go by resultLabel, definitionLayout, meaningLayout and actionsLayout.
 */
public final class SpeechBinding {
    public final RelativeLayout root;
    public final LinearLayout actionView;
    public final LinearLayout copyLayout;
    public final EditText inputText;
    public final FrameLayout bannerContainer;
    public final LinearLayout deleteLayout;
    public final ImageView imageView;
    public final LinearLayout emptyLayout;
    public final ProgressBar loadingView;
    public final LinearLayout listenLayout;
    public final ImageView speakIcon;
    public final ProgressBar progressBar;
    public final LinearLayout saveLayout;
    public final TextView languageText;
    public final LinearLayout shareLayout;
    public final TextView statusText;
    public final LinearLayout speakLayout;
    public final WebView webView;
    public final View resultView;
    public final View resultLabel;
    public final View definitionLayout;
    public final View meaningLayout;
    public final View actionsLayout;

    public SpeechBinding(RelativeLayout root, LinearLayout actionView, LinearLayout copyLayout, EditText inputText,
                         FrameLayout bannerContainer, LinearLayout deleteLayout, ImageView imageView,
                         LinearLayout emptyLayout, ProgressBar lookupProgress, LinearLayout listenLayout,
                         ImageView speakIcon, ProgressBar speakProgress, LinearLayout saveLayout, TextView languageText,
                         LinearLayout shareLayout, TextView statusText, LinearLayout speakLayout, WebView webView) {
        this.root = root;
        this.actionView = actionView;
        this.copyLayout = copyLayout;
        this.inputText = inputText;
        this.bannerContainer = bannerContainer;
        this.deleteLayout = deleteLayout;
        this.imageView = imageView;
        this.emptyLayout = emptyLayout;
        this.loadingView = lookupProgress;
        this.listenLayout = listenLayout;
        this.speakIcon = speakIcon;
        this.progressBar = speakProgress;
        this.saveLayout = saveLayout;
        this.languageText = languageText;
        this.shareLayout = shareLayout;
        this.statusText = statusText;
        this.speakLayout = speakLayout;
        this.webView = webView;
        this.resultView = emptyLayout;
        this.resultLabel = actionView;
        this.definitionLayout = listenLayout;
        this.meaningLayout = deleteLayout;
        this.actionsLayout = shareLayout;
    }
}
