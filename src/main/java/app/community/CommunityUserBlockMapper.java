/*
 * Unwraps a user-block response to its result, with one shared raw-typed instance for map steps.
 */
package app.community;

import io.reactivex.functions.Function;

import io.venti.data.Response;
import io.venti.data.community.CommunityUserBlockResp;

public final class CommunityUserBlockMapper<T, R>
        implements Function<Response<CommunityUserBlockResp>, CommunityUserBlockResp> {
    public static final CommunityUserBlockMapper INSTANCE = new CommunityUserBlockMapper();

    @Override
    public CommunityUserBlockResp apply(Response<CommunityUserBlockResp> it) {
        return it.getResult();
    }
}
