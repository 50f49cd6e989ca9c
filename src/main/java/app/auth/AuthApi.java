/*
 * Retrofit declarations of the three token calls, each posting its request object as the body and
 * emitting one wrapped response through a Single.
 */
package app.auth;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.venti.data.Response;
import io.venti.data.app.AppTokenReq;
import io.venti.data.app.AppTokenResp;
import io.venti.data.app.GuestAuthTokenReq;
import io.venti.data.app.GuestAuthTokenResp;
import io.venti.data.app.RefreshAuthTokenReq;
import io.venti.data.app.RefreshAuthTokenResp;

public interface AuthApi {
    @POST("/api/v1/app/token")
    Single<Response<AppTokenResp>> appToken(
            @Body AppTokenReq request
    );

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * the other two resolve from the host root.
     */
    @POST("api/v1/app/guest/authtoken")
    Single<Response<GuestAuthTokenResp>> guestAuthToken(
            @Body GuestAuthTokenReq request
    );

    @POST("/api/v1/app/refresh/authtoken")
    Single<Response<RefreshAuthTokenResp>> refreshAuthToken(
            @Body RefreshAuthTokenReq request
    );
}
