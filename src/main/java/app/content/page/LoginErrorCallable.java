/*
 * Shared stateless Callable that returns a new IllegalArgumentException on each call, rather than
 * throwing it.
 */
package app.content.page;

import java.util.concurrent.Callable;

public final class LoginErrorCallable<V> implements Callable {
    public static final LoginErrorCallable INSTANCE = new LoginErrorCallable<>();

    @Override
    public Object call() {
        return new IllegalArgumentException("Invalid login request type error");
    }
}
