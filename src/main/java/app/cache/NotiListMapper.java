/*
 * RxJava mapping function that unwraps a notification list response to its result, cast to
 * NotiListResp. A null input fails the Kotlin parameter null check, which throws, so nothing is
 * returned for it.
 */
package app.cache;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;
import io.venti.data.noti.NotiListResp;

public final class NotiListMapper<T, R> implements Function<T, R> {
    public static final NotiListMapper INSTANCE = new NotiListMapper<>();

    @Override
    public Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (NotiListResp) response.getResult();
        }
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
