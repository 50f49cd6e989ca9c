/*
 * Retrofit GET whose full target comes from the URL argument, returning the raw response body.
 */
package app.urlapi;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DynamicUrlApi {
    @GET
    Single<ResponseBody> fetchUrl(@Url String endpointUrl);
}
