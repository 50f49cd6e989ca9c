package app.confirm;

import android.app.Application;

import app.DeviceInfo;
import app.account.UserRepository;
import app.account.UserStore;
import app.core.data.web.FileRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ConfirmViewModel and fills its four dependencies from providers, since the view model
 * takes only the application in its constructor.
 */
public final class ConfirmViewModelFactory implements Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<FileRepository> preferencesProvider;
    public final Provider<UserRepository> repositoryProvider;
    public final Provider<DeviceInfo> settingsProvider;
    public final Provider<UserStore> sessionProvider;

    public ConfirmViewModelFactory(Provider<Application> applicationProvider, Provider<UserRepository> repositoryProvider, Provider<FileRepository> preferencesProvider, Provider<UserStore> sessionProvider, Provider<DeviceInfo> settingsProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        Provider<Application> applicationProvider = this.applicationProvider;
        Provider<UserRepository> repositoryProvider = this.repositoryProvider;
        Provider<FileRepository> preferencesProvider = this.preferencesProvider;
        Provider<UserStore> sessionProvider = this.sessionProvider;
        Provider<DeviceInfo> settingsProvider = this.settingsProvider;
        // The view model exists before its dependencies are set, so nothing in the constructor may
        // use repository, preferences, session or settings.
        ConfirmViewModel confirmViewModel = new ConfirmViewModel(applicationProvider.get());
        UserRepository userRepository = repositoryProvider.get();
        confirmViewModel.repository = userRepository;
        FileRepository fileRepository = preferencesProvider.get();
        confirmViewModel.preferences = fileRepository;
        UserStore userStore = sessionProvider.get();
        confirmViewModel.session = userStore;
        DeviceInfo deviceInfo = settingsProvider.get();
        confirmViewModel.settings = deviceInfo;
        // Each call asks every provider again and returns a new view model.
        return confirmViewModel;
    }
}
