/*
 * Drives drag-to-reorder and swipe-to-delete for the to-do list through ItemTouchHelper. While a
 * row is swiped, onChildDraw moves only its action layout, switches between the content row and a
 * trash label by swipe direction, and lifts the row above its neighbours. clearView undoes the
 * translation and elevation afterwards. Moves swap entries in the fragment's adapter list and save
 * the order at once, and a left swipe deletes the item from storage before the list is reloaded.
 */
package todo.ui;

import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.R;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import todo.TodoStorage;

import ui.todolist.TodoViewHolder;

public final class SwipeCallback extends ItemTouchHelper.Callback {
    /**
     * Holds the delete label of the row most recently drawn during a swipe; it is reassigned on
     * every swipe frame.
     */
    public TextView trashLabel;
    public final TodoListFragment fragment;

    public SwipeCallback(TodoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        // Any elevation saved under the helper's tag is restored, then the tag is cleared so a
        // later swipe records a fresh value.
        Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (originalElevation instanceof Float) {
            ViewCompat.setElevation(view, (Float) originalElevation);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        TodoViewHolder todoViewHolder = (TodoViewHolder) viewHolder;
        // A left swipe may have left the drag handle invisible, so it is shown again when the row
        // settles.
        todoViewHolder.dragHandle.setVisibility(View.VISIBLE);

        // The action layout is reset the same way, because onChildDraw translates and raises it
        // rather than the item view.
        View actionRow = todoViewHolder.actionLayout;
        Object oldElevation = actionRow.getTag(R.id.item_touch_helper_previous_elevation);
        if (oldElevation instanceof Float) {
            ViewCompat.setElevation(actionRow, (Float) oldElevation);
        }

        actionRow.setTag(R.id.item_touch_helper_previous_elevation, null);
        actionRow.setTranslationX(0.0F);
        actionRow.setTranslationY(0.0F);
    }

    public final int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // The mask repeats the same two bits in each of three bytes, so every byte of the flags is
        // converted in one pass.
        final int masked = flags & 0x303030;
        if (masked == 0) {
            // does not contain any relative flags, return
            return flags;
        }
        int result = flags & ~masked; // remove start / end
        int converted;
        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            // start/end map directly onto left/right
            converted = masked >> 2;
        } else {
            // start/end are swapped
            int shifted = masked >> 1;
            // A one-bit shift moves the lower relative bit onto an absolute bit, which is kept
            // after masking out relative positions. The upper relative bit lands on the lower
            // relative position and is shifted two more below, so the two sides swap.
            result |= ~0x303030 & shifted;
            converted = (shifted & 0x303030) >> 2;
        }
        return result | converted;
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolderBase, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        TodoViewHolder todoViewHolder = (TodoViewHolder) viewHolderBase;
        View view = todoViewHolder.actionLayout;
        // 1 is the swipe action state
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            ImageView handle = todoViewHolder.dragHandle;
            View contentRow = todoViewHolder.contentLayout;
            trashLabel = todoViewHolder.deleteLabel;

            // Swiping right shows the content and the handle. Swiping left hides them behind the
            // trash label, and the handle is made INVISIBLE so it keeps its space. A dX of exactly
            // zero leaves visibility as it was.
            if (dX > 0F) {
                trashLabel.setVisibility(View.GONE);
                contentRow.setVisibility(View.VISIBLE);
                handle.setVisibility(View.VISIBLE);
            } else if (dX < 0F) {
                trashLabel.setVisibility(View.VISIBLE);
                contentRow.setVisibility(View.GONE);
                handle.setVisibility(View.INVISIBLE);
            }

            // The edit text follows the handle: visible on a right swipe, invisible on a left one.
            todoViewHolder.editText.setVisibility(handle.getVisibility());

            if (isCurrentlyActive) {
                Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
                // The tag also works as a marker: once the original elevation is stored, later
                // frames of the same swipe skip the raise until clearView clears it.
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);
                    float max = 0.0F;
                    final int childCount = recyclerView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        final View child = recyclerView.getChildAt(i);
                        if (child != view) {
                            final float elevation = ViewCompat.getElevation(child);
                            if (elevation > max) {
                                max = elevation;
                            }
                        }
                    }
                    // Lifts the row one unit above the highest other child, e.g. siblings at 0, 2
                    // and 4 give 5, so it draws on top while it moves.
                    float newElevation = max + 1.0F;
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }

            // Only the action layout is translated; the item view itself is not moved here, and
            // clearView resets both.
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }
    }

    /**
     * Rows move up and down by their handle and swipe left or right.
     */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        // With long-press drag turned off, ItemTouchHelper starts a drag only when one is
        // requested explicitly.
        return false;
    }

    /**
     * A dragged row swaps places with the row it passes; the new order is kept in sort.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Each callback swaps just the two positions passed in, so a long drag becomes a series of
        // swaps, and the order is saved after each one.
        Collections.swap(fragment.adapter.items, from, to);
        fragment.adapter.notifyItemMoved(from, to);
        fragment.saveOrder();
        return true;
    }

    /**
     * A row swiped left, over the trash label, is deleted; swiped right it comes back.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (direction == ItemTouchHelper.LEFT) {
            // The storage delete comes first, so reloadItems reads a list without the item before
            // the adapter refreshes.
            TodoStorage.delete(fragment.context, ((TodoViewHolder) viewHolder).item);
            fragment.reloadItems();
            fragment.updateEmptyView();
            fragment.adapter.notifyDataSetChanged();
        } else {
            // Rebinding the row at its position redraws it in place and clears the swipe's visual
            // state.
            fragment.adapter.notifyItemChanged(viewHolder.getAdapterPosition());
        }
    }
}
