/*
 * Renders a set of library versions once, at construction, as space-separated name/version tokens,
 * and can append the tokens from the holder's set when that set is non-empty.
 */
package app.versions;

import java.util.Iterator;
import java.util.Set;

public final class VersionSummary {

    public final String versionsText;
    public final ObjectWrapper holder;

    public VersionSummary(Set<LibraryVersion> versions, ObjectWrapper holder) {
        this.versionsText = join(versions);
        this.holder = holder;
    }

    public static String join(Set<LibraryVersion> versions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iterator = versions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion v = iterator.next();
            sb.append(v.libraryName);
            sb.append('/');
            sb.append(v.version);
            // A separator goes only between entries, so {core 1.2, ui 3} gives "core/1.2 ui/3" in
            // the set's iteration order, and an empty set gives an empty string.
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        Set<LibraryVersion> variant = holder.getUnmodifiableSet();
        if (variant.isEmpty()) {
            return versionsText;
        }
        return versionsText + " " + join(holder.getUnmodifiableSet());
    }
}
