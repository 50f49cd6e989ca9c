package app;

import app.AuthErrorHandler.ObservableRetryScope;

import c.b.x.i;

import kotlin.jvm.internal.Intrinsics;

public final class ObservableRetryMapper<T, R> implements i {
    public final ObservableRetryScope owner;

    public ObservableRetryMapper(ObservableRetryScope owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object t) {
        // Turns each upstream error into the delayed recovery built by the shared handler; a null
        // error throws.
        Throwable ex = (Throwable) t;
        if (ex != null) {
            return AuthErrorHandler.handleError(this.owner.handler, ex);
        }
        Intrinsics.checkParameterIsNotNull("it");
        throw null;
    }
}
