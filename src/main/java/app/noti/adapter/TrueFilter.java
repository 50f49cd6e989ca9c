/*
 * Shared predicate that passes only Boolean true values. A null input throws when it is unboxed.
 */
package app.noti.adapter;

public final class TrueFilter<T> implements io.reactivex.functions.Predicate {
    public static final TrueFilter INSTANCE = new TrueFilter<>();

    @Override
    public boolean test( Object o ) {
        Boolean bool = ( Boolean ) o;
        return bool.booleanValue();
    }
}
