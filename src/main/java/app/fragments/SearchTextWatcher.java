/*
 * Re-filters the language list in the picker dialog on every edit of its search box, using the
 * trimmed text read back from the input field rather than the changed sequence passed in. A new
 * ListFilter with argument 1 is built on each keystroke. Nothing happens until
 * fragment.languageAdapter exists, and any exception is ignored.
 */
package app.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.filter.ListFilter;

public final class SearchTextWatcher implements TextWatcher {

    public final EditText input;
    public final DictionaryFragment fragment;

    public SearchTextWatcher(DictionaryFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }


    @Override
    public final void onTextChanged(final CharSequence s, int start, int before, int count) {
        try {
            final String value = input.getText().toString().trim();
            if (fragment.languageAdapter != null) {
                new ListFilter(fragment.languageAdapter, 1).filter(value);
            }
        } catch (Exception ignored) { }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void afterTextChanged(Editable s) { }
}
