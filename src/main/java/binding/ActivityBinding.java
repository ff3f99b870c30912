package binding;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityBinding {
    public final ConstraintLayout root;
    public final ImageButton buttonOne;
    public final ImageButton cameraSwitch;
    public final ImageButton buttonThree;
    public final ImageButton buttonFour;
    public final ImageButton buttonFive;

    public ActivityBinding(ConstraintLayout root, ImageButton buttonOne, ImageButton cameraSwitch, ImageButton buttonThree, ImageButton buttonFour, ImageButton buttonFive) {
        this.root = root;
        this.buttonOne = buttonOne;
        this.cameraSwitch = cameraSwitch;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
    }
}
