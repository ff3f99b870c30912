/*
 * Writes a rollout variant as its rolloutId and variantId fields through the value writer, using
 * one shared stateless INSTANCE.
 */
package app.encoding;

import encoders.Encoder;
import encoders.FieldName;
import encoders.ValueWriter;

import java.io.IOException;

public final class RolloutVariantEncoder implements Encoder {
    public static final RolloutVariantEncoder INSTANCE = new RolloutVariantEncoder();

    public static final FieldName ROLLOUT_ID_KEY = FieldName.of("rolloutId");
    public static final FieldName VARIANT_ID_KEY = FieldName.of("variantId");

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        RolloutVariantEntry entry = (RolloutVariantEntry) value;
        ValueWriter valueWriter = (ValueWriter) writer;

        // The entry is cast on to RolloutVariantModel, so the value must be of both types, or a
        // cast throws ClassCastException.
        RolloutVariantModel modelImpl = (RolloutVariantModel) entry;
        valueWriter.add(ROLLOUT_ID_KEY, modelImpl.rolloutId);
        valueWriter.add(VARIANT_ID_KEY, modelImpl.variantId);
    }
}
