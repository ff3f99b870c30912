/*
 * Posts one notification built from the data map held by MyMessageNotificaionService. The context
 * must be that service, since run casts it. Tapping the notification opens app_url and dismisses
 * the notification.
 */
package runnables;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fennolor.translator.chat.language.translation.notes.mymessage_notify_wisdom.MyMessageNotificaionService;

import java.util.Map;

public final class PromotionNotificationTask implements Runnable {
    public final Context context;
    public final int kind;

    public PromotionNotificationTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        Map<String, String> data = ((MyMessageNotificaionService) context).messageData;
        String appUrl = data.get("app_url");
        String title = data.get("title");
        String message = data.get("message");
        String channelId = "promotion";
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating a channel with an id that already exists
        // does not add a second one, so repeating this on every message keeps a single promotion
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, "Promotion", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK is needed because the activity is started from a non-activity context.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // A zero icon id means the app has no icon set, so the platform default icon is used
        // instead.
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_def_app_icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The static counter grows on each post, so every promotion gets its own id and none
        // replaces an earlier one.
        manager.notify(MyMessageNotificaionService.nextNotificationId++, builder.build());
    }
}
