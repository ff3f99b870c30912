package com.fennolor.translator.chat.language.translation.notes.mymessage_notify_wisdom;

import runnables.PromotionNotificationTask;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Handles incoming push messages. When the payload's "app_url" names an app that is not installed
 * or is disabled, it posts a notification for it on the main thread.
 */
public class MyMessageNotificaionService extends FirebaseMessagingService {


    public Map<String, String> messageData;
    public static int nextNotificationId;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        messageData = remoteMessage.getData();
        if (!messageData.isEmpty()) {
            // Any exception in this block drops the message without effect. That includes a
            // missing "app_url" or one shorter than 46 characters.
            try {
                String app_url = messageData.get("app_url");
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
                    // The notification is posted on the main looper, not on the thread that delivered
                    // the message.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new PromotionNotificationTask(this, 12));
                }
            } catch (Exception e) {
            }
        }

    }
}
