package app.listeners;

import android.media.MediaPlayer;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;

import app.fragments.DocumentTranslateFragment;
import app.fragments.TranslateFragment;

import app.support2.ConsentHelper;

import java.util.ArrayList;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;

    public final ArrayList items;

    public final int position;

    public final Object target;

    public final String language;

    public MediaCompletionListener(Object obj, ArrayList arrayList, int i5, String str, int i6) {
        this.type = i6;
        this.target = obj;
        this.items = arrayList;
        this.position = i5;
        this.language = str;
    }

    public MediaCompletionListener(ArrayList arrayList, int i5, EditNotesActivityWisdom editNotesActivityWisdom, String str) {
        this.type = 0;
        this.items = arrayList;
        this.position = i5;
        this.target = editNotesActivityWisdom;
        this.language = str;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        String str = this.language;
        int i5 = this.position;
        ArrayList arrayList = this.items;
        Object obj = this.target;
        switch (this.type) {
            case 0:
                int size = arrayList.size() - 1;
                EditNotesActivityWisdom editNotesActivityWisdom = (EditNotesActivityWisdom) obj;
                if (size == i5) {
                    editNotesActivityWisdom.resetSpeech();
                    return;
                } else if (ConsentHelper.getInstance(editNotesActivityWisdom).hasNetworkConnection()) {
                    editNotesActivityWisdom.playFromList(i5 + 1, arrayList, str);
                    return;
                } else {
                    editNotesActivityWisdom.resetSpeech();
                    com.bumptech.glide.c_2.a(editNotesActivityWisdom, editNotesActivityWisdom.getString(R.string.no_internet));
                    return;
                }
            case 1:
                PronounceActivity pronounceActivity = (PronounceActivity) obj;
                pronounceActivity.getClass();
                if (arrayList.size() - 1 == i5) {
                    pronounceActivity.showIdleView();
                    return;
                } else if (ConsentHelper.getInstance(pronounceActivity).hasNetworkConnection()) {
                    pronounceActivity.playPronunciation(i5 + 1, arrayList, str);
                    return;
                } else {
                    pronounceActivity.showIdleView();
                    com.bumptech.glide.c_2.a(pronounceActivity, pronounceActivity.getString(R.string.no_internet));
                    return;
                }
            case 2:
                DocumentTranslateFragment documentFragment = (DocumentTranslateFragment) obj;
                documentFragment.getClass();
                if (arrayList.size() - 1 == i5) {
                    documentFragment.resetState();
                    return;
                } else if (ConsentHelper.getInstance(documentFragment.context).hasNetworkConnection()) {
                    documentFragment.playItem(i5 + 1, arrayList, str);
                    return;
                } else {
                    documentFragment.resetState();
                    com.bumptech.glide.c_2.a(documentFragment.context, documentFragment.getString(R.string.no_internet));
                    return;
                }
            default:
                TranslateFragment translateFragment = (TranslateFragment) obj;
                translateFragment.getClass();
                if (arrayList.size() - 1 == i5) {
                    translateFragment.showPlayState();
                    return;
                } else if (ConsentHelper.getInstance(translateFragment.context).hasNetworkConnection()) {
                    translateFragment.playAudio(i5 + 1, arrayList, str);
                    return;
                } else {
                    translateFragment.showPlayState();
                    com.bumptech.glide.c_2.a(translateFragment.context, translateFragment.getString(R.string.no_internet));
                    return;
                }
        }
    }
}
