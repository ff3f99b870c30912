// Part of ui/todolist/DragStartListener.java kept out of the build, unchanged from the first commit: the body of
// ItemTouchHelper.startDrag(holder) inlined with its package-private fields; the built file calls startDrag.
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import recyclerview.ItemTouchHelper;

				// 0xff0000 masks the drag flags of the absolute movement flags.
				if((i.mCallback.convertToAbsoluteDirection(199695, i.mRecyclerView.getLayoutDirection()) & 0xff0000) == 0){
					// Reached when the flags, resolved for the RecyclerView's layout direction,
					// hold no drag bits; nothing is selected and no tracker is made.
					Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
				}
				else if(holder.itemView.getParent() != i.mRecyclerView){
					// The holder's view must be a direct child of this helper's RecyclerView;
					// otherwise the call only logs.
					Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
				}
				else{
					// A tracker left over from an earlier drag is recycled first, so each drag
					// gets a fresh one.
					if(i.mVelocityTracker != null){
						i.mVelocityTracker.recycle();
					}

				i.mVelocityTracker = VelocityTracker.obtain();
				// Both deltas restart at zero, so drag movement is measured from this point.
				i.mDy = 0;
				i.mDx = 0;
				// select runs last, once the tracker and deltas are reset, so the drag begins from
				// a clean state.
				i.select(holder, 2);
			}
