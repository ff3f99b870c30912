/*
 * Applies the entry picked in a list dialog. It stores the picked string on the screen, closes the
 * results dialog when it is showing, then starts a numbered task or shows a retry toast. Kinds 0
 * and 1 write ConversationActivity.originalText and start activity tasks 6 and 5. Kinds 2 and 3
 * write ConversationFragment.spokenText and start fragment tasks 6 and 5. Any other kind does
 * nothing.
 */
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
    /**
     * Fixes the casts in onItemClick; a holder or data of another type than the kind expects
     * throws ClassCastException at click time.
     */
    public final int kind;
    public final Object holder;
    /**
     * A list of strings read at the clicked position.
     */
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
                FromLangResultHandler fromLangHandler = (FromLangResultHandler) holder;
                ConversationActivity activity = fromLangHandler.activity;
                ArrayList fromLangChoices = (ArrayList) data;
                // originalText is set even when the picked entry is empty, so the empty check
                // below only decides between the task and the toast.
                activity.originalText = (String) fromLangChoices.get(position);
                Dialog dialog = fromLangHandler.activity.dialog;
                // A null dialog, or one already closed, is left as it is.
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        fromLangHandler.activity.dialog.dismiss();
                    }
                }
                // TextUtils.isEmpty is true only for null or zero length, so an entry made only of
                // spaces still starts the task.
                if (!TextUtils.isEmpty((CharSequence) fromLangChoices.get(position))) {
                    ConversationActivity.startTask(fromLangHandler.activity, 6);
                } else {
                    ConversationActivity host = fromLangHandler.activity;
                    com.bumptech.glide.ToastsAndEvents.showShort(host, host.getString(R.string.didn_t_get_what_you_were_looking_for_select_another_and_try_again));
                }
                break;
            case 1:
                ConversationResultHandler conversationHandler = (ConversationResultHandler) holder;
                ConversationActivity conversationActivity = conversationHandler.activity;
                ArrayList conversationChoices = (ArrayList) data;
                // Same steps as kind 0, but the holder is a ConversationResultHandler and task 5
                // is started.
                conversationActivity.originalText = (String) conversationChoices.get(position);
                Dialog conversationDialog = conversationHandler.activity.dialog;
                if (conversationDialog != null) {
                    if (conversationDialog.isShowing()) {
                        conversationHandler.activity.dialog.dismiss();
                    }
                }
                if (!TextUtils.isEmpty((CharSequence) conversationChoices.get(position))) {
                    ConversationActivity.startTask(conversationHandler.activity, 5);
                } else {
                    ConversationActivity conversationHost = conversationHandler.activity;
                    com.bumptech.glide.ToastsAndEvents.showShort(conversationHost, conversationHost.getString(R.string.didn_t_get_what_you_were_looking_for_select_another_and_try_again));
                }
                break;
            case 2:
                LanguageResultHandler languageHandler = (LanguageResultHandler) holder;
                // Kinds 2 and 3 apply the same order to the fragment: store spokenText, close
                // speechResultsDialog, then start a task or show the toast.
                languageHandler.fragment.spokenText = (String) ((ArrayList) data).get(position);
                ConversationFragment fragment = languageHandler.fragment;
                Dialog languageDialog = fragment.speechResultsDialog;
                if (languageDialog != null) {
                    if (languageDialog.isShowing()) {
                        fragment.speechResultsDialog.dismiss();
                    }
                }
                if (!TextUtils.isEmpty(fragment.spokenText)) {
                    ConversationFragment.startTask(fragment, 6);
                } else {
                    // The toast uses the fragment's hostActivity as context, while the message is
                    // read through the fragment.
                    com.bumptech.glide.ToastsAndEvents.showShort(fragment.hostActivity, fragment.getString(R.string.didn_t_get_what_you_were_looking_for_select_another_and_try_again));
                }
                break;
            case 3:
                SpeechResultHandler speechHandler = (SpeechResultHandler) holder;
                speechHandler.fragment.spokenText = (String) ((ArrayList) data).get(position);
                ConversationFragment speechFragment = speechHandler.fragment;
                Dialog speechDialog = speechFragment.speechResultsDialog;
                if (speechDialog != null) {
                    if (speechDialog.isShowing()) {
                        speechFragment.speechResultsDialog.dismiss();
                    }
                }
                if (!TextUtils.isEmpty(speechFragment.spokenText)) {
                    // Kind 3 differs from kind 2 only in the holder type and in starting task 5.
                    ConversationFragment.startTask(speechFragment, 5);
                } else {
                    com.bumptech.glide.ToastsAndEvents.showShort(speechFragment.hostActivity, speechFragment.getString(R.string.didn_t_get_what_you_were_looking_for_select_another_and_try_again));
                }
                break;
        }
    }
}
