/*
 * RxJava mapping function that maps every non-null Response to true, whatever its result. A null
 * response throws instead. The single shared instance is INSTANCE.
 */
package app.account;

import io.venti.data.Response;

public final class ReturnTrueMapperB<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ReturnTrueMapperB INSTANCE = new ReturnTrueMapperB();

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
