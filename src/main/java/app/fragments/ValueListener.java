package app.fragments;

import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.LoadImageCameraFragment;

import pager.PageChangeListener;

/**
 * Page listener that only records the new index into the fragment's currentPosition. Scroll and
 * selection events are ignored.
 */
public final class ValueListener implements PageChangeListener {
    public final LoadImageCameraFragment fragment;

    public ValueListener(LoadImageCameraFragment loadImageCameraFragment) {
        this.fragment = loadImageCameraFragment;
    }

    @Override // pager.PageChangeListener
    public final void onScrollChanged(float f, int i) {
    }

    @Override // pager.PageChangeListener
    public final void onSelected(int i) {
    }

    @Override // pager.PageChangeListener
    public final void onIndexChanged(int i) {
        this.fragment.currentPosition = i;
    }
}
