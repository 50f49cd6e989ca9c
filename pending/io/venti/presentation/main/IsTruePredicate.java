package io.venti.presentation.main;

import c.b.x.Predicate;

import d6.r.c.Intrinsics;

/**
 * Passes true values only; a null value throws.
 */
public final class IsTruePredicate<T> implements Predicate {

    public static final IsTruePredicate INSTANCE = new IsTruePredicate();

    @Override
    public boolean a(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            return bool.booleanValue();
        }
        Intrinsics.g("it");
        throw null;
    }
}
