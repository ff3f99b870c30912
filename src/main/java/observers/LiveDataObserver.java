/*
 * One Observer class is shared by several screens. target is the owning screen and is cast per
 * kind on every change, so an instance must be built with the target type its kind expects.
 * Unknown kinds ignore updates.
 */
package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.fragments.HistoryFragment;
import app.fragments.DocumentTranslateFragment;
import app.fragments.DictionaryFragment;
import app.fragments.TranslateFragment;
import app.fragments.ConversationFragment;
import app.ui.adapter.NoteListAdapter;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom;

import java.util.List;

/**
 * Observer of a screen's LiveData; kind selects the screen. Kind 2: the notes list. Kinds 3 to 7:
 * a tab page hides its banner once the app is purchased (NativeAdBinder.loadingState TRUE).
 */
public final class LiveDataObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public LiveDataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2:
                NotesActivityWisdom activity = (NotesActivityWisdom) target;
                NoteListAdapter adapter = activity.listMyNoteAdapter;
                // The contents are replaced in place rather than swapping the list object, and the
                // unchecked cast needs the LiveData to carry a List. notifyDataSetChanged then
                // redraws all rows.
                adapter.items.clear();
                adapter.items.addAll((List) value);
                adapter.notifyDataSetChanged();
                return;
            case 3:
                // Boolean.TRUE.equals is false for null and for FALSE, so the banner stays until a
                // TRUE arrives. Once hidden, nothing here shows it again.
                if (Boolean.TRUE.equals(value)) {
                    ((ConversationFragment) target).binding.adContainer.setVisibility(View.GONE);
                }
                return;
            case 4:
                if (Boolean.TRUE.equals(value)) {
                    ((DictionaryFragment) target).binding.bannerContainer.setVisibility(View.GONE);
                }
                return;
            case 5:
                if (Boolean.TRUE.equals(value)) {
                    ((HistoryFragment) target).binding.adContainer.setVisibility(View.GONE);
                }
                return;
            case 6:
                // The document page hands off to its own visibility update instead of hiding a
                // single container.
                if (Boolean.TRUE.equals(value)) {
                    ((DocumentTranslateFragment) target).updateVisibility();
                }
                return;
            case 7:
                if (Boolean.TRUE.equals(value)) {
                    ((TranslateFragment) target).binding.adContainer.setVisibility(View.GONE);
                }
                return;
            default:
                return;
        }
    }
}
