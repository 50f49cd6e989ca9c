/*
 * Maps a Response to its raw result with no cast, so it fits any result type and returns a null
 * result unchanged.
 */
package c.a.y.notice;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;

public final class NoticeResultMapper<T, R> implements Function<T, R> {
    public static final NoticeResultMapper INSTANCE = new NoticeResultMapper();

    @Override
    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return response.getResult();
        }
        // A null response throws through the Kotlin check before the throw below.
        Intrinsics.checkParameterIsNotNull(response, "it");
        throw null;
    }
}
