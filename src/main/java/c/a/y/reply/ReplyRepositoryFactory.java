/*
 * Dagger factory that creates a new ReplyRepository on each get() and injects both fields from
 * their providers. The result is ready for getReplyApi without further setup.
 */
package c.a.y.reply;

import app.ApiClientBuilder;
import app.account.UserStore;

public final class ReplyRepositoryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ApiClientBuilder> apiProviderProvider;
    public final javax.inject.Provider<UserStore> userSessionManagerProvider;

    public ReplyRepositoryFactory(javax.inject.Provider<ApiClientBuilder> apiProviderProvider, javax.inject.Provider<UserStore> userSessionManagerProvider) {
        this.apiProviderProvider = apiProviderProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
    }

    @Override
    public Object get() {
        ReplyRepository replyRepository = new ReplyRepository();
        // Each get() queries each provider once. Whether repositories share the builder and store
        // depends on the providers' scoping.
        replyRepository.apiProvider = this.apiProviderProvider.get();
        replyRepository.userSessionManager = this.userSessionManagerProvider.get();
        return replyRepository;
    }
}
