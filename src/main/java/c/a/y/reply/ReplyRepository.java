/*
 * Builds an authenticated ReplyApi on demand and returns top-level reply pages as a Single of
 * ReplyListResp. Both fields must be injected first, as ReplyRepositoryFactory does, or the getter
 * throws.
 */
package c.a.y.reply;

import app.ApiClientBuilder;
import app.account.UserStore;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.reply.ReplyListResp;

public final class ReplyRepository {
    public ApiClientBuilder apiProvider;
    public UserStore userSessionManager;

    public final ReplyApi getReplyApi() {
        ApiClientBuilder apiClientBuilder = this.apiProvider;
        if (apiClientBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiProvider");
            throw null;
        } else if (this.userSessionManager != null) {
            // Built anew on each call with the current auth token, so a token change takes effect
            // on the next request.
            return apiClientBuilder.createAuthService(this.userSessionManager.getAuthToken(), true, ReplyApi.class);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
    }

    public final Single<ReplyListResp> listReplies(long contentId, long fromSeq, int size) {
        // Each emitted Response is unwrapped to its result. An error from the request passes
        // through as the Single's error.
        Single result = getReplyApi().listReplies(contentId, fromSeq, size).map(ReplyListMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "replyApi.list(contentId …       .map { it.result }");
        return result;
    }
}
