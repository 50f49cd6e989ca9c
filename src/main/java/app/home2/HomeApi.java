/*
 * Retrofit declarations for home: fetching the home payload with list sizes, and posting a ready
 * request whose reply ReadyConsumer applies.
 */
package app.home2;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.venti.data.Response;
import io.venti.data.common.HomeResp;
import io.venti.data.common.ReadyReq;
import io.venti.data.common.ReadyResp;

public interface HomeApi {

    /**
     * Both sizes are sent as query parameters on every call.
     */
    @GET("/api/v2/home")
    Single<Response<HomeResp>> getHome(
            @Query("communityListSize") int communityListSize,
            @Query("contentListSize") int contentListSize
    );


    @POST("/api/v1/ready")
    Single<Response<ReadyResp>> ready(
            @Body ReadyReq request
    );
}
