/*
 * today and currentDate both return the current device date in stored form, and format turns a
 * stored value into its shown form.
 */
package helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates and times of notes: stored as yyyy-MM-dd and HH:mm, shown as MMM dd, yyyy and hh:mm a.
 */
public final class DateHelper {
    public final int kind;

    public DateHelper(int kind) {
        this.kind = kind;
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
    }

    public final String currentDate() {
        return today();
    }

    /**
     * A stored date or time in display form; any other text is returned as it is.
     */
    public final String format(String value) {
        try {
            // A hyphen selects the date pattern; any other string is parsed as a 24-hour time. For
            // example, 14:30 becomes 02:30 PM in an English locale.
            if (value.contains("-")) {
                return new SimpleDateFormat("MMM dd, yyyy").format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(value));
            }
            return new SimpleDateFormat("hh:mm a").format(new SimpleDateFormat("HH:mm", Locale.US).parse(value));
        } catch (ParseException | NullPointerException e) {
            // A null value throws at contains and is returned as null; text that does not parse is
            // returned unchanged.
            return value;
        }
    }
}
