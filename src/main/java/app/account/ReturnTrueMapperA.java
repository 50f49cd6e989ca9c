/*
 * RxJava mapping function that ignores the content of a Response and maps any non-null response to
 * true. A null response throws. Shared through INSTANCE.
 */
package app.account;

import io.venti.data.Response;

public final class ReturnTrueMapperA<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ReturnTrueMapperA INSTANCE = new ReturnTrueMapperA();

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
