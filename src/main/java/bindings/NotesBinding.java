/*
 * Holds the views of two different screens in one type, and kind tells which set was filled. Each
 * constructor sets only its own fields and leaves the others null, so check kind before using a
 * field.
 */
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
    public LinearLayout addNoteButton;
    public RecyclerView notesRecyclerView;
    public ImageView searchButton;
    public LinearLayout topLayout;
    public FrameLayout adContainerAlt;
    public LinearLayout emptyView;
    public RecyclerView favouritesList;
    public ImageView deleteAllButton;
    public final int kind;

    /**
     * Notes-list form: sets back, both ad containers, the add button, the list, search and the top
     * bar. deleteAllButton, adContainerAlt, emptyView and favouritesList stay null.
     */
    public NotesBinding(RelativeLayout root, ImageView backButton, FrameLayout adContainer, FrameLayout nativeAdContainer, LinearLayout addNoteButton, RecyclerView notesRecyclerView, ImageView searchButton, LinearLayout topLayout, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.adContainer = adContainer;
        this.nativeAdContainer = nativeAdContainer;
        this.addNoteButton = addNoteButton;
        this.notesRecyclerView = notesRecyclerView;
        this.searchButton = searchButton;
        this.topLayout = topLayout;
        this.kind = kind;
    }

    /**
     * Favourites form: sets back, adContainer, delete-all, the alternate ad container, the empty
     * view and the list. nativeAdContainer, addNoteButton, notesRecyclerView, searchButton and
     * topLayout stay null.
     */
    public NotesBinding(RelativeLayout root, ImageView backButton, FrameLayout adContainer, ImageView deleteAllButton, FrameLayout adContainerAlt, LinearLayout emptyView, RelativeLayout rootLayout, RecyclerView favouritesList, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.adContainer = adContainer;
        this.deleteAllButton = deleteAllButton;
        this.adContainerAlt = adContainerAlt;
        this.emptyView = emptyView;
        this.favouritesList = favouritesList;
        this.kind = kind;
    }
}
