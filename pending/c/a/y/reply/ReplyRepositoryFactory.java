package c.a.y.reply;

import app.ApiClientBuilder;
import app.account.UserStore;

/**
 * Builds a new repository on every get(); instances are never shared.
 */
public final class ReplyRepositoryFactory implements b6.d.c_2 {
    public final c6.a.a<ApiClientBuilder> apiProviderProvider;
    public final c6.a.a<UserStore> userSessionManagerProvider;

    public ReplyRepositoryFactory(c6.a.a<ApiClientBuilder> apiProviderProvider, c6.a.a<UserStore> userSessionManagerProvider) {
        this.apiProviderProvider = apiProviderProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
    }

    @Override
    public Object get() {
        // Fields are set after construction, since the repository has no constructor arguments.
        ReplyRepository replyRepository = new ReplyRepository();
        replyRepository.apiProvider = this.apiProviderProvider.get();
        replyRepository.userSessionManager = this.userSessionManagerProvider.get();
        return replyRepository;
    }
}
