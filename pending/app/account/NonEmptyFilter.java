package app.account;

/**
 * Maps a string to whether it is non-empty; a null string throws instead of mapping to false.
 */
public final class NonEmptyFilter<T, R> implements c.b.x.i<T, R> {
    public static final NonEmptyFilter INSTANCE = new NonEmptyFilter();

    @Override
    public final Object apply(Object o) {
        String it = (String) o;
        if (it != null) {
            return Boolean.valueOf(!d6.r.c.g.a(it, ""));
        }
        d6.r.c.g.g("it");
        throw null;
    }
}
