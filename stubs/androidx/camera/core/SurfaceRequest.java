// Stand-in for CameraX androidx.camera.core.SurfaceRequest (CameraX is not served).
package androidx.camera.core;

/**
 * Empty here; CameraX's request carries the resolution and takes a surface through provideSurface.
 */
public final class SurfaceRequest {
}
