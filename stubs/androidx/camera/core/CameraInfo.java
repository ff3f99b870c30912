// Stand-in for CameraX androidx.camera.core.CameraInfo (CameraX is not served).
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    boolean hasFlashUnit();

    LiveData<Integer> getTorchState();

    int getLensFacing();
}
