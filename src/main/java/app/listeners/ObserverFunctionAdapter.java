package app.listeners;

import app.callbacks.ObserverCallback;
import app.observers.ChangeCallback;

import androidx.lifecycle.Observer;

/**
 * Adapts a q6.l_2 function to a lifecycle Observer. Kind 0 treats the delegate as
 * ObserverCallback, any other kind as ChangeCallback.
 */
public final class ObserverFunctionAdapter implements Observer, r6.g_2 {

    public final int kind;
    public final q6.l_2 delegate;

    public ObserverFunctionAdapter(q6.l_2 function, int kind) {
        this.kind = kind;
        this.delegate = function;
    }

    @Override
    public final c6.c_2 a() {
        switch (this.kind) {
            case 0:
                return (ObserverCallback) this.delegate;
            default:
                return (ChangeCallback) this.delegate;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((ObserverCallback) this.delegate).invoke(obj);
                return;
            default:
                ((ChangeCallback) this.delegate).invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Observer && (obj instanceof r6.g_2)) {
                    return ((ObserverCallback) this.delegate).equals(((r6.g_2) obj).a());
                }
                return false;
            default:
                if (obj instanceof Observer && (obj instanceof r6.g_2)) {
                    return ((ChangeCallback) this.delegate).equals(((r6.g_2) obj).a());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return ((ObserverCallback) this.delegate).hashCode();
            default:
                return ((ChangeCallback) this.delegate).hashCode();
        }
    }
}
