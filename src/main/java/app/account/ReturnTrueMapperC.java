/*
 * RxJava mapping function that reduces any non-null Response to true without reading it. A null
 * response throws. Callers share the INSTANCE singleton.
 */
package app.account;

import io.venti.data.Response;

public final class ReturnTrueMapperC<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ReturnTrueMapperC INSTANCE = new ReturnTrueMapperC();

    @Override
    public final Object apply(Object o) {
        Response it = (Response) o;
        if (it != null) {
            return Boolean.TRUE;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
