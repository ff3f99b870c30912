package app.listeners;

import ads.interstitial.AdCloseListener;

import android.content.Intent;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;

import databinding.ActivityEditNotesBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.model.LanguageItem2;

import app.settings.AppSettings;

import app.support2.TranslatorUtils;

import java.util.ArrayList;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

public final class SpeechResultListener implements ActivityResultCallback, AdCloseListener {
    public final int type;
    public final EditNotesActivityWisdom activity;

    public SpeechResultListener(EditNotesActivityWisdom editNotesActivityWisdom, int i5) {
        this.type = i5;
        this.activity = editNotesActivityWisdom;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        EditNotesActivityWisdom editNotesActivityWisdom = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent == null) {
                        return;
                    }
                    ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (stringArrayListExtra == null) {
                        return;
                    }
                    ActivityEditNotesBinding editNoteBinding = editNotesActivityWisdom.binding;
                    if (editNoteBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String str = stringArrayListExtra.get(0);
                    editNoteBinding.etTitle.setText(str);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    Intent intent2 = activityResult.getData();
                    if (intent2 == null) {
                        return;
                    }
                    ArrayList<String> stringArrayListExtra2 = intent2.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (stringArrayListExtra2 == null) {
                        return;
                    }
                    StringBuilder builder = new StringBuilder();
                    ActivityEditNotesBinding editNoteBinding4 = editNotesActivityWisdom.binding;
                    if (editNoteBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    builder.append(StringsKt.trim(editNoteBinding4.etDescription.getText().toString()).toString());
                    builder.append(" ");
                    builder.append(stringArrayListExtra2.get(0));
                    String sb = builder.toString();
                    ActivityEditNotesBinding editNoteBinding5 = editNotesActivityWisdom.binding;
                    if (editNoteBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    editNoteBinding5.etDescription.setText(sb);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    Intent intent3 = activityResult.getData();
                    if (intent3 == null || editNotesActivityWisdom.getAppSettings() == null) {
                        return;
                    }
                    int intExtra = intent3.getIntExtra("fromNoteLangPosition", AppSettings.prefs.getInt("noteVoice", 15));
                    if (AppSettings.prefs.getInt("noteVoice", 15) == intExtra) {
                        return;
                    }
                    LanguageItem2 languageItem2 = (LanguageItem2) TranslatorUtils.supportedLanguages.get(intExtra);
                    ActivityEditNotesBinding editNoteBinding2 = editNotesActivityWisdom.binding;
                    if (editNoteBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String str2 = languageItem2.name;
                    editNoteBinding2.tvLanguage.setText(str2);
                    AppSettings.prefs.edit().putInt("noteVoice", intExtra).apply();
                    AppSettings.prefs.edit().putString("abbrVoiceNote", languageItem2.code).apply();
                    ActivityEditNotesBinding editNoteBinding3 = editNotesActivityWisdom.binding;
                    if (editNoteBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    StringBuilder titleBuilder = new StringBuilder("Title Note here (");
                    editNoteBinding3.etTitle.setHint(titleBuilder.append(str2).append(")").toString());
                    ActivityEditNotesBinding editNoteBinding6 = editNotesActivityWisdom.binding;
                    if (editNoteBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    editNoteBinding6.etDescription.setHint("Explore your note here (" + str2 + ")");
                    return;
                }
                return;
        }
    }

    @Override // ads.interstitial.AdCloseListener
    public void onAdClosed() {
        EditNotesActivityWisdom editNotesActivityWisdom = this.activity;
        ActivityResultLauncher<Intent> activityLauncher = editNotesActivityWisdom.getSpeechLauncher3();
        Intent putExtra = new Intent(editNotesActivityWisdom, (Class<?>) LanguageCountriesActivity.class).putExtra("positionLang", 11);
        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
        activityLauncher.launch(putExtra);
    }
}
