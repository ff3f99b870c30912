package databinding;

import android.view.View;
import android.widget.RelativeLayout;

public final class ActivityBinding {
    public final RelativeLayout root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;

    public ActivityBinding(RelativeLayout root, View firstView, View secondView, View thirdView, View fourthView, View fifthView, View sixthView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }
}
