/*
 * Unwraps a Response into its ReplyChildCreateResp result, for use with Single.map through the
 * shared stateless INSTANCE.
 */
package c.a.y.reply;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.Response;
import io.venti.data.reply.ReplyChildCreateResp;

public final class ReplyChildCreateMapper<T, R> implements Function<T, R> {
    public static final ReplyChildCreateMapper INSTANCE = new ReplyChildCreateMapper();

    @Override
    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (ReplyChildCreateResp) response.getResult();
        }
        // Reached only when the response is null. The Kotlin check then throws, so the throw below
        // is not reached.
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
