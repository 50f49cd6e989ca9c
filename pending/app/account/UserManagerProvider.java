package app.account;

import app.community.CommunityRepository2;

/**
 * Assembles a UserRepository by assigning injected dependencies to its fields.
 */
public final class UserManagerProvider implements b6.d.c_2 {
    public final c6.a.a<SessionFactory> sessionFactoryProvider;
    public final c6.a.a<UserApi> userApiProvider;
    public final c6.a.a<UserStore> userStoreProvider;
    public final c6.a.a<CommunityRepository2> settingsProvider;

    public UserManagerProvider(c6.a.a<SessionFactory> provider, c6.a.a<UserApi> provider2, c6.a.a<UserStore> provider3, c6.a.a<CommunityRepository2> provider4) {
        this.sessionFactoryProvider = provider;
        this.userApiProvider = provider2;
        this.userStoreProvider = provider3;
        this.settingsProvider = provider4;
    }

    @Override
    public Object get() {
        UserRepository userRepository = new UserRepository();
        userRepository.sessionFactory = this.sessionFactoryProvider.get();
        userRepository.userApi = this.userApiProvider.get();
        userRepository.userSessionManager = this.userStoreProvider.get();
        // The result is discarded; the call only resolves that provider.
        this.settingsProvider.get();
        return userRepository;
    }
}
