/*
 * Writes a platform-info model as four fields, platform, version, buildVersion and jailbroken,
 * through the value writer, using one shared stateless INSTANCE.
 */
package app.encoding;

import encoders.Encoder;
import encoders.FieldName;
import encoders.ValueWriter;

import java.io.IOException;

public final class PlatformInfoEncoder implements Encoder {
    public static final PlatformInfoEncoder INSTANCE = new PlatformInfoEncoder();

    public static final FieldName PLATFORM_KEY = FieldName.of("platform");
    public static final FieldName VERSION_KEY = FieldName.of("version");
    public static final FieldName BUILD_VERSION_KEY = FieldName.of("buildVersion");
    public static final FieldName JAILBROKEN_KEY = FieldName.of("jailbroken");

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        PlatformInfoModel model = (PlatformInfoModel) value;
        ValueWriter valueWriter = (ValueWriter) writer;

        // The value must be a PlatformInfoModelImpl, or the cast throws ClassCastException.
        PlatformInfoModelImpl modelImpl = (PlatformInfoModelImpl) model;
        // platform goes through the int writer and jailbroken through the boolean writer, while
        // version and buildVersion use the generic add.
        valueWriter.addInt(PLATFORM_KEY, modelImpl.platform);
        valueWriter.add(VERSION_KEY, modelImpl.version);
        valueWriter.add(BUILD_VERSION_KEY, modelImpl.buildVersion);
        valueWriter.addBoolean(JAILBROKEN_KEY, modelImpl.jailbroken);
    }
}
