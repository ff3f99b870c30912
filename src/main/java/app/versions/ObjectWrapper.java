/*
 * Builds a cancelable loading dialog with a transparent window for an activity and stores it in
 * value, then shows or dismisses it only while that activity is neither finishing nor destroyed.
 * Both show and dismiss cast value back to AlertDialog, do nothing when it is null, and print the
 * stack trace of any exception instead of throwing.
 */
package app.versions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import com.fennolor.translator.chat.language.translation.notes.R;

// Shared implementation whose behaviour depends on {@code kind}.
public final class ObjectWrapper {
    public static volatile ObjectWrapper instance;
    public final int kind;
    public Object value;

    public ObjectWrapper(Activity activity) {
        this.kind = 27;
        AlertDialog dialogCreate = new AlertDialog.Builder(activity, R.style.AdLoadingDialog).setView(LayoutInflater.from(activity).inflate(R.layout.dialog_ad_loading, null)).create();
        this.value = dialogCreate;
        dialogCreate.setCancelable(true);
        if (dialogCreate.getWindow() != null) {
            dialogCreate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back press still cancels the dialog, but touches outside it do not.
        dialogCreate.setCanceledOnTouchOutside(false);
    }

    public void dismissDialog(Activity activity) {
        Dialog dialog = (AlertDialog) this.value;
        if (dialog != null) {
            try {
                if (dialog.isShowing() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showDialog(Activity activity) {
        Dialog dialog = (AlertDialog) this.value;
        if (dialog != null) {
            try {
                // Skipping an already showing dialog makes repeated calls harmless, and a
                // finishing or destroyed activity has no window to attach to.
                if (dialog.isShowing() || activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
