/*
 * Writes one rollout parameter as four fields, the rollout variant, parameter key, parameter value
 * and template version, through the value writer, using one shared stateless INSTANCE.
 */
package app.encoding;

import encoders.Encoder;
import encoders.FieldName;
import encoders.ValueWriter;

import java.io.IOException;

public final class RolloutParameterEncoder implements Encoder {
    public static final RolloutParameterEncoder INSTANCE = new RolloutParameterEncoder();

    public static final FieldName ROLLOUT_VARIANT_KEY = FieldName.of("rolloutVariant");
    public static final FieldName PARAMETER_KEY_KEY = FieldName.of("parameterKey");
    public static final FieldName PARAMETER_VALUE_KEY = FieldName.of("parameterValue");
    public static final FieldName TEMPLATE_VERSION_KEY = FieldName.of("templateVersion");

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        RolloutParameterModel model = (RolloutParameterModel) value;
        ValueWriter valueWriter = (ValueWriter) writer;

        // The value must be a RolloutParameterModelImpl, or the cast throws ClassCastException.
        RolloutParameterModelImpl modelImpl = (RolloutParameterModelImpl) model;
        // The rollout variant is passed as an object, so the writer handles its encoding; the
        // other fields follow in this fixed order.
        valueWriter.add(ROLLOUT_VARIANT_KEY, modelImpl.rolloutVariant);
        valueWriter.add(PARAMETER_KEY_KEY, modelImpl.parameterKey);
        valueWriter.add(PARAMETER_VALUE_KEY, modelImpl.parameterValue);
        // templateVersion goes through the long writer, while the other three fields use the
        // generic add.
        valueWriter.addLong(TEMPLATE_VERSION_KEY, modelImpl.templateVersion);
    }
}
