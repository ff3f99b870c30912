/*
 * A lazily created single instance wrapping the system clipboard manager. The manager is taken
 * from the application context, so the first caller's Context is not kept.
 */
package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts plain text on the system clipboard.
 */
public final class ClipboardHelper {
    public static ClipboardHelper instance;
    public final ClipboardManager clipboardManager;

    private ClipboardHelper(Context context) {
        this.clipboardManager = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * synchronized stops two threads from creating two instances. The context passed on later
     * calls is ignored.
     */
    public static synchronized ClipboardHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ClipboardHelper(context);
        }
        return instance;
    }

    public final void copy(String text) {
        // The clip is labelled text and replaces whatever clip was there before.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
