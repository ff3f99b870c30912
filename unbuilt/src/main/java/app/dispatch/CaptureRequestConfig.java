/*
 * Wraps an options store whose behaviour depends on a type code. The int constructor builds a new
 * store through OptionsStore.create() for every type. The store constructor sets type 1 and
 * prepares the given store for stream sharing. Callers add camera2 capture request options as
 * required entries and can read the store back as a camera config or an options handler. The
 * create factory builds a type 0 instance and registers a callback on the source options that
 * refers to it.
 */
package app.dispatch;

import app.camera.DialogConfirmListener;

import app.config.CameraConfig;
import app.config.CaptureType;
import app.config.ConfigSource;
import app.config.Defaults;
import app.config.OptionValue;
import app.config.OptionsBase;
import app.config.OptionsStore;
import app.config.OptionsView;

import app.dispatch.MultiTypeHandler;

import app.keys.KeyConverter;

import app.options.CameraOptions;

import app.sharing.StreamSharingConfig;
import app.sharing.StreamSharingUseCase;

import android.hardware.camera2.CaptureRequest;

import java.util.UUID;

public final class CaptureRequestConfig implements DialogConfirmListener, ConfigSource {
    public final OptionsStore config;
    public final int type;

    public CaptureRequestConfig(int type) {
        this.type = type;
        switch (type) {
            case 2: {
                this.config = OptionsStore.create();
                return;
            }
            default: {
                this.config = OptionsStore.create();
                return;
            }
        }
    }


    public CaptureRequestConfig(OptionsStore myConfig) {
        type = 1;


        this.config = myConfig;



        // The target class may be unset or already StreamSharingUseCase. Any other class throws
        // IllegalArgumentException before the store is changed.
        final Class<?> open = (Class<?>) myConfig.getOrDefault(CameraOptions.TARGET_CLASS,
                null);
        if (open != null && !open.equals(StreamSharingUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for "
                    + this + ": " + open);
        }
        myConfig.setOption(CameraConfig.OPTION_TYPE, CaptureType.STREAM_SHARING);
        myConfig.setOption(CameraOptions.TARGET_CLASS, StreamSharingUseCase.class);
        // An existing name is kept. Otherwise a name is built from the canonical class name plus a
        // random UUID, such as app.sharing.StreamSharingUseCase-<uuid>, so each unnamed config
        // gets a distinct name.
        if (myConfig.getOrDefault(CameraOptions.TARGET_NAME, null) == null) {
            myConfig.setOption(CameraOptions.TARGET_NAME,
                    StreamSharingUseCase.class.getCanonicalName() + "-" +
                            UUID.randomUUID());
        }


    }

    public static CaptureRequestConfig create(OptionsBase options) {
        final CaptureRequestConfig captureRequestConfigBuilder =
                new CaptureRequestConfig(0);

        options.addCallback(new MultiTaskHandler( 0,
                captureRequestConfigBuilder,
                options
        ));
        return captureRequestConfigBuilder;
    }


    @Override
    public final OptionsView getConfig() {
        // Only type 1 returns the store. Type 0 and every other type raise NullPointerException,
        // because throw null throws one.
        switch (this.type) {
            case 0: {
                throw null;
            }
            case 1: {

                return config;
            }
            default: {
                throw null;

            }
        }
    }

    @Override
    public CameraConfig getCameraConfig() {
        return new StreamSharingConfig(Defaults.from(config));
    }

    public MultiTypeHandler createOptions() {
        return new MultiTypeHandler(Defaults.from(config), 3);
    }

    public void setCaptureRequestOption(
            CaptureRequest.Key<?> key, Object value) {
        // The camera2 key goes through KeyConverter, and the value is stored as REQUIRED.
        config.insertOption(KeyConverter.toOptionKey(key), OptionValue.REQUIRED, value);
    }
}
