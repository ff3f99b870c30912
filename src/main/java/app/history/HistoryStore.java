package app.history;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

/**
 * The app's clipboard helper: copies text out of the screens and pastes it back into an input.
 */
public final class HistoryStore {
    public static HistoryStore instance;
    public final ClipboardManager clipboard;

    public HistoryStore(Context context) {
        this.clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static HistoryStore getInstance(Context context) {
        if (instance == null) {
            instance = new HistoryStore(context);
        }
        return instance;
    }

    public void save(String text) {
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public void addFavourite(String text) {
        save(text);
    }

    public void attach(EditText editText) {
        save(editText.getText().toString());
    }

    public void restoreInto(EditText editText) {
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            editText.setText(clip.getItemAt(0).getText());
            editText.setSelection(editText.length());
        }
    }
}
