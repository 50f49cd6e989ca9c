/*
 * Maps any non-null reply of any type to TRUE; unlike the follow mappers it does not cast to
 * Response. A null input throws from the Kotlin null check.
 */
package app.monitor;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class MonitorAckMapper<T, R> implements Function<T, R> {
    public static final MonitorAckMapper INSTANCE = new MonitorAckMapper<>();

    @Override
    public Object apply(Object obj) {
        if (obj != null) {
            return Boolean.TRUE;
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
