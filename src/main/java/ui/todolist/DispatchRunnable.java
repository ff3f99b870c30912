package ui.todolist;

import app.filter.TranslationListAdapter;

import util.ThreadUtil;

import monitor.ConnectivityMonitor;

import db.TodoDatabaseReaderHelper;

import model.TodoDatabaseHelper;

import data.TodoStorage;

import network.ConnectivityCallback;

import android.graphics.Paint;

import connectivity.ConnectivityListener;
import connectivity.ConnectivityReceiver;

/**
 * kind picks the action and fixes what payload must be. 0 restyles and saves a checked item, 1
 * updates a ConnectivityMonitor, and any other value forwards to a ConnectivityReceiver.
 */
public final class DispatchRunnable implements Runnable {
	public final int kind;
	public final Object payload;
	public final boolean checked;

	public DispatchRunnable(int kind, Object payload, boolean checked){
		this.kind = kind;
		this.payload = payload;
		this.checked = checked;
	}

	@Override
	public void run(){
		switch(kind) {
		case 0: {
			// CheckChangeListener changes task state.
			final CheckChangeListener listener = (CheckChangeListener) payload;
			final TodoViewHolder holder = listener.holder;
			final Paint paint = holder.editText.getPaint();
			final TranslationListAdapter adapter = listener.adapter;

			if (checked) {
				holder.editText.setTextColor(-7829368);

				paint.setFlags(holder.editText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				paint.setAntiAlias(true);
			}
			else {
				holder.editText.setTextColor(adapter.context.getResources().getColor(2131034148));
				paint.setFlags(holder.editText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
			}

			// The item is saved before the list is re-read, so the reload can see the new state.
			holder.item.done = checked;
			TodoStorage.save(adapter.context, holder.item);

			TodoDatabaseReaderHelper db = new TodoDatabaseReaderHelper(adapter.context);
			try {
				TodoDatabaseHelper helper = (TodoDatabaseHelper) db.helper;
				helper.database = helper.getReadableDatabase();
				adapter.todos = db.queryAllTodos();
			} catch (Exception e) {
			} finally {
				db.closeDatabase();
			}

			adapter.notifyDataSetChanged();
			break;
		}
		case 1: {
			final ConnectivityCallback callback = (ConnectivityCallback) payload;
			ThreadUtil.assertMainThread();
			final ConnectivityMonitor monitor = (ConnectivityMonitor) callback.monitor;
			final boolean wasConnected = monitor.isConnected;
			monitor.isConnected = checked;
			// The listener only hears about a change of state.
			if (wasConnected != checked) {
				((ConnectivityListener) monitor.listener).onConnectivityChanged(checked);
			}
			break;
		}
		// Unlike case 1, this forwards every report, changed or not.
		default:
			((ConnectivityReceiver) payload).listener.onConnectivityChanged(checked);
			break;
		}
	}
}
