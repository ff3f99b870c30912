// Stand-in for CameraX androidx.camera.core.UseCase (CameraX is not served).
package androidx.camera.core;

public abstract class UseCase {
    int targetAspectRatio;
    int targetRotation;
    Camera camera;

    UseCase(int targetAspectRatio, int targetRotation) {
        this.targetAspectRatio = targetAspectRatio;
        this.targetRotation = targetRotation;
    }

    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }
}
