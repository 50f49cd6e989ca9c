/*
 * Error filter that passes only throwables that are ApiException instances or subclasses; a null
 * throws through Intrinsics, and one stateless INSTANCE is shared.
 */
package io.venti.presentation.main;

import app.ApiException;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class IsVentiErrorPredicate<T> implements Predicate {

    public static final IsVentiErrorPredicate INSTANCE = new IsVentiErrorPredicate();

    @Override
    public boolean test(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return th instanceof ApiException;
        }
        Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
