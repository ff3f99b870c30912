/*
 * Handles the buttons of the note-delete dialog in NotesExpandActivityWisdom, choosing by kind.
 * Kind 0 confirms: it closes the dialog, deletes the note through the view model's repository,
 * shows a toast and returns to the notes list, finishing the current screen. Any other kind only
 * closes the dialog. The activity's note and viewModel must be set before a confirm click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import app.notes.model.Note;
import com.fennolor.translator.chat.language.translation.notes.R;
import dao.NotesRepository;
import app.notes.viewmodel.NotesViewModel;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesExpandActivityWisdom;

public final class NoteExpandClickListener implements View.OnClickListener {

    /**
     * 0 is the confirm button; every other value only closes the dialog.
     */
    public final int kind;
    public final NotesExpandActivityWisdom activity;

    public NoteExpandClickListener(NotesExpandActivityWisdom notesExpandActivityWisdom, int kind) {
        this.kind = kind;
        this.activity = notesExpandActivityWisdom;
    }

    @Override
    public void onClick(View view) {

        switch (this.kind) {
            case 0:
                NotesExpandActivityWisdom notesExpandActivityWisdom = this.activity;
                AlertDialog deleteDialog = notesExpandActivityWisdom.dialog;
                // The dialog is closed first, so the window is gone before finish() ends the
                // activity.
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
                Note note = notesExpandActivityWisdom.note;
                // These checks run after the dismiss, so an unset note or viewModel closes the
                // dialog but deletes nothing.
                if (note == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("note");
                    throw null;
                }
                NotesViewModel notesViewModel = notesExpandActivityWisdom.viewModel;
                if (notesViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notesViewModel");
                    throw null;
                }
                NotesRepository repository = notesViewModel.repository;
                // Runs the delete as a write inside a transaction.
                repository.delete(note);
                com.bumptech.glide.ToastsAndEvents.showShort(notesExpandActivityWisdom, notesExpandActivityWisdom.getString(R.string.note_deleted));
                Intent intent = new Intent(notesExpandActivityWisdom, NotesActivityWisdom.class);
                // With CLEAR_TOP, if NotesActivityWisdom is already in the task, the activities
                // above it are removed and Back cannot return to the deleted note.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notesExpandActivityWisdom.startActivity(intent);
                // Ends this screen even when the notes list was not below it in the task.
                notesExpandActivityWisdom.finish();
                return;
            default:
                AlertDialog dialog = this.activity.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
