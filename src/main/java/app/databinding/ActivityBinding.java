package app.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

public final class ActivityBinding {
    public final ConstraintLayout root;
    public final ImageButton first;
    public final ConstraintLayout second;
    public final ImageButton third;
    public final TextView fourth;
    public final ViewPager viewPager;
    public final ImageButton sixth;

    public ActivityBinding(ConstraintLayout root, ImageButton first, ConstraintLayout second, ImageButton third, TextView fourth, ViewPager viewPager, ImageButton sixth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.viewPager = viewPager;
        this.sixth = sixth;
    }
}
