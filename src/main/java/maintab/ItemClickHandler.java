/*
 * Dispatches every click on the main screen through one listener type, with kind choosing the
 * action, so MainTabActivity can give each menu row, dialog button and toolbar button its own
 * instance. Most actions open another screen from the activity. Purchases go through the
 * activity's secondLauncher, and the clipboard switch stores its state and starts or stops the
 * service. The exit paths close the task. Menu and exit-dialog actions first close the activity's
 * notesDialog, so it does not stay over the screen that opens.
 */
package maintab;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageLocaleActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MyFavouritesWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySettingsWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PrivacyPolicyWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PurchaseScreenActivity;
import com.fennolor.translator.chat.language.translation.notes.mytodo_list_wisdom.MyTodoListActivity;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;
import com.fennolor.translator.chat.language.translation.notes.sevices_wisdom.MyAuto_Clipboard_Service;

import app.settings.AppSettings;

/**
 * Clicks of the main screen. Menu options: 0 notes, 1 premium, 2 to-do, 3 settings, 4 app language,
 * 5 privacy policy, 6 share the app, 7 rate, 8 the clipboard-service switch. Exit dialog: 9 rate, 10
 * exit. Buttons: 11 menu, 12 premium, 13 favourites.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final MainTabActivity activity;
    public final int kind;

    public ItemClickHandler(MainTabActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 7 and 9 close the dialog before acting. Kind 8 leaves it open so the switch
        // can be toggled in place, and kind 10 closes it itself just before finishing.
        if (kind <= 7 || kind == 9) {
            dismissDialog();
        }
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, NotesActivityWisdom.class));
                return;
            case 1:
            case 12:
                // Launched through secondLauncher rather than startActivity, so the purchase
                // screen's result comes back to the activity.
                activity.secondLauncher.launch(new Intent(activity, PurchaseScreenActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, MyTodoListActivity.class));
                return;
            case 3:
                activity.startActivity(new Intent(activity, MySettingsWisdom.class));
                return;
            case 4:
                activity.startActivity(new Intent(activity, LanguageLocaleActivity.class));
                return;
            case 5:
                activity.startActivity(new Intent(activity, PrivacyPolicyWisdom.class));
                return;
            case 6:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is the store web link built from this app's package name.
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                activity.startActivity(Intent.createChooser(share, "Share via"));
                return;
            case 7:
            case 9:
                openStorePage();
                return;
            case 8:
                // The cast holds only when this listener is set on a SwitchCompat; the checked
                // state read here is the state after the toggle.
                boolean on = ((SwitchCompat) view).isChecked();
                // The flag is written before the service is started or stopped; apply saves it
                // asynchronously.
                AppSettings.prefs.edit().putBoolean("boolValue", on).apply();
                Intent service = new Intent(activity, MyAuto_Clipboard_Service.class);
                if (on) {
                    activity.startService(service);
                } else {
                    activity.stopService(service);
                }
                return;
            case 10:
                dismissDialog();
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity.
                activity.finishAffinity();
                return;
            case 11:
                activity.showMenuDialog();
                return;
            // Kind 13 and any unknown kind end here and open favourites.
            default:
                activity.startActivity(new Intent(activity, MyFavouritesWisdom.class));
        }
    }

    /**
     * Only a dialog that exists and is showing is dismissed, so a call before the dialog is built
     * or after it has closed does nothing.
     */
    private void dismissDialog() {
        if (activity.notesDialog != null && activity.notesDialog.isShowing()) {
            activity.notesDialog.dismiss();
        }
    }

    /**
     * Tries the market: scheme first. When no installed app handles it, startActivity throws
     * ActivityNotFoundException and the same package page opens as a web link instead.
     */
    private void openStorePage() {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
