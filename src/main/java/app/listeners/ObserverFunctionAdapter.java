/*
 * Wraps a Kotlin Function1 so it can be registered as a LiveData Observer; each onChanged passes
 * the value straight to the function. equals and hashCode are taken from the wrapped function, so
 * two adapters around the same function count as one observer. kind is stored but every branch
 * does the same thing.
 */
package app.listeners;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import androidx.lifecycle.Observer;

/**
 * Adapts a Function1 to a lifecycle Observer. Kind 0 and any other kind call the delegate
 * alike.
 */
public final class ObserverFunctionAdapter implements Observer, FunctionAdapter {

    public final int kind;
    /**
     * Identity of this adapter for equals and hashCode comes from this function.
     */
    public final Function1 delegate;

    public ObserverFunctionAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.delegate = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return this.delegate;
            default:
                return this.delegate;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                (this.delegate).invoke(obj);
                return;
            default:
                (this.delegate).invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // The other object must be both an Observer and a FunctionAdapter; two adapters
                // over one lambda, even with kinds 0 and 1, compare equal.
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    return (this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            default:
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    return (this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // Matches equals, so adapters with the same delegate hash alike.
                return (this.delegate).hashCode();
            default:
                return (this.delegate).hashCode();
        }
    }
}
