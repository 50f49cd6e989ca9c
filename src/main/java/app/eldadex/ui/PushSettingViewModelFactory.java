/*
 * Dagger factory that builds a new PushSettingViewModel on each get call, reading both providers
 * every time.
 */
package app.eldadex.ui;

import android.app.Application;

import dagger.internal.Factory;

import app.setting.SettingApiSource;

import javax.inject.Provider;

public final class PushSettingViewModelFactory implements Factory {
    public final Provider<Application> appProvider;
    public final Provider<SettingApiSource> settingRepositoryProvider;

    @Override
    public Object get() {
        Application application = this.appProvider.get();
        PushSettingViewModel pushSettingViewModel = new PushSettingViewModel(application);
        SettingApiSource settingApiSource = this.settingRepositoryProvider.get();
        // Assigned after construction because the constructor takes only the application; without
        // it every request in the fragment throws.
        pushSettingViewModel.settingRepository = settingApiSource;
        return pushSettingViewModel;
    }

    public PushSettingViewModelFactory(Provider<Application> provider, Provider<SettingApiSource> provider2) {
        this.appProvider = provider;
        this.settingRepositoryProvider = provider2;
    }
}
