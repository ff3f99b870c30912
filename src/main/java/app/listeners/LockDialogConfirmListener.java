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
    public final Ref.BooleanRef verified;
    public final EditText favPlaceInput;

    public final NotesActivityWisdom activity;

    public final TextView firstLabel;

    public final EditText confirmPinInput;

    public final EditText pinInput;

    public final TextView secondLabel;

    public LockDialogConfirmListener(Ref.BooleanRef booleanRef, EditText editText, NotesActivityWisdom notesActivityWisdom, TextView textView, EditText editText2, EditText editText3, TextView textView2) {
        this.verified = booleanRef;
        this.favPlaceInput = editText;
        this.activity = notesActivityWisdom;
        this.firstLabel = textView;
        this.confirmPinInput = editText2;
        this.pinInput = editText3;
        this.secondLabel = textView2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Ref.BooleanRef booleanRef = this.verified;
        boolean z5 = booleanRef.element;
        EditText editText = this.favPlaceInput;
        NotesActivityWisdom notesActivityWisdom = this.activity;
        EditText editText2 = this.confirmPinInput;
        EditText editText3 = this.pinInput;
        // The favourite place answer unlocks the fields for a new PIN
        if (!z5 && Intrinsics.areEqual(StringsKt.trim(editText.getText().toString()).toString(),
                notesActivityWisdom.purchaseHelper != null ? AppSettings.prefs.getString("FavPlace", "") : null)) {
            booleanRef.element = true;
            this.firstLabel.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.VISIBLE);
            editText3.setVisibility(View.VISIBLE);
            this.secondLabel.setVisibility(View.VISIBLE);
            editText.setText("");
            editText3.requestFocus();
            return;
        }
        Editable text = editText3.getText();
        Editable text2 = editText2.getText();
        if (text.length() != 4) {
            editText3.setError(notesActivityWisdom.getString(R.string.pin_length_error));
            return;
        }
        if (text2.length() != 4) {
            editText2.setError(notesActivityWisdom.getString(R.string.pin_length_error));
            return;
        }
        String obj2 = StringsKt.trim(text.toString()).toString();
        String obj3 = StringsKt.trim(text2.toString()).toString();
        if (!Intrinsics.areEqual(obj2, obj3)) {
            com.bumptech.glide.c_2.a(notesActivityWisdom, notesActivityWisdom.getString(R.string.pin_mismatch));
            return;
        }
        if (Intrinsics.areEqual(StringsKt.trim(editText.getText().toString()).toString(), "")) {
            editText.setError(notesActivityWisdom.getString(R.string.enter_favourite_place));
            return;
        }
        if (notesActivityWisdom.purchaseHelper != null) {
            String obj6 = StringsKt.trim(text.toString()).toString();
            AppSettings.prefs.edit().putString("LockValue", obj6).apply();
        }
        if (notesActivityWisdom.purchaseHelper != null) {
            String obj7 = StringsKt.trim(editText.getText().toString()).toString();
            AppSettings.prefs.edit().putString("FavPlace", obj7).apply();
        }
        AlertDialog appDialog = notesActivityWisdom.mDialog;
        if (appDialog != null) {
            appDialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDialog");
            throw null;
        }
    }
}
