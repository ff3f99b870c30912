package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the notes list layout (kind 4) and of the favourites layout (kind 5).
 */
public final class NotesBinding {
    public final RelativeLayout root;
    public ImageView backButton;
    public FrameLayout adContainer;
    public FrameLayout nativeAdContainer;
    public LinearLayout footerLayout;
    public RecyclerView notesRecyclerView;
    public ImageView addButton;
    public LinearLayout topLayout;
    public FrameLayout adContainerAlt;
    public LinearLayout emptyView;
    public RecyclerView favouritesList;
    public final int kind;

    public NotesBinding(RelativeLayout root, ImageView backButton, FrameLayout adContainer, FrameLayout nativeAdContainer, LinearLayout footerLayout, RecyclerView notesRecyclerView, ImageView addButton, LinearLayout topLayout, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.adContainer = adContainer;
        this.nativeAdContainer = nativeAdContainer;
        this.footerLayout = footerLayout;
        this.notesRecyclerView = notesRecyclerView;
        this.addButton = addButton;
        this.topLayout = topLayout;
        this.kind = kind;
    }

    public NotesBinding(RelativeLayout root, ImageView addButton, FrameLayout adContainer, ImageView backButton, FrameLayout adContainerAlt, LinearLayout emptyView, RelativeLayout root2, RecyclerView favouritesList, int kind) {
        this.root = root;
        this.addButton = addButton;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.adContainerAlt = adContainerAlt;
        this.emptyView = emptyView;
        this.favouritesList = favouritesList;
        this.kind = kind;
    }
}
