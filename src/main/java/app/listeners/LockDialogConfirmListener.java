/*
 * Handles the OK button of the PIN reset dialog in two stages that share the verified flag. While
 * unverified, a trimmed answer equal to the stored FavPlace setting sets the flag. It also reveals
 * the hidden PIN fields and labels, clears the answer and focuses the PIN. Otherwise the click
 * validates the new PIN and its confirmation. It then saves them with a favourite place into
 * preferences and dismisses the activity's current dialog.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.settings.AppSettings;

public final class LockDialogConfirmListener implements View.OnClickListener {
    /**
     * Shared with the cancel listener, which sets it back to false. NotesMenuClickListener creates
     * a fresh one for every dialog.
     */
    public final Ref.BooleanRef verified;
    public final EditText favPlaceInput;

    public final NotesActivityWisdom activity;

    public final TextView firstLabel;

    public final EditText confirmPinInput;

    public final EditText pinInput;

    public final TextView secondLabel;

    public LockDialogConfirmListener(Ref.BooleanRef verifiedRef, EditText favPlace, NotesActivityWisdom notesActivityWisdom, TextView resetLabel, EditText confirmPin, EditText pin, TextView resetTitle) {
        this.verified = verifiedRef;
        this.favPlaceInput = favPlace;
        this.activity = notesActivityWisdom;
        this.firstLabel = resetLabel;
        this.confirmPinInput = confirmPin;
        this.pinInput = pin;
        this.secondLabel = resetTitle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Ref.BooleanRef verifiedRef = this.verified;
        boolean wasVerified = verifiedRef.element;
        EditText favPlace = this.favPlaceInput;
        NotesActivityWisdom notesActivityWisdom = this.activity;
        EditText confirmPin = this.confirmPinInput;
        // In the check below, a null purchaseHelper makes the stored side null, which never equals
        // the trimmed input, so that stage cannot pass. A wrong answer falls through to the PIN
        // checks.
        EditText pin = this.pinInput;
        // The favourite place answer unlocks the fields for a new PIN
        if (!wasVerified && Intrinsics.areEqual(StringsKt.trim(favPlace.getText().toString()).toString(),
                notesActivityWisdom.purchaseHelper != null ? AppSettings.prefs.getString("FavPlace", "") : null)) {
            verifiedRef.element = true;
            this.firstLabel.setVisibility(View.VISIBLE);
            confirmPin.setVisibility(View.VISIBLE);
            pin.setVisibility(View.VISIBLE);
            this.secondLabel.setVisibility(View.VISIBLE);
            // Emptying the answer means a favourite place must be typed again, and that new text
            // is what gets saved as FavPlace below.
            favPlace.setText("");
            pin.requestFocus();
            return;
        }
        Editable pinText = pin.getText();
        Editable confirmText = confirmPin.getText();
        // Lengths are checked on the raw text before trimming, so " 12 " passes with length 4 and
        // is later trimmed to "12".
        if (pinText.length() != 4) {
            pin.setError(notesActivityWisdom.getString(R.string.pin_length_error));
            return;
        }
        if (confirmText.length() != 4) {
            confirmPin.setError(notesActivityWisdom.getString(R.string.pin_length_error));
            return;
        }
        String pinValue = StringsKt.trim(pinText.toString()).toString();
        String confirmValue = StringsKt.trim(confirmText.toString()).toString();
        if (!Intrinsics.areEqual(pinValue, confirmValue)) {
            com.bumptech.glide.ToastsAndEvents.showShort(notesActivityWisdom, notesActivityWisdom.getString(R.string.pin_mismatch));
            return;
        }
        // Reached only after both PINs match. An empty or all-space answer blocks saving, because
        // the favourite place is stored together with the PIN.
        if (Intrinsics.areEqual(StringsKt.trim(favPlace.getText().toString()).toString(), "")) {
            favPlace.setError(notesActivityWisdom.getString(R.string.enter_favourite_place));
            return;
        }
        if (notesActivityWisdom.purchaseHelper != null) {
            String newPin = StringsKt.trim(pinText.toString()).toString();
            AppSettings.prefs.edit().putString("LockValue", newPin).apply();
        }
        if (notesActivityWisdom.purchaseHelper != null) {
            String newFavPlace = StringsKt.trim(favPlace.getText().toString()).toString();
            AppSettings.prefs.edit().putString("FavPlace", newFavPlace).apply();
        }
        // Reads mDialog at click time, so it closes whichever dialog the activity currently holds.
        AlertDialog appDialog = notesActivityWisdom.mDialog;
        if (appDialog != null) {
            appDialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDialog");
            throw null;
        }
    }
}
