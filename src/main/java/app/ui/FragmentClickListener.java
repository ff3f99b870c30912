/*
 * A click handler that dismisses the DictionaryFragment's language dialog when it is showing. The
 * null and isShowing checks make late or repeated clicks harmless.
 */
package app.ui;

import android.view.View;

import app.fragments.DictionaryFragment;

/**
 * Kind 5: closes the dictionary-language dialog.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final DictionaryFragment fragment;
    public final int kind;

    public FragmentClickListener(DictionaryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.languageDialog != null && fragment.languageDialog.isShowing()) {
            fragment.languageDialog.dismiss();
        }
    }
}
