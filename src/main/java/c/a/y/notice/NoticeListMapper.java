/*
 * Maps a Response to its result cast to NoticeListResp. A result of another type fails the cast
 * with a ClassCastException.
 */
package c.a.y.notice;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;
import io.venti.data.notice.NoticeListResp;

public final class NoticeListMapper<T, R> implements Function<T, R> {
    public static final NoticeListMapper INSTANCE = new NoticeListMapper();

    @Override
    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (NoticeListResp) response.getResult();
        }
        // A null response throws through the Kotlin check, so execution never reaches the throw
        // below.
        Intrinsics.checkParameterIsNotNull(response, "it");
        throw null;
    }
}
