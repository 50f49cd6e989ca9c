/*
 * Dagger factory that builds a new UserRepository on each get() call. It fills the repository's
 * session factory, API and user store fields from the injected providers. Each get() call asks
 * every provider for a value, so providers with unscoped bindings hand out new objects each time.
 */
package app.account;

import app.community.CommunityRepository2;

public final class UserManagerProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<SessionFactory> sessionFactoryProvider;
    public final javax.inject.Provider<UserApi> userApiProvider;
    public final javax.inject.Provider<UserStore> userStoreProvider;
    public final javax.inject.Provider<CommunityRepository2> settingsProvider;

    public UserManagerProvider(javax.inject.Provider<SessionFactory> provider, javax.inject.Provider<UserApi> provider2, javax.inject.Provider<UserStore> provider3, javax.inject.Provider<CommunityRepository2> provider4) {
        this.sessionFactoryProvider = provider;
        this.userApiProvider = provider2;
        this.userStoreProvider = provider3;
        this.settingsProvider = provider4;
    }

    @Override
    public Object get() {
        // Fields are assigned directly after the no-argument constructor runs, so the repository
        // is fully wired only once get() returns it.
        UserRepository userRepository = new UserRepository();
        userRepository.snsTokenVerifierProvider = this.sessionFactoryProvider.get();
        userRepository.userApi = this.userApiProvider.get();
        userRepository.userSessionManager = this.userStoreProvider.get();
        this.settingsProvider.get();
        return userRepository;
    }
}
