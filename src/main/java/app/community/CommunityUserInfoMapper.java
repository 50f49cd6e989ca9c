/*
 * Unwraps a community user-info response to its result through one shared raw-typed instance.
 */
package app.community;

import io.reactivex.functions.Function;

import io.venti.data.Response;
import io.venti.data.community.CommunityUserInfoResp;

public final class CommunityUserInfoMapper<T, R>
        implements Function<Response<CommunityUserInfoResp>, CommunityUserInfoResp> {
    public static final CommunityUserInfoMapper INSTANCE = new CommunityUserInfoMapper();

    @Override
    public CommunityUserInfoResp apply(Response<CommunityUserInfoResp> it) {
        return it.getResult();
    }
}
