/*
 * Finds a view by id among the descendants of a root view, returning null when nothing matches.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        // Searches each direct child with findViewById in order, so the root itself is never
        // matched and the first child holding the id wins.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
