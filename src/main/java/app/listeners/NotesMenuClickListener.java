package app.listeners;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import callbacks.ActionCallback;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.SearchNotesActivityWisdom;

import ads.interstitial.InterstitialManager;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.settings.AppSettings;

import app.support2.TranslatorUtils;

public final class NotesMenuClickListener implements View.OnClickListener {
    public final int type;

    public final NotesActivityWisdom activity;

    public NotesMenuClickListener(NotesActivityWisdom notesActivityWisdom, int i5) {
        this.type = i5;
        this.activity = notesActivityWisdom;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NotesActivityWisdom notesActivityWisdom = this.activity;
        switch (this.type) {
            case 0:
                notesActivityWisdom.finish();
                return;
            case 1:
                notesActivityWisdom.startActivity(new Intent(notesActivityWisdom, (Class<?>) SearchNotesActivityWisdom.class));
                return;
            case 2:
                if (!TranslatorUtils.interstitialCreateNoteBtnEnable) {
                    notesActivityWisdom.startActivity(new Intent(notesActivityWisdom, (Class<?>) EditNotesActivityWisdom.class));
                    return;
                } else {
                    InterstitialManager interstitialManager = InterstitialManager.instance;
                    AppSettings appSettings = notesActivityWisdom.purchaseHelper;
                    Intrinsics.checkNotNullExpressionValue(appSettings, "sharedPrefClass");
                    interstitialManager.requestInterstitial(appSettings, notesActivityWisdom, new ActionCallback(notesActivityWisdom, 24));
                    return;
                }
            case 3:
                AlertDialog appDialog = notesActivityWisdom.mDialog;
                if (appDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    throw null;
                }
                appDialog.dismiss();
                Ref.BooleanRef booleanRef = new Ref.BooleanRef();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(notesActivityWisdom);
                View inflate = LayoutInflater.from(notesActivityWisdom).inflate(R.layout.dialog_pin_reset, null);
                View findViewById = inflate.findViewById(R.id.cancel_button);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                TextView textView = (TextView) findViewById;
                View findViewById2 = inflate.findViewById(R.id.ok_button);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                TextView textView2 = (TextView) findViewById2;
                View findViewById3 = inflate.findViewById(R.id.reset_title);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                TextView textView3 = (TextView) findViewById3;
                View findViewById4 = inflate.findViewById(R.id.reset_label);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                TextView textView4 = (TextView) findViewById4;
                EditText editText = (EditText) inflate.findViewById(R.id.favourite_place_edit);
                EditText editText2 = (EditText) inflate.findViewById(R.id.pin_edit);
                EditText editText3 = (EditText) inflate.findViewById(R.id.confirm_pin_edit);
                textView4.setVisibility(View.GONE);
                editText3.setVisibility(View.GONE);
                editText2.setVisibility(View.GONE);
                textView3.setVisibility(View.GONE);
                editText.requestFocus();
                textView2.setOnClickListener(new LockDialogConfirmListener(booleanRef, editText, notesActivityWisdom, textView4, editText3, editText2, textView3));
                textView.setOnClickListener(new DialogActionListener(0, notesActivityWisdom, booleanRef));
                alertDialogBuilder.setView(inflate);
                (notesActivityWisdom.mDialog = alertDialogBuilder.create()).setCancelable(true);
                AlertDialog appDialog3 = notesActivityWisdom.mDialog;
                if (appDialog3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    throw null;
                }
                if (appDialog3.getWindow() != null) {
                    AlertDialog appDialog4 = notesActivityWisdom.mDialog;
                    if (appDialog4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                        throw null;
                    }
                    Window window = appDialog4.getWindow();
                    Intrinsics.checkNotNull(window);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                AlertDialog appDialog5 = notesActivityWisdom.mDialog;
                if (appDialog5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    throw null;
                }
                appDialog5.setCanceledOnTouchOutside(true);
                AlertDialog appDialog6 = notesActivityWisdom.mDialog;
                if (appDialog6 != null) {
                    appDialog6.show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    throw null;
                }
            default:
                AlertDialog appDialog7 = notesActivityWisdom.mDialog;
                if (appDialog7 != null) {
                    appDialog7.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    throw null;
                }
        }
    }
}
