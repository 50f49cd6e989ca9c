package app.home;

/**
 * Passes only false values; a null input throws.
 */
public final class NegateBooleanPredicate<T> implements c.b.x.k {
    public static final NegateBooleanPredicate INSTANCE = new NegateBooleanPredicate<>();

    @Override
    public boolean a(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            return !bool.booleanValue();
        }
        d6.r.c.g.g("it");
        throw null;
    }
}
