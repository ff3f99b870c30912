/*
 * Maps each settings control, by the kind fixed at construction, to a preference write or an
 * action on MySettingsWisdom. Switch kinds read the switch's current checked state from the
 * activity binding and store it under their own key in AppSettings.prefs, so
 * AppSettings.getInstance must have run first. Kind 7 also starts or stops
 * MyAuto_Clipboard_Service to match its switch. Kind 8 resets the settings and brings the switches
 * and the service back in line.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySettingsWisdom;
import com.fennolor.translator.chat.language.translation.notes.sevices_wisdom.MyAuto_Clipboard_Service;

import app.settings.AppSettings;
import databinding.SettingsBinding;

public final class SettingsClickListener implements View.OnClickListener {
    public final MySettingsWisdom activity;
    public final int kind;

    public SettingsClickListener(MySettingsWisdom activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SettingsBinding binding = activity.binding;
        // Kinds 1 and 2 have no case of their own, so they fall to default and store the
        // language-change switch like any other unlisted kind.
        switch (kind) {
            case 0:
                activity.handleBack();
                break;
            case 3:
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so later reads in the same run see the new value.
                AppSettings.prefs.edit().putBoolean("keepscreen", binding.keepScreenSwitch.isChecked()).apply();
                break;
            case 4:
                AppSettings.prefs.edit().putBoolean("Fullscreen", binding.fullScreenSwitch.isChecked()).apply();
                break;
            case 5:
                AppSettings.prefs.edit().putBoolean("appendvoice", binding.appendVoiceSwitch.isChecked()).apply();
                break;
            case 6:
                AppSettings.prefs.edit().putBoolean("savetranslationhistory", binding.saveHistorySwitch.isChecked()).apply();
                break;
            case 7:
                boolean enabled = binding.autoClipboardSwitch.isChecked();
                AppSettings.prefs.edit().putBoolean("boolValue", enabled).apply();
                // The stored flag and the running service are changed together so they match;
                // stopService on a service that is not running does nothing.
                if (enabled) {
                    activity.startService(new Intent(activity, MyAuto_Clipboard_Service.class));
                } else {
                    activity.stopService(new Intent(activity, MyAuto_Clipboard_Service.class));
                }
                break;
            case 8:
                // The reset in MySettingsWisdom runs first, then the service stop and the switch
                // states set here. The keep-screen and full-screen switches are not touched in
                // this branch.
                MySettingsWisdom.resetDefaultSettings(activity);
                activity.stopService(new Intent(activity, MyAuto_Clipboard_Service.class));
                binding.appendVoiceSwitch.setChecked(false);
                binding.autoClipboardSwitch.setChecked(false);
                binding.languageChangeSwitch.setChecked(true);
                binding.saveHistorySwitch.setChecked(true);
                break;
            default:
                AppSettings.prefs.edit().putBoolean("languagechangeswitch", binding.languageChangeSwitch.isChecked()).apply();
                break;
        }
    }
}
