/*
 * Dagger factory that creates a new NoticeRepository on each get() and injects both fields from
 * their providers. A repository built this way passes the null checks in getNoticeApi.
 */
package c.a.y.notice;

import app.ApiClientBuilder;
import app.account.UserStore;

public final class NoticeRepositoryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ApiClientBuilder> apiProviderProvider;
    public final javax.inject.Provider<UserStore> userSessionManagerProvider;

    public NoticeRepositoryFactory(javax.inject.Provider<ApiClientBuilder> apiProviderProvider, javax.inject.Provider<UserStore> userSessionManagerProvider) {
        this.apiProviderProvider = apiProviderProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
    }

    @Override
    public Object get() {
        NoticeRepository noticeRepository = new NoticeRepository();
        // Each get() asks each provider once. Whether repeated calls share the same builder and
        // store depends on the providers' own scoping.
        noticeRepository.apiProvider = this.apiProviderProvider.get();
        noticeRepository.userSessionManager = this.userSessionManagerProvider.get();
        return noticeRepository;
    }
}
