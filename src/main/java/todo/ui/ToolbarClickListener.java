/*
 * Serves the to-do activity's toolbar buttons by mode. Mode 0 finishes the activity and hides the
 * keyboard; any other mode asks the fragment to show its delete dialog.
 */
package todo.ui;

import android.view.View;

import app.support.TranslatorUtils;

import com.fennolor.translator.chat.language.translation.notes.mytodo_list_wisdom.MyTodoListActivity;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int mode;

    public final MyTodoListActivity activity;

    public ToolbarClickListener(MyTodoListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                TranslatorUtils.hideKeyboard(activity);
                break;
            default:
                activity.todoFragment.showDeleteDialog();
        }
    }
}
