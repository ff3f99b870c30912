// Stand-in for CameraX androidx.camera.core.Camera (CameraX is not served).
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
