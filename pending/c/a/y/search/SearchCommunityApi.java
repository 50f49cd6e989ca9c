package c.a.y.search;

import c.b.r;

import h6.k0.n;

import io.venti.data.Response;
import io.venti.data.search.SearchCommunityReq;
import io.venti.data.search.SearchCommunityResp;

/**
 * Search criteria go in the request body, so the call is a POST rather than a query string.
 */
public interface SearchCommunityApi {
    @n("api/v1/community/search")
    r<Response<SearchCommunityResp>> searchCommunities(@h6.k0.a SearchCommunityReq searchCommunityReq);
}
