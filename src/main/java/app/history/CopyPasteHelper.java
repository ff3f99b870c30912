/*
 * Wraps the system clipboard for plain-text copy and paste with EditText fields. One shared
 * instance is created lazily from the application context. Every copy replaces the primary clip
 * with a single item labelled "text", and paste reads only the first item.
 */
package app.history;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

/**
 * The app's clipboard helper: copies text out of the screens and pastes it back into an input.
 */
public final class CopyPasteHelper {
    public static CopyPasteHelper instance;
    public final ClipboardManager clipboard;

    public CopyPasteHelper(Context context) {
        this.clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Not synchronized; once instance exists, the Context passed on later calls is ignored.
     */
    public static CopyPasteHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CopyPasteHelper(context);
        }
        return instance;
    }

    public void copy(String text) {
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public void addFavourite(String text) {
        copy(text);
    }

    public void copyFrom(EditText editText) {
        copy(editText.getText().toString());
    }

    public void pasteInto(EditText editText) {
        ClipData clip = clipboard.getPrimaryClip();
        // Paste does nothing when the clipboard is empty or its first item has no text, such as a
        // URI-only clip. Otherwise it replaces the whole field and moves the cursor to the end.
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            editText.setText(clip.getItemAt(0).getText());
            editText.setSelection(editText.length());
        }
    }
}
