/*
 * Handles the positive buttons of dialogs shown over PronounceActivity. Kind 0 opens this app's
 * details page in system settings, and kind 1 asks for the camera permission again through
 * settingsLauncher. Any other kind does nothing.
 */
package app.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;

/**
 * The type of target depends on kind. Kinds 0 and 1 expect a PronounceActivity. A mismatch throws
 * ClassCastException.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object host = this.target;
        switch (this.kind) {
            case 0:
                PronounceActivity activity = (PronounceActivity) host;
                activity.getClass();
                Intent intent = new Intent();
                // The "package" URI built from the activity's own package name targets this app's
                // details page.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The settings screen starts only if some activity resolves the intent. With no
                // match, the click has no effect.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                    return;
                }
                return;
            case 1:
                ((PronounceActivity) host).settingsLauncher.launch("android.permission.CAMERA");
                return;
        }
    }
}
