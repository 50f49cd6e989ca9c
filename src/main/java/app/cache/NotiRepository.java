/*
 * Builds an authenticated notification client from the injected API builder and the session auth
 * token, fetches the notification list through it, and writes unread counts into the session
 * store. Both public fields are set by the provider after construction. notiApi, getNotiList and
 * setUnreadCount throw Kotlin's uninitialized-property exception if a field they need is still
 * null; the getter returns the field unchecked.
 */
package app.cache;

import app.ApiClientBuilder;

import app.account.UserStore;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.noti.NotiListResp;

public final class NotiRepository {
    public ApiClientBuilder apiProvider;
    public UserStore userSessionManager;

    /**
     * Asks the builder for a client on each call, passing the token read from the session store at
     * that moment and true as the second argument. The apiProvider field is checked first, so with
     * both fields null the error names apiProvider.
     */
    public final NotiApi notiApi() {
        ApiClientBuilder apiClientBuilder = this.apiProvider;
        if (apiClientBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiProvider");
            throw null;
        }
        UserStore userStore = this.userSessionManager;
        if (userStore != null) {
            return apiClientBuilder.createAuthService(userStore.getAuthToken(), true, NotiApi.class);
        }
        Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
        throw null;
    }

    /**
     * Returns a Single that, once subscribed, emits the list response's result unwrapped by
     * NotiListMapper, not the Response wrapper itself.
     */
    public final Single<NotiListResp> getNotiList() {
        // Calls notiList with the default page size (default mask 2).
        Single mapped = k3.k.b.c.f.d.a.a0(notiApi(), 0L, 0, 2, null).map(NotiListMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(mapped, "notiApi.notiList(fromSeq\u2026       .map { it.result }");
        return mapped;
    }

    public final UserStore getUserSessionManager() {
        return this.userSessionManager;
    }

    /**
     * Only stores the count in the session store; it throws before doing anything if the store was
     * never injected.
     */
    public final void setUnreadCount(int count) {
        UserStore userStore = this.userSessionManager;
        if (userStore != null) {
            userStore.setUnreadNotiCount(count);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
    }

    /** HomeDataHandler's name for {@link #setUnreadCount}. */
    public final void updateUnreadCount(int count) {
        setUnreadCount(count);
    }
}
