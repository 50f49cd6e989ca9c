package c.a.y.notice;

import app.ApiClientBuilder;
import app.account.UserStore;

/**
 * Provider-based factory; every get() builds a separate repository, so instances are never shared.
 */
public final class NoticeRepositoryFactory implements b6.d.c_2 {
    public final c6.a.a<ApiClientBuilder> apiProviderProvider;
    public final c6.a.a<UserStore> userSessionManagerProvider;

    public NoticeRepositoryFactory(c6.a.a<ApiClientBuilder> apiProviderProvider, c6.a.a<UserStore> userSessionManagerProvider) {
        this.apiProviderProvider = apiProviderProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
    }

    @Override
    public Object get() {
        // Fields are set after construction, since the repository has no constructor arguments.
        NoticeRepository noticeRepository = new NoticeRepository();
        noticeRepository.apiProvider = this.apiProviderProvider.get();
        noticeRepository.userSessionManager = this.userSessionManagerProvider.get();
        return noticeRepository;
    }
}
