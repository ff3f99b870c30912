/*
 * Stores the views of a language list screen. Only root is typed as a RelativeLayout; the rest are
 * plain Views that callers must cast before use. rootLayout is a separate field and is set from
 * its own argument.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

public final class ActivityLanguagesCountriesBinding {
    public final RelativeLayout root;
    public final View backButton;
    public final View searchEdit;
    public final View nativeAdContainer;
    public final View rootLayout;
    public final View languageList;
    public final View bannerContainer;

    public ActivityLanguagesCountriesBinding(RelativeLayout root, View backButton, View searchEdit, View nativeAdContainer, View rootLayout, View languageList, View bannerContainer) {
        this.root = root;
        this.backButton = backButton;
        this.searchEdit = searchEdit;
        this.nativeAdContainer = nativeAdContainer;
        this.rootLayout = rootLayout;
        this.languageList = languageList;
        this.bannerContainer = bannerContainer;
    }
}
