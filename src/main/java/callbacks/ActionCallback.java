/*
 * An ad-close hook that opens the note editor from the stored activity once the interstitial has
 * gone.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;

import ads.interstitial.AdCloseListener;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;

/**
 * Runs once an interstitial has closed. Kind 24: open the note editor from the notes list.
 */
public final class ActionCallback implements AdCloseListener {
    public final Activity activity;
    public final int kind;

    public ActionCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        // Every kind falls to default, so every instance opens the editor whatever its kind.
        switch (kind) {
            default:
                // No flags are added, so the editor starts in the same task as the calling
                // activity.
                activity.startActivity(new Intent(activity, EditNotesActivityWisdom.class));
        }
    }
}
