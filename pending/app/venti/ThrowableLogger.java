package app.venti;

/**
 * default error handler. null safe
 */
public final class ThrowableLogger<T> implements c.b.x.f<Throwable> {

    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    public ThrowableLogger() {
    }

    @Override
    public void f(Throwable it) {
        // A null throwable is ignored, so this never throws on null.
        if (it != null) it.printStackTrace();
    }
}
