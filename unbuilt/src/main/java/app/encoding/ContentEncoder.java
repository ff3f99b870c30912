/*
 * Writes a content model as a single "content" field through the value writer, using one shared
 * stateless INSTANCE.
 */
package app.encoding;

import encoders.Encoder;
import encoders.FieldName;
import encoders.ValueWriter;

import java.io.IOException;

public final class ContentEncoder implements Encoder {
    public static final ContentEncoder INSTANCE = new ContentEncoder();

    public static final FieldName CONTENT_KEY = FieldName.of("content");

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        // The value must be a ContentModelImpl, or a cast throws ClassCastException.
        ContentModel model = (ContentModel) value;
        ValueWriter valueWriter = (ValueWriter) writer;

        valueWriter.add(CONTENT_KEY, ((ContentModelImpl) model).content);
    }
}
