/*
 * Dagger factory that builds a UserInfoViewModel on each get() call. The application provider
 * feeds the constructor. The user store and user repository are assigned to fields only after
 * construction, so the model cannot use them inside its constructor.
 */
package app.profile;

import android.app.Application;

import app.account.UserRepository;
import app.account.UserStore;
import app.community.CommunityRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModelFactory implements Factory {
    public final Provider<Application> applicationProvider;

    public final Provider<CommunityRepository2> communityRepositoryProvider;

    public final Provider<UserStore> userStoreProvider;

    public final Provider<UserRepository> userRepositoryProvider;

    public ProfileViewModelFactory(Provider<Application> provider, Provider<UserStore> provider2, Provider<UserRepository> provider3, Provider<CommunityRepository2> provider4) {
        this.applicationProvider = provider;
        this.userStoreProvider = provider2;
        this.userRepositoryProvider = provider3;
        this.communityRepositoryProvider = provider4;
    }

    /**
     * Each call resolves every provider afresh and returns a new view model. Whether the providers
     * hand out shared objects depends on their own bindings.
     */
    @Override
    public Object get() {
        Provider<Application> provider = applicationProvider;
        Provider<UserStore> provider2 = userStoreProvider;
        Provider<UserRepository> provider3 = userRepositoryProvider;
        Provider<CommunityRepository2> provider4 = communityRepositoryProvider;
        UserInfoViewModel res = new UserInfoViewModel(provider.get());
        res.sessionManager = provider2.get();
        res.userRepository = provider3.get();
        // the community repository is resolved but not assigned to the view model
        provider4.get();
        return res;
    }
}
