/*
 * Inflates the menu dialog layout and looks up its option views once, in the private constructor,
 * so callers use the fields instead of repeated findViewById calls. inflate is the only way to
 * build one, so the lookups always run against dialog_menu.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.fennolor.translator.chat.language.translation.notes.R;

/**
 * Views of the main screen's menu dialog: eight options, the clipboard row and its switch.
 */
public final class MenuDialogBinding {
    public final View root;
    public final View menuNotes;
    public final View menuPremium;
    public final View menuTodo;
    public final View menuSettings;
    public final View menuLanguage;
    public final View menuPrivacy;
    public final View menuShare;
    public final View menuRate;
    public final View menuClipboardRow;
    public final SwitchCompat menuClipboardSwitch;

    private MenuDialogBinding(View root) {
        this.root = root;
        // A lookup returns null when its id is absent from the inflated layout, and that field
        // then stays null.
        menuNotes = root.findViewById(R.id.menu_notes);
        menuPremium = root.findViewById(R.id.menu_premium);
        menuTodo = root.findViewById(R.id.menu_todo);
        menuSettings = root.findViewById(R.id.menu_settings);
        menuLanguage = root.findViewById(R.id.menu_language);
        menuPrivacy = root.findViewById(R.id.menu_privacy);
        menuShare = root.findViewById(R.id.menu_share);
        menuRate = root.findViewById(R.id.menu_rate);
        menuClipboardRow = root.findViewById(R.id.menu_clipboard_row);
        menuClipboardSwitch = root.findViewById(R.id.menu_clipboard_switch);
    }

    public static MenuDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, and nothing is attached
        // to any container here.
        return new MenuDialogBinding(inflater.inflate(R.layout.dialog_menu, null, false));
    }
}
