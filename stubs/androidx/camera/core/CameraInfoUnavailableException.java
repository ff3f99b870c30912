// Stand-in for CameraX androidx.camera.core.CameraInfoUnavailableException (CameraX is not served).
package androidx.camera.core;

public class CameraInfoUnavailableException extends Exception {
    public CameraInfoUnavailableException(String message) {
        super(message);
    }

    public CameraInfoUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
