/*
 * Runs one UI step for a camera fragment when the task is run or posted, choosing the step from
 * the kind code fixed at construction. Kind 1 chains to kind 3: it paints a white foreground over
 * the root layout, then posts a kind-3 task that removes it 50 ms later, giving a short flash.
 */
package app.fragments;

import android.graphics.drawable.ColorDrawable;


import app.databinding.FragmentCameraBinding;

import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.WisdomCameraFragment;

// Các tác vụ giao diện camera, chọn theo kind
public final class CameraViewTask implements Runnable {
    public final int kind;
    public final WisdomCameraFragment fragment;

    public CameraViewTask(WisdomCameraFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Kind 0 sets up the controls and the camera provider, and kind 2 starts only the
        // provider. Any value other than 0, 1 or 2 falls to default and clears the foreground.
        switch (kind) {
            case 0: {
                WisdomCameraFragment cameraFragment = fragment;
                // A null activity means the fragment is detached, so nothing runs. The display id
                // is taken from the preview view before setup starts.
                if (cameraFragment.getActivity() != null) {
                    FragmentCameraBinding cameraBinding = cameraFragment.binding;
                    cameraFragment.displayId = cameraBinding.previewView.getDisplay().getDisplayId();
                    // Any exception from setup is swallowed, so the camera stays unset and nothing
                    // reports it.
                    try {
                        cameraFragment.inflateControls();
                        cameraFragment.initCameraProvider();
                        return;
                    } catch (Exception ignored2) {
                        return;
                    }
                }
                return;
            }
            case 1: {
                // Phủ nền trắng rồi gỡ sau 50ms
                WisdomCameraFragment cameraFragment = fragment;
                FragmentCameraBinding cameraBinding = cameraFragment.binding;
                // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
                ColorDrawable white = new ColorDrawable(-1);
                cameraBinding.rootLayout.setForeground(white);
                CameraViewTask viewTask = new CameraViewTask(cameraFragment, 3);
                cameraBinding.rootLayout.postDelayed(viewTask, 50);
                return;
            }
            case 2:
                fragment.initCameraProvider();
                return;
            default: {
                FragmentCameraBinding cameraBinding = fragment.binding;
                cameraBinding.rootLayout.setForeground(null);
                return;
            }
        }
    }
}
