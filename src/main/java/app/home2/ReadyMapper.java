/*
 * Unwraps a ready response to its result through one shared raw-typed instance, ahead of
 * ReadyConsumer.
 */
package app.home2;

import io.reactivex.functions.Function;

import io.venti.data.Response;
import io.venti.data.common.ReadyResp;

public final class ReadyMapper<T, R> implements Function<Response<ReadyResp>, ReadyResp> {
    public static final ReadyMapper INSTANCE = new ReadyMapper();

    @Override
    public ReadyResp apply(Response<ReadyResp> it) {
        return it.getResult();
    }
}
