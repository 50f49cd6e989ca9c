/*
 * Maps a Response to its result cast to ReplyVoteResp, through the shared stateless INSTANCE.
 */
package c.a.y.reply;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;
import io.venti.data.reply.ReplyVoteResp;

public final class ReplyVoteMapper<T, R> implements Function<T, R> {
    public static final ReplyVoteMapper INSTANCE = new ReplyVoteMapper();

    @Override
    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (ReplyVoteResp) response.getResult();
        }
        // A null response throws in the Kotlin check, naming the parameter it.
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
