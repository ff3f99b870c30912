/*
 * Tracks the ViewPager page shown in the camera image fragment by writing each selected index into
 * the fragment's currentPosition; scroll progress and scroll state changes are ignored.
 */
package app.fragments;

import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.LoadImageCameraFragment;

import androidx.viewpager.widget.ViewPager;

public final class ValueListener implements ViewPager.OnPageChangeListener {
    public final LoadImageCameraFragment fragment;

    public ValueListener(LoadImageCameraFragment loadImageCameraFragment) {
        this.fragment = loadImageCameraFragment;
    }

    @Override // ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        // The index is zero-based, so selecting the first page stores 0.
        this.fragment.currentPosition = position;
    }
}
