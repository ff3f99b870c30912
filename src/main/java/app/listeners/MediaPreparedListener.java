/*
 * Starts a prepared MediaPlayer at the saved playback speed, showing the editor's player UI just
 * before it starts. Both types run the same steps.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;

import kotlin.jvm.internal.Intrinsics;

import app.settings.AppSettings;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int type;
    public final EditNotesActivityWisdom activity;

    public MediaPreparedListener(EditNotesActivityWisdom editNotesActivityWisdom, int kind) {
        this.type = kind;
        this.activity = editNotesActivityWisdom;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        EditNotesActivityWisdom editNotesActivityWisdom = this.activity;
        switch (this.type) {
            case 0:
                // Speed setup is best effort. Any exception, including a failed null check on
                // getAppSettings, is swallowed, so playback still starts at the player's current
                // speed.
                try {
                    // The speed is read statically from AppSettings.getPlaySpeed; the object from
                    // getAppSettings is only checked for null.
                    PlaybackParams speedParams = new PlaybackParams();
                    Intrinsics.checkNotNull(editNotesActivityWisdom.getAppSettings());
                    mediaPlayer.setPlaybackParams(speedParams.setSpeed(AppSettings.getPlaySpeed()));
                } catch (Exception unused) {
                }
                // showPlayer runs before start, so the player UI is already visible when audio
                // begins.
                editNotesActivityWisdom.showPlayer();
                mediaPlayer.start();
                return;
            default:
                try {
                    PlaybackParams speedParams = new PlaybackParams();
                    Intrinsics.checkNotNull(editNotesActivityWisdom.getAppSettings());
                    mediaPlayer.setPlaybackParams(speedParams.setSpeed(AppSettings.getPlaySpeed()));
                } catch (Exception unused2) {
                }
                editNotesActivityWisdom.showPlayer();
                mediaPlayer.start();
                return;
        }
    }
}
