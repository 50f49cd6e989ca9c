package app.reply;

/**
 * Filter passing only indexes of zero or more, which drops the -1 "not found" result.
 */
public final class NonNegativePredicate<T> implements c.b.x.k {
    public static final NonNegativePredicate INSTANCE = new NonNegativePredicate<>();

    public NonNegativePredicate() {
    }

    @Override
    public boolean a(Object o) {
        // A null value throws instead of being filtered out.
        Integer num = (Integer) o;
        if (num != null) {
            return d6.r.c.g.c(num, 0) >= 0;
        }
        d6.r.c.g.g("it");
        throw null;
    }
}
