/*
 * A stateless combiner that pairs a FollowStatus with a CommunityUserInfoResp, in that order, into
 * a kotlin Pair; any stream can reuse the shared INSTANCE.
 */
package app.profile;

import app.follow.FollowStatus;
import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.community.CommunityUserInfoResp;

public final class CommunityZipper<T1, T2, R> implements BiFunction {
    public static final CommunityZipper INSTANCE = new CommunityZipper();

    @Override
    public Object apply(Object a, Object b) {
        FollowStatus followStatus = (FollowStatus) a;
        CommunityUserInfoResp communityUserInfoResp = (CommunityUserInfoResp) b;
        // If either argument is null, the parameter check throws and names the missing argument
        // "a" or "b", so no Pair holding null is produced.
        if (followStatus == null) {
            Intrinsics.checkParameterIsNotNull(null, "a");
            throw null;
        } else if (communityUserInfoResp != null) {
            return new Pair(followStatus, communityUserInfoResp);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "b");
            throw null;
        }
    }
}
