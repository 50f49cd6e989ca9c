/*
 * Stateless shared no-op consumer; each value it receives is dropped.
 */
package app.home;

public final class IgnoreUserKeyConsumer<T> implements io.reactivex.functions.Consumer {
    public static final IgnoreUserKeyConsumer INSTANCE = new IgnoreUserKeyConsumer<>();

    @Override
    public void accept(Object obj) {
        // the received key is ignored
    }
}
