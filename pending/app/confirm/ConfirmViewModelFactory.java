/*
 * Builds a ConfirmViewModel on demand from five supplied dependencies. The constructor only stores
 * the five holders. Each get() call reads the Application, creates a fresh view model with it,
 * then fills the repository, preferences, session and settings fields from the other holders, in
 * that order, and returns the result as an Object.
 */
package app.confirm;

import android.app.Application;

import app.DeviceInfo;
import app.account.UserRepository;
import app.account.UserStore;
import app.core.data.storage.FileRepository;
import b6.d.c_2;
import c6.a.a;

public final class ConfirmViewModelFactory implements c_2 {
    public final a<Application> applicationProvider;
    public final a<FileRepository> preferencesProvider;
    public final a<UserRepository> repositoryProvider;
    public final a<DeviceInfo> settingsProvider;
    public final a<UserStore> sessionProvider;

    /**
     * Parameter order is application, repository, preferences, session, settings, which differs
     * from the field order; the generic types all differ, so a swapped pair fails to compile
     * rather than wiring the wrong object.
     */
    public ConfirmViewModelFactory(a<Application> applicationProvider, a<UserRepository> repositoryProvider, a<FileRepository> preferencesProvider, a<UserStore> sessionProvider, a<DeviceInfo> settingsProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        a<Application> applicationProvider = this.applicationProvider;
        a<UserRepository> repositoryProvider = this.repositoryProvider;
        a<FileRepository> preferencesProvider = this.preferencesProvider;
        a<UserStore> sessionProvider = this.sessionProvider;
        a<DeviceInfo> settingsProvider = this.settingsProvider;
        // Only the Application goes through the constructor; the other four fields are assigned
        // afterwards, so they are still null while ConfirmViewModel's constructor runs.
        ConfirmViewModel confirmViewModel = new ConfirmViewModel(applicationProvider.get());
        UserRepository userRepository = repositoryProvider.get();
        confirmViewModel.repository = userRepository;
        FileRepository fileRepository = preferencesProvider.get();
        confirmViewModel.preferences = fileRepository;
        UserStore userStore = sessionProvider.get();
        confirmViewModel.session = userStore;
        DeviceInfo deviceInfo = settingsProvider.get();
        confirmViewModel.settings = deviceInfo;
        return confirmViewModel;
    }
}
