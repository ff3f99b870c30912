package app.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.translator.chat.language.translation.notes.R;
import java.util.ArrayList;

import app.db.ChatDatabase;
import app.model.TranslationItem;
import app.settings.AppSettings;
import app.startup.BaseActivity;
import app.support.TranslatorUtils;
import todo.TodoItem;
import todo.ui.ListScreen;
import todo.ui.TodoListFragment;
import ui.todolist.CheckChangeListener;
import ui.todolist.DragStartListener;
import ui.todolist.FocusEditListener;
import ui.todolist.TodoViewHolder;

public final class TranslationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed by the constructor: 0 from the favourites one, 1 from the to-do one; each switch sends
     * every non-zero value down the to-do branch.
     */
    public final int mode;
    public final Context context;
    public ArrayList items;
    public final Object database;
    public final Object settings;

    public TranslationListAdapter(Context context, ArrayList items, ListScreen listScreen, TodoListFragment fragment) {
        this.mode = 1;
        this.context = context;
        this.items = items;
        this.database = listScreen;
        this.settings = fragment;
    }

    public TranslationListAdapter(BaseActivity context, ArrayList items, ChatDatabase chatDatabase) {
        this.mode = 0;
        this.context = context;
        this.items = items;
        this.database = chatDatabase;
        this.settings = AppSettings.getInstance(context);
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        // Both branches return the full size, so the row count always matches the list.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0:
                // In mode 0 any other holder type is left unbound.
                if (viewHolder instanceof FavouriteViewHolder) {
                    FavouriteViewHolder favouriteViewHolder = (FavouriteViewHolder) viewHolder;
                    favouriteViewHolder.titleText.setText(((TranslationItem) this.items.get(position)).title);
                    favouriteViewHolder.subtitleText.setText(((TranslationItem) this.items.get(position)).subtitle);
                    // Each flag indexes TranslatorUtils.allLanguages by the item's source or
                    // target index; DiskCacheStrategy.NONE keeps the icons out of Glide's disk
                    // cache.
                    Glide.with((BaseActivity) this.context).load(TranslatorUtils.allLanguages.get(((TranslationItem) this.items.get(position)).sourceIndex).iconUrl).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(favouriteViewHolder.sourceFlag);
                    Glide.with((BaseActivity) this.context).load(TranslatorUtils.allLanguages.get(((TranslationItem) this.items.get(position)).targetIndex).iconUrl).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(favouriteViewHolder.targetFlag);
                    return;
                }
                return;
            default:
                TodoViewHolder todoViewHolder = (TodoViewHolder) viewHolder;
                TodoItem todoItem = (TodoItem) this.items.get(position);
                todoViewHolder.item = todoItem;
                String text = todoItem.name;
                // Null or empty names are set as they are; otherwise only the first line shows, so
                // "Buy milk\nand eggs" displays "Buy milk".
                if (TextUtils.isEmpty(text)) {
                    todoViewHolder.editText.setText(text);
                } else {
                    todoViewHolder.editText.setText(text.split("\n")[0]);
                }
                int[] palette = TodoItem.colorPalette;
                int colorIndex = todoViewHolder.item.color;
                // color must lie from 0 to 6. For color 2 the action strip uses palette[2] and the
                // content palette[3]; for color 6 they use palette[6] and palette[0].
                int actionColor = palette[colorIndex];
                // the palette has seven colours; the next one wraps around to the first
                int nextIndex = colorIndex + 1 >= 7 ? 0 : colorIndex + 1;
                int contentColor = palette[nextIndex];
                // The palette holds colour resource ids, which getColor turns into colour values.
                todoViewHolder.actionLayout.setBackgroundColor(this.context.getResources().getColor(actionColor));
                todoViewHolder.contentLayout.setBackgroundColor(this.context.getResources().getColor(contentColor));
                todoViewHolder.editText.setVisibility(View.VISIBLE);
                // Listeners are rebuilt on each bind so they carry this row's current position and
                // holder.
                todoViewHolder.dragHandle.setOnTouchListener(new DragStartListener(this, todoViewHolder));
                todoViewHolder.editText.setOnFocusChangeListener(new FocusEditListener(this, position, todoViewHolder));
                CompoundButton checkBox = todoViewHolder.checkBox;
                // The old listener is removed before setChecked so restoring a recycled row's
                // state does not fire the listener left from its previous item; the new one is
                // attached only afterwards.
                checkBox.setOnCheckedChangeListener(null);
                Paint paint = todoViewHolder.editText.getPaint();
                if (todoViewHolder.item.checked) {
                    todoViewHolder.editText.setTextColor(Color.GRAY);
                    // One branch sets Paint's strike-through flag and the other clears it. The flag is cleared
                    // explicitly because recycled rows keep the flags they were last given.
                    paint.setFlags(todoViewHolder.editText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    paint.setAntiAlias(true);
                } else {
                    todoViewHolder.editText.setTextColor(this.context.getResources().getColor(R.color.black));
                    paint.setFlags(todoViewHolder.editText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
                checkBox.setChecked(todoViewHolder.item.checked);
                checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, todoViewHolder));
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                // Both layouts are inflated with attachToRoot false, as RecyclerView adds the row
                // itself.
                return new FavouriteViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_favourite, viewGroup, false));
            default:
                return new TodoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_todo, viewGroup, false));
        }
    }
}
