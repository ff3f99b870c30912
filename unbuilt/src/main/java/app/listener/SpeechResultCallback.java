/*
 * Bundles three unrelated callbacks behind one class that holds a kind, a target and a position.
 * apply checks each TotalCaptureResult against position, may update the session, and then hands
 * the result on to session.i. c forwards position to a SideSheetBehavior and consumes the click.
 */
package app.listener;

import android.hardware.camera2.TotalCaptureResult;
import android.view.View;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.ConversationActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

import H.L_2;
import speech.TextCallback;
import task.ResultRunnable;
import u.J_2;
import ads.interstitial.InterstitialManager;
import app.support.TranslatorUtils;
import app.fragments.ConversationFragment;

/**
 * Implements three callbacks. apply needs a J_2 target and a TotalCaptureResult input. onText is
 * chosen by kind. c needs a SideSheetBehavior target.
 */
public final class SpeechResultCallback implements e3.a_2, TextCallback, K.a_2 {
    public final int kind;
    public final Object target;
    /**
     * position is read by both apply and c, while kind only selects the onText behaviour.
     */
    public final int position;

    /**
     * The arguments come in the order target, position, kind, which differs from the field order.
     * Swapping the two ints compiles but changes both the kind and the position.
     */
    public SpeechResultCallback(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public y4.e_2 apply(Object input) {
        TotalCaptureResult result = (TotalCaptureResult) input;
        J_2 session = (J_2) target;
        // Calling getClass() on session.d throws NullPointerException when d is null, before the
        // result is examined.
        session.d.getClass();
        // When L_2.i holds for this position, session.g is set to J_2.k before the result goes to
        // session.i.
        boolean isOpt5 = L_2.i(position, result);
        if (isOpt5) {
            session.g = J_2.k;
        }
        // session.i.a is called for every result, whether or not g was just replaced.
        return session.i.a(result);
    }

    @Override
    public boolean c(View v) {
        ((SideSheetBehavior) target).v(position);
        // Always reports the click as handled.
        return true;
    }
}
