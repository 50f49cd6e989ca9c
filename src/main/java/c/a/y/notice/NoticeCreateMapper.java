/*
 * Unwraps a Response into its result cast to NoticeCreateEditResp, for use with Single.map. The
 * one stateless INSTANCE serves every caller.
 */
package c.a.y.notice;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;
import io.venti.data.notice.NoticeCreateEditResp;

public final class NoticeCreateMapper<T, R> implements Function<T, R> {
    public static final NoticeCreateMapper INSTANCE = new NoticeCreateMapper();

    @Override
    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (NoticeCreateEditResp) response.getResult();
        }
        // On a null response the Kotlin check throws first, naming the parameter it, so the throw
        // below is not reached.
        Intrinsics.checkParameterIsNotNull(response, "it");
        throw null;
    }
}
