/*
 * Shared predicate that passes a list only when it holds at least one element. A null input throws
 * on isEmpty.
 */
package app.noti.adapter;

import java.util.List;

public final class NonEmptyListFilter<T> implements io.reactivex.functions.Predicate {
    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter<>();

    @Override
    public boolean test( Object o ) {
        List list = ( List ) o;
        return !list.isEmpty();
    }
}
