/*
 * Stateless filter, shared through INSTANCE, that lets a list through only when it has at least
 * one element.
 */
package app.home;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class NonEmptyListFilter<T> implements Predicate {
    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter<>();

    @Override
    public boolean test(Object o) {
        Collection it = (List) o;
        // A null list throws rather than being treated as empty.
        if (it == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        } else {
            return !it.isEmpty();
        }
    }
}
