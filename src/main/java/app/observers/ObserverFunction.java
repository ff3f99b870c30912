/*
 * Pushes a LiveData value into the notes search screen. kind is stored but never read, so every
 * instance casts target to SearchNotesActivityWisdom and the value to a List; another target type
 * or a null value throws.
 */
package app.observers;

import android.view.View;
import android.widget.TextView;

import app.ui.adapter.NoteListAdapter;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.SearchNotesActivityWisdom;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A function passed to LiveData through ObserverFunctionAdapter. Kind 6: search results into the
 * search screen's list; the "no notes" text shows when there are none.
 */
public final class ObserverFunction implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public ObserverFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        SearchNotesActivityWisdom activity = (SearchNotesActivityWisdom) target;
        List list = (List) value;
        NoteListAdapter adapter = activity.adapter;
        // The adapter's list is cleared and refilled in place rather than replaced, and
        // notifyDataSetChanged redraws every row.
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
        ((TextView) activity.binding.quinary).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
