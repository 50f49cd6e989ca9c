package app.profile;

import android.app.Application;

import app.account.UserRepository;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.community.CommunityRepository2;
import app.follow.FollowRepository;

/**
 * Builds the user list view model, taking each dependency from its provider at the moment get() is
 * called.
 */
public final class UserProfileViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> application;
    public final javax.inject.Provider<CommunityRepository2> communityRepository;
    public final javax.inject.Provider<FollowRepository> dataStore;
    public final javax.inject.Provider<AmplitudeLogger> ventiAmplitude;
    public final javax.inject.Provider<UserRepository> userRepository;
    public final javax.inject.Provider<UserStore> userSessionManager;

    public UserProfileViewModelFactory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<UserRepository> userRepositoryProvider, javax.inject.Provider<CommunityRepository2> communityRepositoryProvider, javax.inject.Provider<FollowRepository> dataStoreProvider, javax.inject.Provider<UserStore> userSessionManagerProvider, javax.inject.Provider<AmplitudeLogger> ventiAmplitudeProvider) {
        this.application = applicationProvider;
        this.userRepository = userRepositoryProvider;
        this.communityRepository = communityRepositoryProvider;
        this.dataStore = dataStoreProvider;
        this.userSessionManager = userSessionManagerProvider;
        this.ventiAmplitude = ventiAmplitudeProvider;
    }

    @Override
    public Object get() {
        javax.inject.Provider<Application> applicationProvider = this.application;
        javax.inject.Provider<UserRepository> userRepositoryProvider = this.userRepository;
        javax.inject.Provider<CommunityRepository2> communityRepositoryProvider = this.communityRepository;
        javax.inject.Provider<FollowRepository> dataStoreProvider = this.dataStore;
        javax.inject.Provider<UserStore> userSessionManagerProvider = this.userSessionManager;
        javax.inject.Provider<AmplitudeLogger> ventiAmplitudeProvider = this.ventiAmplitude;
        // Each call returns a new view model, and its dependencies are set on fields after
        // construction. Code that reads them in the constructor would see null.
        UserListViewModel userListViewModel = new UserListViewModel(applicationProvider.get());
        // The user repository is fetched from its provider but never given to the view model. It
        // is only pulled so that the provider runs.
        UserRepository userRepository = userRepositoryProvider.get();
        userListViewModel.communityRepository = communityRepositoryProvider.get();
        userListViewModel.followRepository = dataStoreProvider.get();
        userListViewModel.userSessionManager = userSessionManagerProvider.get();
        userListViewModel.ventiAmplitude = ventiAmplitudeProvider.get();
        return userListViewModel;
    }
}
