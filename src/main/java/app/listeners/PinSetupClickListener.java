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

    public PinSetupClickListener(EditText editText, EditText editText2, EditNotesActivityWisdom editNotesActivityWisdom, EditText editText3) {
        this.pinInput = editText;
        this.confirmInput = editText2;
        this.activity = editNotesActivityWisdom;
        this.favPlaceInput = editText3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditText editText = this.pinInput;
        Editable text = editText.getText();
        EditText editText2 = this.confirmInput;
        Editable text2 = editText2.getText();
        if (text.length() != 4) {
            editText.setError(this.activity.getString(R.string.pin_length_error));
            return;
        }
        if (text2.length() != 4) {
            editText2.setError(this.activity.getString(R.string.pin_length_error));
            return;
        }
        String obj = StringsKt.trim(text.toString()).toString();
        String obj2 = StringsKt.trim(text2.toString()).toString();
        boolean a5 = Intrinsics.areEqual(obj, obj2);
        EditNotesActivityWisdom editNotesActivityWisdom = this.activity;
        if (!a5) {
            com.bumptech.glide.c_2.a(editNotesActivityWisdom, editNotesActivityWisdom.getString(R.string.pin_mismatch));
            return;
        }
        EditText editText3 = this.favPlaceInput;
        if (Intrinsics.areEqual(StringsKt.trim(editText3.getText().toString()).toString(), "")) {
            editText3.setError(editNotesActivityWisdom.getString(R.string.enter_favourite_place));
            return;
        }
        if (editNotesActivityWisdom.getAppSettings() != null) {
            String obj5 = StringsKt.trim(text.toString()).toString();
            AppSettings.prefs.edit().putString("LockValue", obj5).apply();
        }
        if (editNotesActivityWisdom.getAppSettings() != null) {
            String obj6 = StringsKt.trim(editText3.getText().toString()).toString();
            AppSettings.prefs.edit().putString("FavPlace", obj6).apply();
        }
        editNotesActivityWisdom.setLock(StringsKt.trim(text.toString()).toString());
        ActivityEditNotesBinding editNoteBinding = editNotesActivityWisdom.binding;
        if (editNoteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        editNoteBinding.ivLock.setImageResource(R.drawable.icon_lock);
        AlertDialog appDialog = editNotesActivityWisdom.mDialog;
        if (appDialog != null) {
            appDialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDialog");
            throw null;
        }
    }
}
