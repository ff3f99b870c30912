/*
 * Starts the document file picker once an animation finishes, but only when the helper reports a
 * network connection; otherwise it shows a short no-internet toast and the picker is not opened.
 */
package app.fragments;

import android.view.animation.Animation;

import app.support.ConsentHelper;
import com.fennolor.translator.chat.language.translation.notes.R;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final DocumentTranslateFragment fragment;

    public AnimationEndListener(DocumentTranslateFragment documentFragment) {
        this.fragment = documentFragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        DocumentTranslateFragment documentFragment = this.fragment;
        // The connection check runs when the animation ends, not when it starts, so losing the
        // connection during the animation still keeps the picker closed.
        if (!ConsentHelper.getInstance(documentFragment.activity).hasNetworkConnection()) {
            com.bumptech.glide.ToastsAndEvents.showShort(documentFragment.context, documentFragment.getString(R.string.no_internet));
            return;
        }
        if (!ConsentHelper.getInstance(documentFragment.activity).hasNetworkConnection()) {
            com.bumptech.glide.ToastsAndEvents.showShort(documentFragment.context, documentFragment.getString(R.string.no_internet));
        } else {
            documentFragment.launchFilePicker();
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
