/*
 * Hosts the to-do list. Items load from the database into the adapter, addItem saves the input and
 * reloads, and saveOrder writes the shown positions back as sort. Every change reloads the whole
 * list from the database and then refreshes the empty view. The host activity must implement
 * ListScreen, since onCreateView casts it to that type.
 */
package todo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.MultiTypeHandler;
import app.filter.TranslationListAdapter;
import app.listener.GenericDispatcher;

import com.fennolor.translator.chat.language.translation.notes.R;

import java.util.ArrayList;

import todo.TodoDatabaseHelper;
import todo.TodoItem;
import todo.TodoStorage;

/**
 * The to-do list: an input with add and voice buttons above the items, newest first. Typing into
 * the input while it holds a row (tag) edits that row.
 */
public final class TodoListFragment extends Fragment {
    public TodoListBinding binding;
    /**
     * Set in onAttach, so it is null before attach; onCreateView also passes it to the adapter as
     * the ListScreen.
     */
    public FragmentActivity context;
    public TranslationListAdapter adapter;
    public Dialog dialog;
    public ItemTouchHelper touchHelper;
    public boolean keyboardVisible;
    /**
     * Registered during construction, since registerForActivityResult must be called before the
     * fragment reaches its created state. Speech results go to GenericDispatcher kind 0.
     */
    public final ActivityResultLauncher<Intent> speechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GenericDispatcher(this, 0));

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_todo_list, container, false);
        binding = new TodoListBinding(root, (EditText) root.findViewById(R.id.todo_input), (RecyclerView) root.findViewById(R.id.todo_list),
                (ImageView) root.findViewById(R.id.todo_add_button), (ImageView) root.findViewById(R.id.todo_mic_button), (LinearLayout) root.findViewById(R.id.todo_empty_layout));
        // The adapter starts with an empty list, and reloadItems below swaps in the stored items.
        adapter = new TranslationListAdapter(context, new ArrayList(), (ListScreen) context, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // Swipe handling lives in SwipeCallback, which is attached to this list.
        touchHelper = new ItemTouchHelper(new SwipeCallback(this));
        touchHelper.attachToRecyclerView(binding.recyclerView);
        binding.addButton.setOnClickListener(new ActionClickListener(this, 0));
        binding.micButton.setOnClickListener(new ActionClickListener(this, 1));
        binding.emptyView.setOnClickListener(new ActionClickListener(this, 2));
        binding.input.setOnEditorActionListener(new EditorActionListener(this));
        binding.input.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        // Items load before updateEmptyView, because it reads their count.
        reloadItems();
        updateEmptyView();
        return root;
    }

    /**
     * Adds the text as a new item, or, when the input holds a row, saves the text into that row.
     * Blank text adds nothing.
     */
    public void addItem(String text) {
        // Example: input of only spaces trims to empty, so the method returns with nothing saved
        // and the input left as it is.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        Object tag = binding.input.getTag();
        TodoItem item;
        if (tag instanceof TodoItem) {
            item = (TodoItem) tag;
        } else {
            item = new TodoItem();
            // The colour cycles with the count; for example, with 9 items shown the new item gets
            // index 2.
            item.color = adapter.items.size() % TodoItem.colorPalette.length;
        }
        item.name = text.trim();
        TodoStorage.save(context, item);
        // The tag is cleared after saving, so the next entry creates a new item.
        binding.input.setTag(null);
        binding.input.setText("");
        reloadItems();
        updateEmptyView();
        // reloadItems replaces the items list, so the whole adapter is refreshed.
        adapter.notifyDataSetChanged();
    }

    public void reloadItems() {
        MultiTypeHandler db = new MultiTypeHandler(context);
        TodoDatabaseHelper helper = (TodoDatabaseHelper) db.target;
        // On failure the empty catch leaves the previous items in place, and finally closes the
        // database either way.
        try {
            helper.database = helper.getReadableDatabase();
            adapter.items = db.queryAllTodos();
        } catch (Exception e) {
        } finally {
            db.closeDatabase();
        }
    }

    /**
     * Keeps the order shown on the list in sort.
     */
    public void saveOrder() {
        for (int i = 0; i < adapter.items.size(); i++) {
            TodoItem item = (TodoItem) adapter.items.get(i);
            // Items from the database carry their ids, so save updates each row. An item with id
            // -1 would instead be inserted on top and shift the rest down.
            item.sort = i;
            TodoStorage.save(context, item);
        }
    }

    public void updateEmptyView() {
        binding.emptyView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_note_confirm, null);
        ((TextView) dialogView.findViewById(R.id.dialog_label)).setText(R.string.todo_delete_all_label);
        ((TextView) dialogView.findViewById(R.id.description_row)).setText(R.string.todo_delete_all_message);
        // Confirm is DialogClickListener kind 0 and cancel is kind 1; the dialog is stored in the
        // field before it is shown.
        dialogView.findViewById(R.id.confirm_text).setOnClickListener(new DialogClickListener(this, 0));
        dialogView.findViewById(R.id.cancel_text).setOnClickListener(new DialogClickListener(this, 1));
        builder.setView(dialogView);
        dialog = builder.create();
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape show without the default
            // frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }
}
