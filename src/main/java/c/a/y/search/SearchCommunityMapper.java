/*
 * Maps a Response to its result cast to SearchCommunityResp, for use with Single.map through the
 * shared stateless INSTANCE.
 */
package c.a.y.search;

import io.venti.data.Response;
import io.venti.data.search.SearchCommunityResp;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SearchCommunityMapper<T, R> implements Function<T, R> {
    public static final SearchCommunityMapper INSTANCE = new SearchCommunityMapper();

    @Override
    public final Object apply(Object obj) {
        Response response = (Response) obj;
        if (response != null) {
            return (SearchCommunityResp) response.getResult();
        }
        // A null response makes the Kotlin check throw, so the bare throw is not reached.
        Intrinsics.checkParameterIsNotNull(response, "it");
        throw null;
    }
}
