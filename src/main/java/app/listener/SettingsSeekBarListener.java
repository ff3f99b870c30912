/*
 * Turns the play-speed seek bar into a float speed, shows it in the activity's speedLabel and
 * saves it as playspeed, which AppSettings.getPlaySpeed reads back.
 */
package app.listener;

import android.widget.SeekBar;

import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySettingsWisdom;

import app.settings.AppSettings;

public final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MySettingsWisdom activity;

    public SettingsSeekBarListener(MySettingsWisdom activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The speed is in tenths: progress 15 gives 1.5 and 0 gives 0.0. fromUser is not checked,
        // so progress set from code is saved too.
        float speed = progress / 10.0f;
        activity.speedLabel.setText(String.valueOf(speed));
        AppSettings.prefs.edit().putFloat("playspeed", speed).apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
