/*
 * Builds an authenticated follow client from the injected API builder and the session auth token,
 * then exposes follow and the two paged user lists as Singles. follow maps its reply to TRUE; the
 * list methods unwrap the response to its FollowListResp result. The list methods are static, take
 * the repository as their first argument, and read a bit mask that can replace the size.
 */
package app.follow;

import app.ApiClientBuilder;

import app.account.UserStore;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.follow.FollowReq;

public final class FollowRepository {
    public UserStore userSessionManager;
    public ApiClientBuilder apiProvider;

    /**
     * Wraps the target id in a FollowReq body; the Single is typed Object but emits Boolean TRUE
     * once the server replies.
     */
    public final Single<Object> follow(long targetUserId) {
        Single mapped = followApi().follow(new FollowReq(targetUserId)).map(FollowAckMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(mapped, "followApi.follow(FollowR…            .map { true }");
        return mapped;
    }

    public static Single getFollowingList(FollowRepository followRepository, long userId, long fromSeq, int size, int mask) {
        // When bit value 4 is set in mask, size is ignored and 50 is sent: mask 4 with size 0
        // sends 50, mask 0 with size 20 sends 20. No other mask bit is read.
        int pageSize = (mask & 4) != 0 ? 50 : size;
        Single mapped = followRepository.followApi().getFollowingList(userId, fromSeq, pageSize).map(FollowingListMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(mapped, "followApi.followingList(\u2026       .map { it.result }");
        return mapped;
    }

    public static Single getFollowerList(FollowRepository followRepository, long userId, long fromSeq, int size, int mask) {
        // Same size rule as the following list: bit value 4 in mask forces a page size of 50.
        int pageSize = (mask & 4) != 0 ? 50 : size;
        Single mapped = followRepository.followApi().getFollowerList(userId, fromSeq, pageSize).map(FollowerListMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(mapped, "followApi.followerList(u\u2026       .map { it.result }");
        return mapped;
    }

    /**
     * Asks the builder for a client on each call with the token read at that moment; apiProvider
     * is checked before userSessionManager, and either being null throws.
     */
    public final FollowApi followApi() {
        ApiClientBuilder apiClientBuilder = this.apiProvider;
        if (apiClientBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiProvider");
            throw null;
        }
        UserStore userStore = this.userSessionManager;
        if (userStore != null) {
            return apiClientBuilder.createAuthService(userStore.getAuthToken(), true, FollowApi.class);
        }
        Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
        throw null;
    }
}
