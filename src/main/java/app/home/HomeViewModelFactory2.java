/*
 * Dagger factory that builds a HomeViewModel2 from the application and then assigns its four
 * repository fields from their providers, so the model is complete only once get returns. Each get
 * call builds a new model and calls each provider once.
 */
package app.home;

import android.app.Application;

import app.account.UserRepository;
import app.account.UserStore;
import app.core.data.web.FileRepository;
import app.setting.SettingApiSource;
import app.upload.UploadManager;

public final class HomeViewModelFactory2 implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<UploadManager> analyticsProvider;
    public final javax.inject.Provider<UserRepository> contentRepositoryProvider;
    public final javax.inject.Provider<SettingApiSource> settingRepositoryProvider;
    public final javax.inject.Provider<FileRepository> userRepositoryProvider;
    public final javax.inject.Provider<UserStore> userSessionManagerProvider;

    /**
     * The parameter order differs from the field order; callers must pass providers in this
     * constructor's order.
     */
    public HomeViewModelFactory2(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<UserRepository> contentRepositoryProvider, javax.inject.Provider<FileRepository> userRepositoryProvider, javax.inject.Provider<UserStore> userSessionManagerProvider, javax.inject.Provider<SettingApiSource> settingRepositoryProvider, javax.inject.Provider<UploadManager> analyticsProvider) {
        this.applicationProvider = applicationProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        // The constructor runs before any repository is set, so it must not use them.
        HomeViewModel2 homeViewModel2 = new HomeViewModel2(this.applicationProvider.get());
        homeViewModel2.contentRepository = this.contentRepositoryProvider.get();
        // The provider named userRepositoryProvider supplies the FileRepository stored as
        // webRepository.
        homeViewModel2.webRepository = this.userRepositoryProvider.get();
        homeViewModel2.userSessionManager = this.userSessionManagerProvider.get();
        homeViewModel2.settingRepository = this.settingRepositoryProvider.get();
        UploadManager uploadManager = this.analyticsProvider.get();
        return homeViewModel2;
    }
}
