// Stand-in for CameraX androidx.camera.core.AspectRatio (CameraX is not served).
package androidx.camera.core;

public final class AspectRatio {
    public static final int RATIO_DEFAULT = -1;
    private AspectRatio() {
    }
}
