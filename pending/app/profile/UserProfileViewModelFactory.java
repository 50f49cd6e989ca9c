/*
 * Builds a new UserListViewModel on each get() call from six references that are stored at
 * construction and never reassigned. get() copies every field into a local and calls get() on each
 * reference in a fixed order: application, user repository, community repository, follow
 * repository, user store, then amplitude logger. The application value goes to the view model's
 * constructor. The community repository, follow repository, user store and logger values are then
 * written into the view model's public fields. Two calls never return the same instance.
 */
package app.profile;

import android.app.Application;

import app.account.UserRepository;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.community.CommunityRepository2;
import app.follow.FollowRepository;

public final class UserProfileViewModelFactory implements b6.d.c_2 {
    public final c6.a.a<Application> application;
    public final c6.a.a<CommunityRepository2> communityRepository;
    public final c6.a.a<FollowRepository> dataStore;
    public final c6.a.a<AmplitudeLogger> ventiAmplitude;
    public final c6.a.a<UserRepository> userRepository;
    public final c6.a.a<UserStore> userSessionManager;

    /**
     * Parameter order differs from field declaration order, but each argument is stored under its
     * matching field.
     */
    public UserProfileViewModelFactory(c6.a.a<Application> applicationProvider, c6.a.a<UserRepository> userRepositoryProvider, c6.a.a<CommunityRepository2> communityRepositoryProvider, c6.a.a<FollowRepository> dataStoreProvider, c6.a.a<UserStore> userSessionManagerProvider, c6.a.a<AmplitudeLogger> ventiAmplitudeProvider) {
        this.application = applicationProvider;
        this.userRepository = userRepositoryProvider;
        this.communityRepository = communityRepositoryProvider;
        this.dataStore = dataStoreProvider;
        this.userSessionManager = userSessionManagerProvider;
        this.ventiAmplitude = ventiAmplitudeProvider;
    }

    @Override
    public Object get() {
        c6.a.a<Application> applicationProvider = this.application;
        c6.a.a<UserRepository> userRepositoryProvider = this.userRepository;
        c6.a.a<CommunityRepository2> communityRepositoryProvider = this.communityRepository;
        c6.a.a<FollowRepository> dataStoreProvider = this.dataStore;
        c6.a.a<UserStore> userSessionManagerProvider = this.userSessionManager;
        c6.a.a<AmplitudeLogger> ventiAmplitudeProvider = this.ventiAmplitude;
        // The view model is constructed first and its other fields are assigned afterwards, so it
        // is only fully set up once get() returns.
        UserListViewModel userListViewModel = new UserListViewModel(applicationProvider.get());
        UserRepository userRepository = userRepositoryProvider.get();
        userListViewModel.communityRepository = communityRepositoryProvider.get();
        userListViewModel.followRepository = dataStoreProvider.get();
        userListViewModel.userSessionManager = userSessionManagerProvider.get();
        userListViewModel.ventiAmplitude = ventiAmplitudeProvider.get();
        return userListViewModel;
    }
}
