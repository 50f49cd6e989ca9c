/*
 * Maps a Response to its result cast to ReplyCreateResp. A result of another type fails with a
 * ClassCastException.
 */
package c.a.y.reply;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;
import io.venti.data.reply.ReplyCreateResp;

public final class ReplyCreateMapper<T, R> implements Function<T, R> {
    public static final ReplyCreateMapper INSTANCE = new ReplyCreateMapper();

    @Override
    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (ReplyCreateResp) response.getResult();
        }
        // Only a null response gets here, and the Kotlin check throws before the bare throw.
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
