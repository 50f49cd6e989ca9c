package app.noti.adapter;

/**
 * Passes only true values. A null Boolean would throw on unboxing.
 */
public final class TrueFilter<T> implements c.b.x.k {
    public static final TrueFilter INSTANCE = new TrueFilter<>();

    @Override
    public boolean a( Object o ) {
        Boolean bool = ( Boolean ) o;
        return bool.booleanValue();
    }
}
