/*
 * Hands each error from the Single retry path to AuthErrorHandler.handleError with the owning
 * scope's handler. A success of the returned Single re-subscribes the Single upstream.
 */
package app;

import app.AuthErrorHandler.SingleRetryScope;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SingleRetryMapper<T, R> implements Function {
    public final SingleRetryScope owner;

    public SingleRetryMapper(SingleRetryScope owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object t) {
        Throwable ex = (Throwable) t;
        if (ex != null) {
            return AuthErrorHandler.handleError(this.owner.handler, ex);
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
