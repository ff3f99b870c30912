package app.listener;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.ConversationActivity;

import app.fragments.LanguageResultHandler;
import app.fragments.SpeechResultHandler;
import app.fragments.ConversationFragment;

import java.util.ArrayList;

/**
 * Handles a choice made in a list dialog; holder and data types depend on kind. Kinds 0 and 1 take
 * a conversation handler and a list, and kinds 2 and 3 take a fragment handler and a list.
 */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object holder;
    public final Object data;

    public DialogItemClickListener(int kind, Object holder, Object data) {
        this.kind = kind;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                FromLangResultHandler handler = (FromLangResultHandler) holder;
                ConversationActivity activity = handler.activity;
                ArrayList list = (ArrayList) data;
                // The choice is stored and the dialog closed even when the choice is empty. Only a
                // non-empty choice starts task 6; an empty one shows a toast.
                activity.originalText = (String) list.get(position);
                Dialog dialog = handler.activity.dialog;
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        handler.activity.dialog.dismiss();
                    }
                }
                if (!TextUtils.isEmpty((CharSequence) list.get(position))) {
                    ConversationActivity.startTask(handler.activity, 6);
                } else {
                    ConversationActivity host = handler.activity;
                    com.bumptech.glide.c_2.a(host, host.getString(R.string.didn_t_get_what_you_were_looking_for_select_another_and_try_again));
                }
                break;
            case 1:
                ConversationResultHandler handler2 = (ConversationResultHandler) holder;
                ConversationActivity activity2 = handler2.activity;
                ArrayList list2 = (ArrayList) data;
                // Same as kind 0, but a non-empty choice starts task 5.
                activity2.originalText = (String) list2.get(position);
                Dialog dialog2 = handler2.activity.dialog;
                if (dialog2 != null) {
                    if (dialog2.isShowing()) {
                        handler2.activity.dialog.dismiss();
                    }
                }
                if (!TextUtils.isEmpty((CharSequence) list2.get(position))) {
                    ConversationActivity.startTask(handler2.activity, 5);
                } else {
                    ConversationActivity host2 = handler2.activity;
                    com.bumptech.glide.c_2.a(host2, host2.getString(R.string.didn_t_get_what_you_were_looking_for_select_another_and_try_again));
                }
                break;
            case 2:
                LanguageResultHandler handler3 = (LanguageResultHandler) holder;
                // The stored code is checked after the dialog closes. LanguageResultHandler starts
                // task 6 and SpeechResultHandler starts task 5.
                handler3.fragment.spokenText = (String) ((ArrayList) data).get(position);
                ConversationFragment fragment = handler3.fragment;
                Dialog dialog3 = fragment.speechResultsDialog;
                if (dialog3 != null) {
                    if (dialog3.isShowing()) {
                        fragment.speechResultsDialog.dismiss();
                    }
                }
                if (!TextUtils.isEmpty(fragment.spokenText)) {
                    ConversationFragment.startTask(fragment, 6);
                } else {
                    com.bumptech.glide.c_2.a(fragment.hostActivity, fragment.getString(R.string.didn_t_get_what_you_were_looking_for_select_another_and_try_again));
                }
                break;
            case 3:
                SpeechResultHandler handler4 = (SpeechResultHandler) holder;
                handler4.fragment.spokenText = (String) ((ArrayList) data).get(position);
                ConversationFragment fragment2 = handler4.fragment;
                Dialog dialog4 = fragment2.speechResultsDialog;
                if (dialog4 != null) {
                    if (dialog4.isShowing()) {
                        fragment2.speechResultsDialog.dismiss();
                    }
                }
                if (!TextUtils.isEmpty(fragment2.spokenText)) {
                    ConversationFragment.startTask(fragment2, 5);
                } else {
                    com.bumptech.glide.c_2.a(fragment2.hostActivity, fragment2.getString(R.string.didn_t_get_what_you_were_looking_for_select_another_and_try_again));
                }
                break;
        }
    }
}
