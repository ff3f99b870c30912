package app.startup;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerHolder {
    public r6.i_2 callback;
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;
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
        this.enabled = enabled;
        // Copy-on-write list: iteration sees a snapshot, so listeners may be added or removed
        // while it runs.
        this.listeners = new CopyOnWriteArrayList();
    }
}
