/*
 * Cleans up once a camera surface result arrives: it clears the request's pending callback and
 * executor under the request's lock, releases the texture and its surface, then lowers the owner's
 * pending count and notifies it.
 */
package app.runner;

import app.camera.SurfaceRequest;
import app.camera.SurfaceResult;
import app.camera.result.ResultConsumer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaseConsumer implements ResultConsumer {
    public final ActivityResultCallback owner;
    public final SurfaceRequest request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaseConsumer(ActivityResultCallback activityResultCallback, SurfaceRequest surfaceRequest, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = activityResultCallback;
        this.request = surfaceRequest;
        this.texture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceResult surfaceResult = (SurfaceResult) obj;
        ActivityResultCallback activityResultCallback = this.owner;
        activityResultCallback.getClass();
        SurfaceRequest surfaceRequest = this.request;
        // Both fields are cleared inside one lock section, so other code holding this lock sees
        // both cleared or neither.
        synchronized (surfaceRequest.lock) {
            surfaceRequest.pendingCallback = null;
            surfaceRequest.pendingExecutor = null;
        }
        SurfaceTexture surfaceTexture = this.texture;
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        this.surface.release();
        // Decremented once per accepted result, before onSurfaceReleased runs.
        activityResultCallback.pendingCount--;
        activityResultCallback.onSurfaceReleased();
    }
}
