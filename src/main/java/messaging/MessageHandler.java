/*
 * Main-thread Handler that logs messages with what 1 as unreadable documents using obj, and
 * consumes every message, including all other what values.
 */
package messaging;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class MessageHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            Log.e("DocumentTextTask", "Document could not be read: " + message.obj);
        }
        return true;
    });
}
