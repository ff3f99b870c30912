/*
 * Holds the photo screen's views, set once in the constructor in parameter order. layNavigation
 * and ivCrop are ImageButtons while layControlGallery is a ConstraintLayout, so the lay prefix
 * does not mean a layout.
 */
package app.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

public final class FragmentPhotoBinding {
    public final ConstraintLayout root;
    public final ImageButton ivOpenGallery;
    public final ConstraintLayout layControlGallery;
    public final ImageButton layNavigation;
    public final TextView tvTitleName;
    public final ViewPager viewPager;
    public final ImageButton ivCrop;

    /**
     * Three parameters share the ImageButton type, so swapping ivOpenGallery, layNavigation or
     * ivCrop at the call site still compiles and wires the wrong button.
     */
    public FragmentPhotoBinding(ConstraintLayout root, ImageButton ivOpenGallery, ConstraintLayout layControlGallery, ImageButton layNavigation, TextView tvTitleName, ViewPager viewPager, ImageButton ivCrop) {
        this.root = root;
        this.ivOpenGallery = ivOpenGallery;
        this.layControlGallery = layControlGallery;
        this.layNavigation = layNavigation;
        this.tvTitleName = tvTitleName;
        this.viewPager = viewPager;
        this.ivCrop = ivCrop;
    }
}
