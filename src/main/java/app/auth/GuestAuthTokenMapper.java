/*
 * Unwraps a guest-token response to its result, the payload GuestAuthConsumer takes.
 */
package app.auth;

import io.reactivex.functions.Function;

import io.venti.data.Response;
import io.venti.data.app.GuestAuthTokenResp;

/**
 * response 객체에서 result만 남겨주는 mapper
 */
public final class GuestAuthTokenMapper<T, R>
        implements Function<Response<GuestAuthTokenResp>, GuestAuthTokenResp> {
    /**
     * Shared stateless instance, raw-typed so it fits any chain.
     */
    public static final GuestAuthTokenMapper INSTANCE = new GuestAuthTokenMapper();

    @Override
    public GuestAuthTokenResp apply(Response<GuestAuthTokenResp> response) {
        return response.getResult();
    }
}
