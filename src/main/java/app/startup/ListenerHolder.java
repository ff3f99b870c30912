package app.startup;

import androidx.activity.OnBackPressedCallback;

public final class ListenerHolder extends OnBackPressedCallback {
    public int code;
    public Object payload;

    // The boolean argument is ignored; holders built this way start disabled.
    public ListenerHolder(int code, Object payload, boolean flag) {
        this(false);
        this.code = code;
        this.payload = payload;
    }

    /**
     * Argument order is payload first, then code. Holders built here start enabled.
     */
    public ListenerHolder(Object payload, int code) {
        this(true);
        this.code = code;
        this.payload = payload;
    }

    public ListenerHolder(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        ((BaseActivity) payload).handleBack();
    }
}
