package app;

import app.AuthErrorHandler.FlowableRetryScope;

import c.b.x.i;

import kotlin.jvm.internal.Intrinsics;

public final class FlowableRetryMapper<T, R> implements i {
    public final FlowableRetryScope owner;

    public FlowableRetryMapper(FlowableRetryScope owner) {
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
