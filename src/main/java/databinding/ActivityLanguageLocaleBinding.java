/*
 * Keeps the views of a locale-list screen in final fields. Only root has a concrete type
 * (RelativeLayout); every other field is a plain View, so a caller must cast it before using list,
 * text or search methods.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

public final class ActivityLanguageLocaleBinding {
    public final RelativeLayout root;
    public final View doneButton;
    public final View backButton;
    public final View searchEdit;
    public final View localeList;
    public final View bannerContainer;
    public final View bannerContainerAlt;

    public ActivityLanguageLocaleBinding(RelativeLayout root, View doneButton, View backButton, View searchEdit, View localeList, View bannerContainer, View bannerContainerAlt) {
        this.root = root;
        this.doneButton = doneButton;
        this.backButton = backButton;
        this.searchEdit = searchEdit;
        this.localeList = localeList;
        this.bannerContainer = bannerContainer;
        this.bannerContainerAlt = bannerContainerAlt;
    }
}
