/*
 * Unwraps a user-contents response to its result through one shared raw-typed instance.
 */
package app.community;

import io.reactivex.functions.Function;

import io.venti.data.Response;
import io.venti.data.community.CommunityUserContentsResp;

public final class CommunityUserContentsMapper<T, R>
        implements Function<Response<CommunityUserContentsResp>, CommunityUserContentsResp> {
    public static final CommunityUserContentsMapper INSTANCE
            = new CommunityUserContentsMapper();

    @Override
    public CommunityUserContentsResp apply(Response<CommunityUserContentsResp> it) {
        // The cast matches the declared type and adds no check beyond the one the generic return
        // already implies.
        return (CommunityUserContentsResp) it.getResult();
    }
}
