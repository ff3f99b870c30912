/*
 * A background service that watches the clipboard and opens MainTabActivity with each new
 * non-blank text. The listener is registered in onCreate and removed in onDestroy, and binding is
 * not supported.
 */
package com.fennolor.translator.chat.language.translation.notes.sevices_wisdom;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.IBinder;

import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

public class MyAuto_Clipboard_Service extends Service implements ClipboardManager.OnPrimaryClipChangedListener {
    public ClipboardManager clipboardManager;

    @Override
    public void onCreate() {
        super.onCreate();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then registers the listener again.
        return START_STICKY;
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = clipboardManager.getPrimaryClip();
        // Only the first item's text is used. An empty clip, or an item without text such as a
        // plain Uri, is ignored.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        // The new-task flag is required to start an activity from a service. CLEAR_TOP brings an
        // existing MainTabActivity forward and clears anything above it. The text extra carries
        // the trimmed clip.
        startActivity(new Intent(this, MainTabActivity.class).putExtra("text", text).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void onDestroy() {
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
