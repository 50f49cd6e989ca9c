/*
 * Stream filter that passes false values and drops true ones; a null value throws through
 * Intrinsics, and one stateless INSTANCE is shared.
 */
package io.venti.presentation.main;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class IsFalsePredicate<T> implements Predicate {

    public static final IsFalsePredicate INSTANCE = new IsFalsePredicate();

    @Override
    public boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            return !bool.booleanValue();
        }
        Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
