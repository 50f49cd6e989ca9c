/*
 * Dagger factory that builds a HomeViewModel from the application and then fills its four
 * repository and session fields from providers. Each get call creates a new view model and asks
 * every provider once.
 */
package app.home;

import android.app.Application;

import app.account.UserStore;
import app.cache.NotiRepository;
import app.community.CommunityRepository2;
import app.home2.HomeDependencies;

public final class HomeViewModelFactory implements dagger.internal.Factory<HomeViewModel> {
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<HomeDependencies> commonRepositoryProvider;
    public final javax.inject.Provider<NotiRepository> notiRepositoryProvider;
    /**
     * Despite its name, this provider supplies the CommunityRepository2 assigned to
     * communityRepository.
     */
    public final javax.inject.Provider<CommunityRepository2> settingsProvider;
    public final javax.inject.Provider<UserStore> userSessionManagerProvider;

    /**
     * Argument order is Application, CommunityRepository2, HomeDependencies, NotiRepository,
     * UserStore; swapping two same-typed providers would not be caught by the compiler if types
     * were changed to match.
     */
    public HomeViewModelFactory(javax.inject.Provider<Application> provider, javax.inject.Provider<CommunityRepository2> provider2, javax.inject.Provider<HomeDependencies> provider3, javax.inject.Provider<NotiRepository> provider4, javax.inject.Provider<UserStore> provider5) {
        this.applicationProvider = provider;
        this.settingsProvider = provider2;
        this.commonRepositoryProvider = provider3;
        this.notiRepositoryProvider = provider4;
        this.userSessionManagerProvider = provider5;
    }

    @Override
    public final HomeViewModel get() {
        // Fields are assigned after construction, so the constructor itself must not read
        // communityRepository, commonRepository, notiRepository or userSessionManager.
        HomeViewModel homeViewModel = new HomeViewModel(this.applicationProvider.get());
        homeViewModel.communityRepository = this.settingsProvider.get();
        homeViewModel.commonRepository = this.commonRepositoryProvider.get();
        homeViewModel.notiRepository = this.notiRepositoryProvider.get();
        homeViewModel.userSessionManager = this.userSessionManagerProvider.get();
        return homeViewModel;
    }
}
