// Stand-in for CameraX androidx.camera.lifecycle.ProcessCameraProvider (CameraX is not served): a back camera with a flash unit, plus a front camera when the system property "camera.front" is "true"; the torch state is kept.
package androidx.camera.lifecycle;

import android.content.Context;
import android.os.Looper;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final List<StandInCamera> cameras = new ArrayList<>();
    private final List<UseCase> bound = new ArrayList<>();
    private final boolean front;

    private ProcessCameraProvider(boolean front) {
        this.front = front;
        cameras.add(new StandInCamera(CameraSelector.LENS_FACING_BACK, true));
        if (front) {
            cameras.add(new StandInCamera(CameraSelector.LENS_FACING_FRONT, false));
        }
    }

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        boolean front = "true".equals(System.getProperty("camera.front"));
        // Whenever the camera.front property has changed since the last call, a fresh provider
        // with nothing bound and the torch off replaces the old one; CameraX keeps one provider
        // per process.
        if (instance == null || instance.front != front) {
            instance = new ProcessCameraProvider(front);
        }
        // Returned already complete, whereas CameraX completes it only after its initialization.
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(instance);
        return future;
    }

    public boolean hasCamera(CameraSelector cameraSelector) throws CameraInfoUnavailableException {
        return find(cameraSelector) != null;
    }

    public List<CameraInfo> getAvailableCameraInfos() {
        return new ArrayList<>(cameras);
    }

    /**
     * The lifecycle owner is ignored: use cases stay attached until unbindAll, unlike CameraX,
     * which ties them to the owner's lifecycle.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        StandInCamera camera = find(cameraSelector);
        if (camera == null) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        for (UseCase useCase : useCases) {
            if (useCase != null) {
                setCamera(useCase, camera);
                bound.add(useCase);
            }
        }
        return camera;
    }

    public void unbindAll() {
        for (UseCase useCase : bound) {
            setCamera(useCase, null);
        }
        bound.clear();
    }

    private StandInCamera find(CameraSelector cameraSelector) {
        for (StandInCamera camera : cameras) {
            if (cameraSelector.getLensFacing() == null || cameraSelector.getLensFacing() == camera.lensFacing) {
                return camera;
            }
        }
        return null;
    }

    private static void setCamera(UseCase useCase, Camera camera) {
        try {
            Field field = UseCase.class.getDeclaredField("camera");
            field.setAccessible(true);
            field.set(useCase, camera);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class StandInCamera implements Camera, CameraInfo, CameraControl {
        final int lensFacing;
        final boolean flashUnit;
        final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);

        StandInCamera(int lensFacing, boolean flashUnit) {
            this.lensFacing = lensFacing;
            this.flashUnit = flashUnit;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public boolean hasFlashUnit() {
            return flashUnit;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torchState;
        }

        @Override
        public int getLensFacing() {
            return lensFacing;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            ResolvableFuture<Void> future = ResolvableFuture.create();
            if (!flashUnit) {
                future.setException(new IllegalStateException("No flash unit"));
                return future;
            }
            Integer state = torch ? TorchState.ON : TorchState.OFF;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                torchState.setValue(state);
            } else {
                torchState.postValue(state);
            }
            future.set(null);
            return future;
        }
    }
}
