// Parts of my_notes_wisdom/EditNotesActivityWisdom.kt kept out of the build, unchanged from the first commit: the
// Room 2.7 DAO bodies R8 inlined into the editor (DBUtil.performBlocking with the insert/update/delete lambda);
// the built file calls the DAO's insert/update/delete.
import database.NoteDaoCall
import dbutil.DatabaseRunner

    // onClick, save (2131296447)
                        val noteDao = this.notesViewModel.noteDao
                        // Operation code 0 is passed for an existing note, 2 for a new one, and 1
                        // from the delete dialog.
                        DatabaseRunner.performBlocking(noteDao.db, false, true, NoteDaoCall(noteDao, updatedNote, 0))
                        val noteDao = this.notesViewModel.noteDao
                        /**
                         * Every path passes the same flags, false and true, to performBlocking;
                         * only the note object and the operation code differ between save, delete
                         * and back.
                         */
                        DatabaseRunner.performBlocking(noteDao.db, false, true, NoteDaoCall(noteDao, newNote, 2))

    // delete dialog
                    val noteDao = notesViewModel.noteDao
                    /**
                     * The delete dialog passes note itself with code 1, while the save and back
                     * paths pass updatedNote or newNote.
                     */
                    DatabaseRunner.performBlocking(noteDao.db, false, true, NoteDaoCall(noteDao, note, 1))

    // handleBack
            val noteDao = this.notesViewModel.noteDao
            /**
             * Back mirrors the save button: an existing note goes through code 0 with updatedNote,
             * so leaving with Back stores edits as saving does.
             */
            DatabaseRunner.performBlocking(noteDao.db, false, true, NoteDaoCall(noteDao, updatedNote, 0))
            val noteDao = this.notesViewModel.noteDao
            /**
             * A new note gets code 2 here as in the save handler, so changing a code means
             * changing both paths.
             */
            DatabaseRunner.performBlocking(noteDao.db, false, true, NoteDaoCall(noteDao, newNote, 2))
