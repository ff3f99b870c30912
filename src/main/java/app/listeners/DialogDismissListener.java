package app.listeners;

import android.content.DialogInterface;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogDismissListener(int i5) {
        this.type = i5;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i5) {
        switch (this.type) {
            case 0:
                int i6 = EditNotesActivityWisdom.DEFAULT_FLAG;
                return;
            case 1:
                int i7 = PronounceActivity.defaultMode;
                if (dialogInterface == null) {
                    return;
                }
                dialogInterface.dismiss();
                return;
            case 2:
                int i8 = PronounceActivity.defaultMode;
                if (dialogInterface == null) {
                    return;
                }
                dialogInterface.dismiss();
                return;
            case 3:
                if (dialogInterface == null) {
                    return;
                }
                dialogInterface.dismiss();
                return;
            default:
                if (dialogInterface == null) {
                    return;
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
