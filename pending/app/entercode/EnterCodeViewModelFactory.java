/*
 * Creates a new EnterCodeViewModel on each get() call. The Application from applicationProvider
 * goes to the constructor. The user repository, the AmplitudeLogger from cacheProvider and the
 * SnsLoginManager from accountsProvider are then assigned to the new object's repository, cache
 * and accounts fields before it is returned.
 */
package app.entercode;

import android.app.Application;

import app.amplitude.AmplitudeLogger;
import app.sns.auth.SnsLoginManager;
import app.account.UserRepository;
import b6.d.c_2;
import c6.a.a;

public final class EnterCodeViewModelFactory implements c_2 {
    public final a<SnsLoginManager> accountsProvider;
    public final a<Application> applicationProvider;
    public final a<AmplitudeLogger> cacheProvider;
    public final a<UserRepository> repositoryProvider;

    /**
     * Argument order is application, repository, cache, accounts; the distinct generic types make
     * a misordered call fail to compile.
     */
    public EnterCodeViewModelFactory(a<Application> applicationProvider, a<UserRepository> repositoryProvider, a<AmplitudeLogger> cacheProvider, a<SnsLoginManager> accountsProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.accountsProvider = accountsProvider;
    }

    @Override
    public Object get() {
        a<Application> applicationProvider = this.applicationProvider;
        a<UserRepository> repositoryProvider = this.repositoryProvider;
        a<AmplitudeLogger> cacheProvider = this.cacheProvider;
        a<SnsLoginManager> accountsProvider = this.accountsProvider;
        // The view model exists before any dependency is assigned, so its constructor cannot rely
        // on them.
        EnterCodeViewModel enterCodeViewModel = new EnterCodeViewModel(applicationProvider.get());
        UserRepository userRepository = repositoryProvider.get();
        enterCodeViewModel.repository = userRepository;
        AmplitudeLogger amplitudeLogger = cacheProvider.get();
        enterCodeViewModel.cache = amplitudeLogger;
        SnsLoginManager snsLoginManager = accountsProvider.get();
        enterCodeViewModel.accounts = snsLoginManager;
        return enterCodeViewModel;
    }
}
