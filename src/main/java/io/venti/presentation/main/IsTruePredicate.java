/*
 * Stream filter that passes true values and drops false ones; a null value throws through
 * Intrinsics, and one stateless INSTANCE is shared.
 */
package io.venti.presentation.main;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class IsTruePredicate<T> implements Predicate {

    public static final IsTruePredicate INSTANCE = new IsTruePredicate();

    @Override
    public boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            return bool.booleanValue();
        }
        Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
