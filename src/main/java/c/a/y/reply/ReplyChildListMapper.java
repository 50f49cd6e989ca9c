/*
 * Maps a Response to its result cast to ReplyChildListResp. A null result is returned as null.
 */
package c.a.y.reply;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;
import io.venti.data.reply.ReplyChildListResp;

public final class ReplyChildListMapper<T, R> implements Function<T, R> {
    public static final ReplyChildListMapper INSTANCE = new ReplyChildListMapper();

    @Override
    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (ReplyChildListResp) response.getResult();
        }
        // A null response makes the Kotlin check throw at once, naming the parameter it.
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
