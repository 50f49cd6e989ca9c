/*
 * Declares the single community-search endpoint. It posts a SearchCommunityReq and emits the
 * Response-wrapped SearchCommunityResp.
 */
package c.a.y.search;

import io.reactivex.Single;

import retrofit2.http.POST;

import io.venti.data.Response;
import io.venti.data.search.SearchCommunityReq;
import io.venti.data.search.SearchCommunityResp;

public interface SearchCommunityApi {
    @POST("api/v1/community/search")
    Single<Response<SearchCommunityResp>> searchCommunities(@retrofit2.http.Body SearchCommunityReq searchCommunityReq);
}
