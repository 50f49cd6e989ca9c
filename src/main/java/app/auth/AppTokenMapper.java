/*
 * Unwraps a token response for Rx chains by handing back only the result it carries.
 */
package app.auth;

import io.reactivex.functions.Function;

import io.venti.data.Response;
import io.venti.data.app.AppTokenResp;

/**
 * response 객체에서 result만 남겨주는 mapper
 */
public final class AppTokenMapper<T, R> implements Function<Response<AppTokenResp>, AppTokenResp> {
    /**
     * Shared stateless instance, raw-typed so it fits any chain.
     */
    public static final AppTokenMapper INSTANCE = new AppTokenMapper();

    @Override
    public AppTokenResp apply(Response<AppTokenResp> response) {
        return response.getResult();
    }
}
