package io.venti.presentation.main;

import app.ApiException;

import c.b.x.Predicate;

import d6.r.c.Intrinsics;

/**
 * Passes only ApiException errors; a null value throws.
 */
public final class IsVentiErrorPredicate<T> implements Predicate {

    public static final IsVentiErrorPredicate INSTANCE = new IsVentiErrorPredicate();

    @Override
    public boolean a(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return th instanceof ApiException;
        }
        Intrinsics.g("it");
        throw null;
    }
}
