/*
 * Builds an authenticated NoticeApi on demand and returns the notice list as a Single of
 * NoticeListResp, with Kotlin-style default arguments resolved through a bit mask. Both fields
 * must be set before any call, as NoticeRepositoryFactory does.
 */
package c.a.y.notice;

import app.ApiClientBuilder;
import app.account.UserStore;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeRepository {
    public ApiClientBuilder apiProvider;
    public UserStore userSessionManager;

    // Bits of mask select the default values for lastSeq (2) and size (4).
    public static Single getNoticeList$default(NoticeRepository noticeRepository, long communityId, long lastSeq, int size, int mask) {
        // Example: with mask 6, a passed lastSeq of 55 and size of 3 become 0 and 10. With mask 2,
        // only lastSeq is replaced and size stays 3.
        if ((mask & 2) != 0) {
            lastSeq = 0;
        }
        if ((mask & 4) != 0) {
            size = 10;
        }
        Single result = noticeRepository.getNoticeApi().getNoticeList(communityId, lastSeq, size).map(NoticeListMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "noticeApi.noticeList(com\u2026       .map { it.result }");
        return result;
    }

    public final NoticeApi getNoticeApi() {
        ApiClientBuilder apiClientBuilder = this.apiProvider;
        // apiProvider is checked before userSessionManager, so when both are unset the error names
        // apiProvider.
        if (apiClientBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiProvider");
            throw null;
        } else if (this.userSessionManager != null) {
            // A new service is built on every call, using the token read from the session at that
            // moment.
            return apiClientBuilder.createAuthService(this.userSessionManager.getAuthToken(), true, NoticeApi.class);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
    }
}
