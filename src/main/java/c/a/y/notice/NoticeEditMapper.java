/*
 * Maps a Response to its result cast to NoticeCreateEditResp. A null result passes the cast and is
 * returned as null.
 */
package c.a.y.notice;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;
import io.venti.data.notice.NoticeCreateEditResp;

public final class NoticeEditMapper<T, R> implements Function<T, R> {
    public static final NoticeEditMapper INSTANCE = new NoticeEditMapper();

    @Override
    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (NoticeCreateEditResp) response.getResult();
        }
        // A null response makes the Kotlin parameter check throw, so the bare throw after it is
        // not reached.
        Intrinsics.checkParameterIsNotNull(response, "it");
        throw null;
    }
}
