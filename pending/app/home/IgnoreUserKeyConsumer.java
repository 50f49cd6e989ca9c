package app.home;

/**
 * A shared stateless consumer, used where the user key has to be subscribed to but not acted on.
 */
public final class IgnoreUserKeyConsumer<T> implements c.b.x.f {
    public static final IgnoreUserKeyConsumer INSTANCE = new IgnoreUserKeyConsumer<>();

    @Override
    public void f(Object obj) {
        // the received key is ignored
    }
}
