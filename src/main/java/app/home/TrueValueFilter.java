/*
 * Stateless filter, shared through INSTANCE, that passes only true values.
 */
package app.home;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class TrueValueFilter<T> implements Predicate {
    public static final TrueValueFilter INSTANCE = new TrueValueFilter<>();

    @Override
    public boolean test(Object o) {
        Boolean it = (Boolean) o;
        // A null value throws rather than counting as false.
        if (it == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
        return it;
    }
}
