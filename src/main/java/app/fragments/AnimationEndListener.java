package app.fragments;

import android.view.animation.Animation;

import app.support2.ConsentHelper;
import com.fennolor.translator.chat.language.translation.notes.R;

/**
 * Runs when the pick-file button's click animation ends, so the picker opens only after the
 * animation has finished.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final LoadImageCameraFragment2 fragment;

    public AnimationEndListener(LoadImageCameraFragment2 loadImageCameraFragment2) {
        this.fragment = loadImageCameraFragment2;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        LoadImageCameraFragment2 loadImageCameraFragment2 = this.fragment;
        // Without a network connection the string is reported and the picker is not launched.
        if (!ConsentHelper.getInstance(loadImageCameraFragment2.activity).hasNetworkConnection()) {
            com.bumptech.glide.c_2.a(loadImageCameraFragment2.context, loadImageCameraFragment2.getString(R.string.no_internet));
            return;
        }
        if (!ConsentHelper.getInstance(loadImageCameraFragment2.activity).hasNetworkConnection()) {
            com.bumptech.glide.c_2.a(loadImageCameraFragment2.context, loadImageCameraFragment2.getString(R.string.no_internet));
        } else {
            // The picker opens only after the connection check has passed.
            loadImageCameraFragment2.launchFilePicker();
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
