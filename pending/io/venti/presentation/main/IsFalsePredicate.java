package io.venti.presentation.main;

import c.b.x.Predicate;

import d6.r.c.Intrinsics;

/**
 * Passes false values only; a null value throws.
 */
public final class IsFalsePredicate<T> implements Predicate {

    public static final IsFalsePredicate INSTANCE = new IsFalsePredicate();

    @Override
    public boolean a(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            return !bool.booleanValue();
        }
        Intrinsics.g("it");
        throw null;
    }
}
