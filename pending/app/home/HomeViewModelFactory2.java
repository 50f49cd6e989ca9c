package app.home;

import android.app.Application;

import app.account.UserRepository;
import app.account.UserStore;
import app.file.FileRepository;
import app.setting.SettingApiSource;
import app.upload.UploadManager;

/**
 * Builds HomeViewModel2 and injects its repositories.
 */
public final class HomeViewModelFactory2 implements b6.d.c_2 {
    public final c6.a.a<Application> applicationProvider;
    public final c6.a.a<UploadManager> analyticsProvider;
    public final c6.a.a<UserRepository> contentRepositoryProvider;
    public final c6.a.a<SettingApiSource> settingRepositoryProvider;
    public final c6.a.a<FileRepository> userRepositoryProvider;
    public final c6.a.a<UserStore> userSessionManagerProvider;

    public HomeViewModelFactory2(c6.a.a<Application> applicationProvider, c6.a.a<UserRepository> contentRepositoryProvider, c6.a.a<FileRepository> userRepositoryProvider, c6.a.a<UserStore> userSessionManagerProvider, c6.a.a<SettingApiSource> settingRepositoryProvider, c6.a.a<UploadManager> analyticsProvider) {
        this.applicationProvider = applicationProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        HomeViewModel2 homeViewModel2 = new HomeViewModel2(this.applicationProvider.get());
        homeViewModel2.contentRepository = this.contentRepositoryProvider.get();
        homeViewModel2.userRepository = this.userRepositoryProvider.get();
        homeViewModel2.userSessionManager = this.userSessionManagerProvider.get();
        homeViewModel2.settingRepository = this.settingRepositoryProvider.get();
        // The provider is still invoked, so its creation cost is paid, but the UploadManager is
        // dropped and never assigned.
        UploadManager uploadManager = this.analyticsProvider.get();
        return homeViewModel2;
    }
}
