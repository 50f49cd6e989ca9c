/*
 * Maps a Response to its result cast to ReplyDeleteResp, through one shared stateless INSTANCE.
 */
package c.a.y.reply;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;
import io.venti.data.reply.ReplyDeleteResp;

public final class ReplyDeleteMapper<T, R> implements Function<T, R> {
    public static final ReplyDeleteMapper INSTANCE = new ReplyDeleteMapper();

    @Override
    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (ReplyDeleteResp) response.getResult();
        }
        // With a null response the Kotlin check throws, naming the lambda parameter it.
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
