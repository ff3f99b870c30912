/*
 * Confirms a new PIN for a note in the editor's lock dialog. The checks run in a fixed order: PIN
 * length, confirmation length, equality, then a non-empty favourite place. The first failure shows
 * its error and stops. On success the trimmed PIN and favourite place are saved to preferences and
 * the PIN becomes the note's lock. The lock icon is then shown and the dialog closed.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;

import databinding.ActivityEditNotesBinding;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.settings.AppSettings;

public final class PinSetupClickListener implements View.OnClickListener {
    public final EditText pinInput;
    public final EditText confirmInput;
    public final EditNotesActivityWisdom activity;
    public final EditText favPlaceInput;

    public PinSetupClickListener(EditText pin, EditText confirmPin, EditNotesActivityWisdom editNotesActivityWisdom, EditText favPlace) {
        this.pinInput = pin;
        this.confirmInput = confirmPin;
        this.activity = editNotesActivityWisdom;
        this.favPlaceInput = favPlace;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditText pin = this.pinInput;
        Editable pinText = pin.getText();
        EditText confirmPin = this.confirmInput;
        Editable confirmText = confirmPin.getText();
        // Length is checked on the raw text before trimming and must be exactly 4, so both 3 and 5
        // characters fail.
        if (pinText.length() != 4) {
            pin.setError(this.activity.getString(R.string.pin_length_error));
            return;
        }
        if (confirmText.length() != 4) {
            confirmPin.setError(this.activity.getString(R.string.pin_length_error));
            return;
        }
        String pinValue = StringsKt.trim(pinText.toString()).toString();
        String confirmValue = StringsKt.trim(confirmText.toString()).toString();
        boolean matches = Intrinsics.areEqual(pinValue, confirmValue);
        EditNotesActivityWisdom editNotesActivityWisdom = this.activity;
        if (!matches) {
            com.bumptech.glide.ToastsAndEvents.showShort(editNotesActivityWisdom, editNotesActivityWisdom.getString(R.string.pin_mismatch));
            return;
        }
        EditText favPlace = this.favPlaceInput;
        // The answer is trimmed first, so one made only of spaces counts as empty.
        if (Intrinsics.areEqual(StringsKt.trim(favPlace.getText().toString()).toString(), "")) {
            favPlace.setError(editNotesActivityWisdom.getString(R.string.enter_favourite_place));
            return;
        }
        // Each preference write is skipped when getAppSettings returns null, but setLock and the
        // icon change below still run.
        if (editNotesActivityWisdom.getAppSettings() != null) {
            String newPin = StringsKt.trim(pinText.toString()).toString();
            AppSettings.prefs.edit().putString("LockValue", newPin).apply();
        }
        if (editNotesActivityWisdom.getAppSettings() != null) {
            String newFavPlace = StringsKt.trim(favPlace.getText().toString()).toString();
            AppSettings.prefs.edit().putString("FavPlace", newFavPlace).apply();
        }
        // The note's lock uses the same trimmed PIN that was saved as LockValue.
        editNotesActivityWisdom.setLock(StringsKt.trim(pinText.toString()).toString());
        ActivityEditNotesBinding editNoteBinding = editNotesActivityWisdom.binding;
        if (editNoteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        editNoteBinding.ivLock.setImageResource(R.drawable.icon_lock);
        // Closes whatever dialog mDialog holds at click time. An unset mDialog throws here, after
        // the PIN has already been saved.
        AlertDialog appDialog = editNotesActivityWisdom.mDialog;
        if (appDialog != null) {
            appDialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDialog");
            throw null;
        }
    }
}
