/*
 * kind is kept, but onClick never reads it, so every instance behaves alike. Whatever happens to
 * the text is done inside the activity's handleBack, not here.
 */
package app.listener;

import android.view.View;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MyFullScreenTextWisdom;

/**
 * The done (kind 0) and back (kind 1) buttons of the full-screen text screen; both leave through
 * handleBack, which hands the edited text back in edit mode.
 */
public final class FullScreenTextClickListener implements View.OnClickListener {
    public final MyFullScreenTextWisdom activity;
    public final int kind;

    public FullScreenTextClickListener(MyFullScreenTextWisdom activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.handleBack();
    }
}
