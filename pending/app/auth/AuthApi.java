package app.auth;

import c.b.r;

import h6.k0.a;
import h6.k0.n;

import io.venti.data.Response;
import io.venti.data.app.AppTokenReq;
import io.venti.data.app.AppTokenResp;
import io.venti.data.app.GuestAuthTokenReq;
import io.venti.data.app.GuestAuthTokenResp;
import io.venti.data.app.RefreshAuthTokenReq;
import io.venti.data.app.RefreshAuthTokenResp;

/**
 * Each call returns the wrapped Response, so callers reach the payload through getResult or one of
 * the mappers in this package.
 */
public interface AuthApi {
    @n("/api/v1/app/token")
    r<Response<AppTokenResp>> appToken(
            @a AppTokenReq request
    );

    /**
     * The path is written without a leading slash, unlike the two other auth endpoints.
     */
    @n("api/v1/app/guest/authtoken")
    r<Response<GuestAuthTokenResp>> guestAuthToken(
            @a GuestAuthTokenReq request
    );

    @n("/api/v1/app/refresh/authtoken")
    r<Response<RefreshAuthTokenResp>> refreshAuthToken(
            @a RefreshAuthTokenReq request
    );
}
