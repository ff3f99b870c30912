/*
 * Writes an assignments model as a single "assignments" field through the value writer; the shared
 * INSTANCE holds no state.
 */
package app.encoding;

import encoders.Encoder;
import encoders.FieldName;
import encoders.ValueWriter;

import java.io.IOException;

public final class AssignmentsEncoder implements Encoder {
    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();

    public static final FieldName ASSIGNMENTS_KEY = FieldName.of("assignments");

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        // The value must be an AssignmentsModelImpl, or a cast throws ClassCastException.
        AssignmentsModel model = (AssignmentsModel) value;
        ValueWriter valueWriter = (ValueWriter) writer;

        valueWriter.add(ASSIGNMENTS_KEY, ((AssignmentsModelImpl) model).assignments);
    }
}
