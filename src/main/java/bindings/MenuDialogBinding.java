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
    public final View option0;
    public final View option1;
    public final View option2;
    public final View option3;
    public final View option4;
    public final View option5;
    public final View option6;
    public final View option7;
    public final View sdkRow;
    public final SwitchCompat switchOption;

    private MenuDialogBinding(View root) {
        this.root = root;
        option0 = root.findViewById(R.id.menu_notes);
        option1 = root.findViewById(R.id.menu_premium);
        option2 = root.findViewById(R.id.menu_todo);
        option3 = root.findViewById(R.id.menu_settings);
        option4 = root.findViewById(R.id.menu_language);
        option5 = root.findViewById(R.id.menu_privacy);
        option6 = root.findViewById(R.id.menu_share);
        option7 = root.findViewById(R.id.menu_rate);
        sdkRow = root.findViewById(R.id.menu_clipboard_row);
        switchOption = root.findViewById(R.id.menu_clipboard_switch);
    }

    public static MenuDialogBinding inflate(LayoutInflater inflater) {
        return new MenuDialogBinding(inflater.inflate(R.layout.dialog_menu, null, false));
    }
}
