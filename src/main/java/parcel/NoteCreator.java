/*
 * Rebuilds a Note from a Parcel in the order int, seven strings, int, string; reading out of that
 * order shifts every field that follows.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.notes.model.Note;

/**
 * Parcelable.Creator of Note (kind 5); reads the values in Note.writeToParcel's order.
 */
public final class NoteCreator implements Parcelable.Creator<Note> {
    public final int kind;

    public NoteCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Note createFromParcel(Parcel parcel) {
        return new Note(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readInt(), parcel.readString());
    }

    /**
     * Returns an empty array of the requested size, for unmarshalling Parcelable arrays.
     */
    @Override
    public Note[] newArray(int size) {
        return new Note[size];
    }
}
