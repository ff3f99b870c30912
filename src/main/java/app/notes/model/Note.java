/*
 * Holds one note as an immutable value: an id, title, label, creation and update date and time
 * strings, body text, an integer color and a lock string. All ten fields are set once in the
 * constructor, which rejects a null for any String field. Equality and hashing both use every
 * field. The note can be sent through an Android Parcel, which writes the fields as int, seven
 * strings, int, string, so any reader must take them back in that same order.
 */
package app.notes.model;

import parcel.NoteCreator;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class Note implements Parcelable {
    /**
     * Android finds this static field by its exact name when it rebuilds a Note from a Parcel, so
     * it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Note> CREATOR = new NoteCreator(5);

    public final int noteId;
    public final String title;
    public final String label;
    public final String date;
    public final String time;
    public final String updatedDate;
    public final String updatedTime;
    public final String body;
    public final int color;
    public final String lock;

    public Note(int noteId, String title, String label, String date, String time,
                String updatedDate, String updatedTime, String body, int color, String lock) {

        // Each String parameter is checked and the call throws on null; the two int fields cannot
        // be null, so they need no check. This lets hashCode call hashCode on every String without
        // guarding against null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(updatedDate, "updatedDate");
        Intrinsics.checkNotNullParameter(updatedTime, "updatedTime");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(lock, "lock");

        this.noteId = noteId;
        this.title = title;
        this.label = label;
        this.date = date;
        this.time = time;
        this.updatedDate = updatedDate;
        this.updatedTime = updatedTime;
        this.body = body;
        this.color = color;
        this.lock = lock;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Note)) return false;

        Note o = (Note) other;
        // Fields are compared one by one and the method returns false at the first mismatch;
        // Intrinsics.areEqual compares the Strings by their contents rather than by reference.
        if (noteId != o.noteId) return false;
        if (!Intrinsics.areEqual(title, o.title)) return false;
        if (!Intrinsics.areEqual(label, o.label)) return false;
        if (!Intrinsics.areEqual(date, o.date)) return false;
        if (!Intrinsics.areEqual(time, o.time)) return false;
        if (!Intrinsics.areEqual(updatedDate, o.updatedDate)) return false;
        if (!Intrinsics.areEqual(updatedTime, o.updatedTime)) return false;
        if (!Intrinsics.areEqual(body, o.body)) return false;
        if (color != o.color) return false;
        return Intrinsics.areEqual(lock, o.lock);
    }

    @Override
    public int hashCode() {
        // The standard 31-multiplier hash over the same fields equals uses, so two equal notes
        // always get the same hash. For example, noteId 1 and title "a" (hash 97) give 31*1+97 =
        // 128 before label is folded in; overflow simply wraps around.
        int result = noteId;
        result = 31 * result + title.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + date.hashCode();
        result = 31 * result + time.hashCode();
        result = 31 * result + updatedDate.hashCode();
        result = 31 * result + updatedTime.hashCode();
        result = 31 * result + body.hashCode();
        result = 31 * result + color;
        result = 31 * result + lock.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The output includes the full body and the lock value.
        return "Note(id=" + noteId + ", title=" + title + ", label=" + label + ", date=" + date +
                ", time=" + time + ", updatedDate=" + updatedDate + ", updatedTime=" + updatedTime +
                ", body=" + body + ", color=" + color + ", lock=" + lock + ")";
    }

    @Override
    public int describeContents() {
        // Zero means the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The fields are written in declaration order.
        dest.writeInt(this.noteId);
        dest.writeString(this.title);
        dest.writeString(this.label);
        dest.writeString(this.date);
        dest.writeString(this.time);
        dest.writeString(this.updatedDate);
        dest.writeString(this.updatedTime);
        dest.writeString(this.body);
        dest.writeInt(this.color);
        dest.writeString(this.lock);
    }
}
