/*
 * Retrofit declaration of the notification list endpoint, a GET paged by starting sequence and
 * page size that answers with one Single.
 */
package app.cache;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.venti.data.Response;
import io.venti.data.noti.NotiListResp;

public interface NotiApi {
    @GET("/api/v1/notification/list")
    Single<Response<NotiListResp>> notiList(@Query("fromSeq") long fromSeq,
        @Query("size") int size);

}
