// Part of app/listeners/NoteExpandClickListener.java kept out of the build, unchanged from the first commit: the Room 2.7
// DAO delete body R8 inlined (DBUtil.performBlocking with NoteDeleteTask); the built file calls the DAO's delete.
import app.repository.NoteDeleteTask;

                // Mode 1 selects the delete path of NoteDeleteTask.
                NoteDeleteTask deleteTask = new NoteDeleteTask(repository, note, 1);
                // Runs the delete as a write inside a transaction.
                B.d_2.r(repository.database, false, true, deleteTask);
