/*
 * RxJava error consumer that prints the throwable's stack trace to standard error and ignores
 * null.
 */
package app.venti;

/**
 * default error handler. null safe
 */
public final class ThrowableLogger<T> implements io.reactivex.functions.Consumer<Throwable> {

    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    public ThrowableLogger() {
    }

    @Override
    public void accept(Throwable it) {
        if (it != null) it.printStackTrace();
    }
}
