/*
 * Broadcast receiver tied to one WisdomCameraFragment. The extra key_event_extra carries a key
 * code and defaults to 0 when it is absent, which never matches volume-down.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.WisdomCameraFragment;

public final class KeyEventReceiver extends BroadcastReceiver {
    public final WisdomCameraFragment fragment;
    public final int kind;

    public KeyEventReceiver(WisdomCameraFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Volume-down from the host activity acts as the shutter button.
        if (intent.getIntExtra("key_event_extra", 0) == KeyEvent.KEYCODE_VOLUME_DOWN && fragment.controlsBinding != null) {
            // performClick runs the capture button's click listener exactly as a tap would; the
            // null check above skips presses while the controls binding is not set.
            fragment.controlsBinding.captureButton.performClick();
        }
    }
}
