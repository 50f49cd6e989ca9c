/*
 * RxJava mapping step, shared as a single INSTANCE, that unwraps a CommunityInfoResp to its
 * community. A null response ends in throw null instead of mapping to null.
 */
package app.camera.editor;

import io.venti.data.community.CommunityInfoResp;

public final class CommunityInfoMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final CommunityInfoMapper INSTANCE = new CommunityInfoMapper<>();

    @Override
    public Object apply(Object obj) {
        CommunityInfoResp communityInfoResp = (CommunityInfoResp) obj;
        if (communityInfoResp != null) {
            return communityInfoResp.getCommunity();
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
    }
}
