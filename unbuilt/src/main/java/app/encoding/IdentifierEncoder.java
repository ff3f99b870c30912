/*
 * Writes an identifier model as a single "identifier" field through the value writer, using one
 * shared stateless INSTANCE.
 */
package app.encoding;

import encoders.Encoder;
import encoders.FieldName;
import encoders.ValueWriter;

import java.io.IOException;

public final class IdentifierEncoder implements Encoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();

    public static final FieldName IDENTIFIER_KEY = FieldName.of("identifier");

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        // The value must be an IdentifierModelImpl, or a cast throws ClassCastException.
        IdentifierModel model = (IdentifierModel) value;
        ValueWriter valueWriter = (ValueWriter) writer;

        valueWriter.add(IDENTIFIER_KEY, ((IdentifierModelImpl) model).identifier);
    }
}
