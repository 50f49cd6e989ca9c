package app.entercode;

import android.app.Application;

import app.amplitude.AmplitudeLogger;
import app.sns.auth.SnsLoginManager;
import app.account.UserRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an EnterCodeViewModel and fills repository, cache and accounts from providers after
 * construction.
 */
public final class EnterCodeViewModelFactory implements Factory {
    public final Provider<SnsLoginManager> accountsProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AmplitudeLogger> cacheProvider;
    public final Provider<UserRepository> repositoryProvider;

    public EnterCodeViewModelFactory(Provider<Application> applicationProvider, Provider<UserRepository> repositoryProvider, Provider<AmplitudeLogger> cacheProvider, Provider<SnsLoginManager> accountsProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.accountsProvider = accountsProvider;
    }

    @Override
    public Object get() {
        Provider<Application> applicationProvider = this.applicationProvider;
        Provider<UserRepository> repositoryProvider = this.repositoryProvider;
        Provider<AmplitudeLogger> cacheProvider = this.cacheProvider;
        Provider<SnsLoginManager> accountsProvider = this.accountsProvider;
        // Dependencies are assigned after the constructor runs, so it must not touch them. Each
        // call returns a new instance.
        EnterCodeViewModel enterCodeViewModel = new EnterCodeViewModel(applicationProvider.get());
        UserRepository userRepository = repositoryProvider.get();
        enterCodeViewModel.userRepository = userRepository;
        AmplitudeLogger amplitudeLogger = cacheProvider.get();
        enterCodeViewModel.amplitude = amplitudeLogger;
        SnsLoginManager snsLoginManager = accountsProvider.get();
        enterCodeViewModel.snsAuthModuleProvider = snsLoginManager;
        return enterCodeViewModel;
    }
}
