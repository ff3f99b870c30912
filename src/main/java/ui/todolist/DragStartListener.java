package ui.todolist;

import app.filter.TranslationListAdapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import recyclerview.ItemTouchHelper;

import todo.ui.TodoListFragment;

/**
 * Starts an ItemTouchHelper drag as soon as the row is touched, without waiting for a long press.
 */
public final class DragStartListener implements View.OnTouchListener {
	public final TranslationListAdapter host;
	public final TodoViewHolder holder;

	public DragStartListener(final TranslationListAdapter host, final TodoViewHolder holder) {
		this.host = host;
		this.holder = holder;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				final ItemTouchHelper i = ((TodoListFragment) host.settings).touchHelper;

				// 0xff0000 masks the drag flags of the absolute movement flags.
				if((i.mCallback.convertToAbsoluteDirection(199695, i.mRecyclerView.getLayoutDirection()) & 0xff0000) == 0){
					Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
				}
				else if(holder.itemView.getParent() != i.mRecyclerView){
					Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
				}
				else{
					// A tracker left over from an earlier drag is recycled first, so each drag
					// gets a fresh one.
					if(i.mVelocityTracker != null){
						i.mVelocityTracker.recycle();
					}

				i.mVelocityTracker = VelocityTracker.obtain();
				i.mDy = 0;
				i.mDx = 0;
				i.select(holder, 2);
			}
			// Every ACTION_DOWN is consumed, even when no drag starts, so later events of the
			// gesture come here too.
			return true;
		}
		return false;
	}
}
