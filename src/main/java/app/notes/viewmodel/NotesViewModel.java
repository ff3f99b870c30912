/*
 * Gives the notes screens one observable list, backed by the Room notes repository obtained from
 * NoteRoomDatabase when the view model is built.
 */
package app.notes.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.notes.model.Note;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.database.NoteRoomDatabase;

import dao.NotesRepository;

import java.util.List;

/**
 * Holds the notes shown by the list and search screens. notesList is set by loadNotes (all notes,
 * newest first) and by the search watcher (matching notes).
 */
public final class NotesViewModel extends AndroidViewModel {
    public final NotesRepository repository;
    public final MutableLiveData<List<Note>> notesList = new MutableLiveData<>();

    public NotesViewModel(Application application) {
        super(application);
        this.repository = NoteRoomDatabase.getDatabase(application).notesRepository();
    }

    public final void loadNotes() {
        // getAll runs on the calling thread, and LiveData.setValue must be called on the main
        // thread, so loadNotes belongs on the main thread and observers are notified at once.
        notesList.setValue(repository.getAll());
    }
}
