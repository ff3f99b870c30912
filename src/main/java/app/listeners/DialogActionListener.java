package app.listeners;

import android.view.View;

import app.filter.LanguageAdapter;
import app.filter.ListenerHandler;
import app.filter.ViewHolder;
import app.listener.PronounceCallbacks;
import app.notes.model.Note;
import app.ui.adapter.ItemListAdapter;
import app.ui.adapter.ItemLongClickListener;
import app.ui.adapter.ItemSelectionListener;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;

import counter.Counter;
import counter.ItemCounter;

import handlers.ItemClickHandler;

import i.B_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import model.HistoryItem;
import model.LanguageItem;

import app.settings.AppSettings;

public final class DialogActionListener implements View.OnClickListener {
    public final int type;

    public final Object first;

    public final Object second;

    public DialogActionListener(int i5, Object obj, Object obj2) {
        this.type = i5;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                B_2 appDialog = ((NotesActivityWisdom) this.first).mDialog;
                if (appDialog != null) {
                    appDialog.dismiss();
                    ((Ref.BooleanRef) this.second).element = false;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    throw null;
                }
            case 1:
                Note note = (Note) this.first;
                boolean equals = note.lock.equals("");
                ItemListAdapter itemListAdapter = (ItemListAdapter) this.second;
                if (!equals) {
                    ItemLongClickListener itemLongClickListener = itemListAdapter.listenerLock;
                    if (itemLongClickListener != null) {
                        itemLongClickListener.onItemLongClicked(note);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listenerLock");
                        throw null;
                    }
                }
                ItemSelectionListener itemSelectionListener = itemListAdapter.listener;
                if (itemSelectionListener != null) {
                    itemSelectionListener.onItemSelected(note);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            case 2:
                ViewHolder viewHolder = (ViewHolder) this.first;
                int b = viewHolder.b();
                if (b != -1) {
                    LanguageAdapter languageAdapter = (LanguageAdapter) this.second;
                    AppSettings appSettings = languageAdapter.sharedPrefClass;
                    int localeId = ((LanguageItem) languageAdapter.languageData.items.get(b)).localeId;
                    appSettings.getClass();
                    AppSettings.prefs.edit().putInt("localeRunTimeCheck", localeId).apply();
                    languageAdapter.d();
                    return;
                }
                return;
            case 3:
                PronounceCallbacks pronounceCallbacks = ((ListenerHandler) this.first).listener;
                if (pronounceCallbacks != null) {
                    PronounceActivity pronounceActivity = pronounceCallbacks.activity;
                    pronounceActivity.binding.etText.setText("");
                    pronounceActivity.binding.etText.setText(((HistoryItem) this.second).text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            default:
                Counter counter = (ItemCounter) this.first;
                ((ItemClickHandler) this.second).onClick(view);
                counter.add(1);
                return;
        }
    }
}
