/*
 * Identity mapper: passes any wrapped response through unchanged.
 */
package app.auth;

import io.reactivex.functions.Function;

import io.venti.data.Response;

public final class ResponseMapper<T, R> implements Function<Response<?>, Response<?>> {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    @Override
    public Response<?> apply(Response<?> it) {
        return it;
    }
}
