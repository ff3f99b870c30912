package app.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog button handler that either asks for the camera permission again or opens this app's page
 * in the system settings.
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    // 0 asks for the camera permission again, any other value opens the app's system settings page
    public final int mode;

    public final TranslateFragment fragment;

    public PermissionDialogClickListener(TranslateFragment translateFragment, int mode) {
        this.mode = mode;
        this.fragment = translateFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                // The camera permission string is passed to cameraPermissionLauncher, so whatever that
                // launcher was registered with decides what happens next.
                this.fragment.cameraPermissionLauncher.launch("android.permission.CAMERA");
                return;
            default:
                TranslateFragment translateFragment = this.fragment;
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", translateFragment.context.getPackageName(), null));
                // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(268435456);
                // If no activity can show the settings page, the click does nothing instead of
                // throwing ActivityNotFoundException.
                if (intent.resolveActivity(translateFragment.context.getPackageManager()) != null) {
                    translateFragment.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
