package app.home;

import android.app.Application;

import app.account.UserStore;
import app.cache.NotiRepository;
import app.community.CommunityRepository2;
import app.home2.HomeDependencies;

/**
 * Builds HomeViewModel and fills its injected fields from the providers.
 */
public final class HomeViewModelFactory implements b6.d.c_2<HomeViewModel> {
    public final c6.a.a<Application> applicationProvider;
    public final c6.a.a<HomeDependencies> commonRepositoryProvider;
    public final c6.a.a<NotiRepository> notiRepositoryProvider;
    public final c6.a.a<CommunityRepository2> settingsProvider;
    public final c6.a.a<UserStore> userSessionManagerProvider;

    /**
     * Argument order differs from field order: settings is second and home dependencies third.
     */
    public HomeViewModelFactory(c6.a.a<Application> provider, c6.a.a<CommunityRepository2> provider2, c6.a.a<HomeDependencies> provider3, c6.a.a<NotiRepository> provider4, c6.a.a<UserStore> provider5) {
        this.applicationProvider = provider;
        this.settingsProvider = provider2;
        this.commonRepositoryProvider = provider3;
        this.notiRepositoryProvider = provider4;
        this.userSessionManagerProvider = provider5;
    }

    @Override
    public final HomeViewModel get() {
        // Every provider is called anew per build, so each model gets whatever the provider
        // returns then.
        HomeViewModel homeViewModel = new HomeViewModel(this.applicationProvider.get());
        homeViewModel.settingsStore = this.settingsProvider.get();
        homeViewModel.commonRepository = this.commonRepositoryProvider.get();
        homeViewModel.notiRepository = this.notiRepositoryProvider.get();
        homeViewModel.userSessionManager = this.userSessionManagerProvider.get();
        return homeViewModel;
    }
}
