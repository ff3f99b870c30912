// Part of app/listeners/NoteActionListener.kt: kind 6 (clears a search field of an older editor that EditNotesActivityWisdom does not have); nothing constructs NoteActionListener(..., 6).
        when (action){
            6->{
                // The isShowing check means the dismiss only acts on a dialog that is currently
                // showing.
                if (activity.dialog.isShowing) activity.dialog.dismiss()
                activity.binding.searchField.setText("")

            }
        }
