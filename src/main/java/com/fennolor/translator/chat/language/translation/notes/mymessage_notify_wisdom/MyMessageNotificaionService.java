package com.fennolor.translator.chat.language.translation.notes.mymessage_notify_wisdom;

import runnables.CancelClickListener;

import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;

import collection.PasswordListener;

import common.RemoteMessage;

/**
 * Handles incoming push messages. When the payload's "app_url" names an app that is not installed
 * or is disabled, it posts a cancel action to the main thread.
 */
public class MyMessageNotificaionService extends FirebaseMessagingService {


    public PasswordListener messageData;
    public static int counter;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        // The string map is built from the raw bundle only when the message has none yet. It is
        // then stored on the message, so later reads reuse it.
        if (remoteMessage.data == null) {
            PasswordListener data = new PasswordListener(0);
            BaseBundle bundle = remoteMessage.bundle;

            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Non-string extras are skipped, so the map holds only string values.
                if (value instanceof String) {
                    // reserved keys are not part of the payload
                    if (key.startsWith("google.")
                            || key.startsWith("gcm.")
                            || key.equals("from")
                            || key.equals("message_type")
                            || key.equals("collapse_key")) {
                    } else {
                        data.put(key, (String) value);
                    }
                }
            }
            remoteMessage.data = data;
        }
        messageData = remoteMessage.data;
        if (!messageData.isEmpty()) {
            // Any exception in this block drops the message without effect. That includes a
            // missing "app_url" or one shorter than 46 characters.
            try {
                String app_url = (String) messageData.get("app_url");
                // the package name starts after a fixed 46-character URL prefix
                String packageName = app_url.substring(46);
                PackageManager pm = this.getPackageManager();
                boolean is_app_exists = false;
                try {
                    // An installed but disabled app counts the same as a missing one.
                    is_app_exists = pm.getApplicationInfo(packageName, 0).enabled;
                } catch (
                        PackageManager.NameNotFoundException ignored) {
                }

                if (!is_app_exists) {
                    // The cancel action runs on the main looper, not on the thread that delivered
                    // the message.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new CancelClickListener(this, 12));
                }
            } catch (Exception e) {
            }
        }

    }
}
