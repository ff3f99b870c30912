// Stand-in for CameraX androidx.camera.core.ImageProxy (CameraX is not served).
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();
}
