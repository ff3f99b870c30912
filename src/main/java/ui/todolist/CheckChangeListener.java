/*
 * Reacts to a row's checkbox toggle by posting a kind-0 DispatchRunnable that carries this
 * listener and the new state, so the restyle, save and reload run later on the current thread's
 * looper.
 */
package ui.todolist;

import app.filter.TranslationListAdapter;

import android.os.Handler;
import android.widget.CompoundButton;

/**
* Changes item's appearance and updates both DB and AdapterData.
* call notifyDataSetChanged().
*/
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Supplies the context and item list that the posted runnable updates.
     */
    public final TranslationListAdapter adapter;
    public final TodoViewHolder holder;

    public CheckChangeListener(final TranslationListAdapter adapter, final TodoViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

	@Override
	public void onCheckedChanged(CompoundButton btn, boolean checked){
        // The runnable runs after this callback returns, not inside it.
        new Handler().post(new DispatchRunnable(0, this, checked));
	}
}
