package app.content.page;

public final class NonNullConsumer<T> implements c.b.x.f {
    public static final NonNullConsumer INSTANCE = new NonNullConsumer<>();

    public NonNullConsumer() {
    }

    @Override
    public final void f(Object obj) {
        // Passes the value to a single check labelled "it"; nothing else happens.
        d6.r.c.g.b((ContentInfo) obj, "it");
    }
}
