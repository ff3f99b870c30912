package app.ui;

import android.view.View;

import app.fragments.SpeechTranslateFragment;

/**
 * Kind 5: closes the dictionary-language dialog.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final SpeechTranslateFragment fragment;
    public final int kind;

    public FragmentClickListener(SpeechTranslateFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.dialogHolder != null && fragment.dialogHolder.isShowing()) {
            fragment.dialogHolder.dismiss();
        }
    }
}
