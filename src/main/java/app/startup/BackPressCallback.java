/*
 * A back-press callback that forwards each back press to the BaseActivity kept in payload. Which
 * constructor is used decides whether it starts enabled.
 */
package app.startup;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public int code;
    public Object payload;

    // The boolean argument is ignored; callbacks built this way start disabled.
    public BackPressCallback(int code, Object payload, boolean flag) {
        this(false);
        this.code = code;
        this.payload = payload;
    }

    /**
     * Argument order is payload first, then code. Callbacks built here start enabled.
     */
    public BackPressCallback(Object payload, int code) {
        this(true);
        this.code = code;
        this.payload = payload;
    }

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        ((BaseActivity) payload).handleBack();
    }
}
