/*
 * Supplies a new IllegalArgumentException on every call, for use with Single.error, so each
 * subscriber gets its own exception object.
 */
package app.profile;

import java.util.concurrent.Callable;

public final class IllegalRequestSupplier<V> implements Callable<Object> {
    public static final IllegalRequestSupplier INSTANCE = new IllegalRequestSupplier();

    @Override
    public final Object call() {
        return new IllegalArgumentException("illegal login request type error ");
    }
}
