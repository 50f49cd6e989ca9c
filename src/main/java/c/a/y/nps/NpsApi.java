/*
 * Posts an NpsRequest. The reply is emitted untyped, not wrapped in Response.
 */
package c.a.y.nps;

import io.reactivex.Single;

import retrofit2.http.POST;

import io.venti.data.nps.NpsRequest;

public interface NpsApi {
    @POST("api/nps")
    Single<Object> submitNps(@retrofit2.http.Body NpsRequest npsRequest);
}
