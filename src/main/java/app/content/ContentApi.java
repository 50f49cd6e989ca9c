/*
 * Retrofit declaration of the content endpoints under api/v1/content. The first group returns
 * Observable. The later group repeats several of the same paths as Single under other names. Most
 * calls return a Response wrapper that a matching mapper unwraps. Delete, share and edit return a
 * bare Object, which an acknowledgment mapper can turn into a Boolean.
 */
package app.content;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.venti.data.Response;
import io.venti.data.content.ContentCheckDeleteResp;
import io.venti.data.content.ContentCreateReq;
import io.venti.data.content.ContentCreateResp;
import io.venti.data.content.ContentEditReq;
import io.venti.data.content.ContentInfoResp;
import io.venti.data.content.ContentPopularReq;
import io.venti.data.content.ContentReportReq;
import io.venti.data.content.ContentReq;
import io.venti.data.content.ContentShareReq;
import io.venti.data.content.ContentViewReq;
import io.venti.data.content.ContentVoteResp;
import io.venti.data.content.DiscoverResp;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ContentApi {

   /**
    * Returns the raw body with no Response wrapper.
    */
   @DELETE("api/v1/content")
   Observable<Object> deleteContent(@Query("contentId") long contentId);

   @GET("api/v1/content/check/delete")
   Observable<Response<ContentCheckDeleteResp>> checkDelete(@Query("contentId") long contentId);

   /**
    * ContentRepository.loadDiscover fills these query values, defaulting to fromSeq 0 and size 50.
    */
   @GET("api/v1/content/discover/list")
   Observable<Response<DiscoverResp>> loadDiscover(@Query("fromSeq") long fromSeq, @Query("size") int size);

   /**
    * ContentCreateMapper reduces this to the created ContentMeta.
    */
   @POST("api/v1/content")
   Observable<Response<ContentCreateResp>> createContentRequest(@Body ContentCreateReq req);

   @GET("api/v1/content/info")
   Observable<Response<ContentInfoResp>> getContentInfo(@Query("contentId") long contentId, @Query("replySize") int replySize);

   @POST("api/v1/content/vote")
   Observable<Response<ContentVoteResp>> voteContent(@Body ContentReq req);

   @POST("api/v1/content/view")
   Observable<Response<Object>> recordView(@Body ContentViewReq req);

   @POST("api/v1/content/report")
   Observable<Response<Object>> reportContent(@Body ContentReportReq req);

   @POST("api/v1/content/share")
   Observable<Object> shareContent(@Body ContentShareReq req);

   /**
    * Marking uses a POST body. Unmarking, declared next, sends the id as a query parameter on the
    * same path.
    */
   @POST("api/v1/content/popular")
   Observable<Response<Object>> markPopular(@Body ContentPopularReq req);

   @DELETE("api/v1/content/popular")
   Observable<Response<Object>> unmarkPopular(@Query("contentId") long contentId);

   /**
    * Like delete and share, this returns an unwrapped Object.
    */
   @PUT("api/v1/content")
   Observable<Object> editContent(@Body ContentEditReq req);

   // The names and the Single type the content page's callers use for the calls above.
   @GET("api/v1/content/info")
   Single<Response<ContentInfoResp>> info(@Query("contentId") long contentId, @Query("replySize") int replySize);

   /**
    * These pairs share their paths with the Observable forms, so a path change must be made in
    * both declarations.
    */
   @POST("api/v1/content/vote")
   Single<Response<ContentVoteResp>> vote(@Body ContentReq req);

   @POST("api/v1/content/view")
   Single<Response<Object>> view(@Body ContentViewReq req);

   @POST("api/v1/content/popular")
   Single<Response<Object>> addPopular(@Body ContentPopularReq req);

   @DELETE("api/v1/content/popular")
   Single<Response<Object>> removePopular(@Query("contentId") long contentId);

   @POST("api/v1/content/report")
   Single<Response<Object>> report(@Body ContentReportReq req);

   /**
    * Share returns an unwrapped Object here too.
    */
   @POST("api/v1/content/share")
   Single<Object> share(@Body ContentShareReq req);

   /** The delete (deleteContent) under the name and Single type the page's delete action (ReloadAction) calls. */
   @DELETE("api/v1/content")
   Single<Object> getContent(@Query("contentId") long contentId);
}
