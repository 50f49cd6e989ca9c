/*
 * Maps a Response to its result cast to ReplyListResp. ReplyRepository.listReplies uses it.
 */
package c.a.y.reply;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;
import io.venti.data.reply.ReplyListResp;

public final class ReplyListMapper<T, R> implements Function<T, R> {
    public static final ReplyListMapper INSTANCE = new ReplyListMapper();

    @Override
    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (ReplyListResp) response.getResult();
        }
        // Null input throws in the Kotlin check, so the throw below is not reached.
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
