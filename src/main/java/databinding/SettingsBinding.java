/*
 * Holds the settings screen's views. These are six SwitchCompat toggles (voice append, full
 * screen, language change, save history, keep screen, auto clipboard), back and reset buttons, a
 * speed row and two ad frames. The constructor only copies its fourteen arguments into the
 * matching fields. Reading or applying the switch states is left to the code that holds the
 * binding.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

public final class SettingsBinding {
    public final RelativeLayout root;
    public final SwitchCompat appendVoiceSwitch;
    public final ImageView backButton;
    public final ImageView resetButton;
    public final LinearLayout autoClipboardLayout;
    public final FrameLayout adFrame;
    public final FrameLayout adFrameAlt;
    public final SwitchCompat fullScreenSwitch;
    public final SwitchCompat languageChangeSwitch;
    public final RelativeLayout speedLayout;
    public final SwitchCompat saveHistorySwitch;
    public final SwitchCompat keepScreenSwitch;
    public final RelativeLayout mainLayout;
    public final SwitchCompat autoClipboardSwitch;

    /**
     * The six SwitchCompat arguments share one type, so only their position in a call ties each
     * switch to its setting. For example, passing keepScreenSwitch where saveHistorySwitch belongs
     * would still compile.
     */
    public SettingsBinding(RelativeLayout root, SwitchCompat appendVoiceSwitch, ImageView backButton, ImageView resetButton, LinearLayout autoClipboardLayout, FrameLayout adFrame, FrameLayout adFrameAlt, SwitchCompat fullScreenSwitch, SwitchCompat languageChangeSwitch, RelativeLayout speedLayout, SwitchCompat saveHistorySwitch, SwitchCompat keepScreenSwitch, RelativeLayout mainLayout, SwitchCompat autoClipboardSwitch) {
        this.root = root;
        this.appendVoiceSwitch = appendVoiceSwitch;
        this.backButton = backButton;
        this.resetButton = resetButton;
        this.autoClipboardLayout = autoClipboardLayout;
        this.adFrame = adFrame;
        this.adFrameAlt = adFrameAlt;
        this.fullScreenSwitch = fullScreenSwitch;
        this.languageChangeSwitch = languageChangeSwitch;
        this.speedLayout = speedLayout;
        this.saveHistorySwitch = saveHistorySwitch;
        this.keepScreenSwitch = keepScreenSwitch;
        this.mainLayout = mainLayout;
        this.autoClipboardSwitch = autoClipboardSwitch;
    }
}
