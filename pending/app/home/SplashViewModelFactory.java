package app.home;

import android.app.Application;

import app.account.UserStore;
import app.auth.AuthDependencies;
import app.format.State;
import app.home2.HomeDependencies;

import io.venti.data.InMemoryDatabase;

/**
 * Builds SplashViewModel and fills its seven injected fields from providers.
 */
public final class SplashViewModelFactory implements b6.d.c_2<SplashViewModel> {
    public final c6.a.a<c.b.k<State>> appStateObservableProvider;
    public final c6.a.a<Application> applicationProvider;
    public final c6.a.a<HomeDependencies> commonRepositoryProvider;
    public final c6.a.a<InMemoryDatabase> databaseProvider;
    public final c6.a.a<c.b.d0.a<Boolean>> isLoadingSubjectProvider;
    public final c6.a.a<AuthDependencies> localRepositoryProvider;
    public final c6.a.a<UserStore> userSessionManagerProvider;

    /**
     * Argument order is application, auth, home dependencies, database, session, app state,
     * loading subject; the fields are set in that order.
     */
    public SplashViewModelFactory(c6.a.a<Application> provider, c6.a.a<AuthDependencies> provider2, c6.a.a<HomeDependencies> provider3, c6.a.a<InMemoryDatabase> provider4, c6.a.a<UserStore> provider5, c6.a.a<c.b.k<State>> provider6, c6.a.a<c.b.d0.a<Boolean>> provider7) {
        this.applicationProvider = provider;
        this.localRepositoryProvider = provider2;
        this.commonRepositoryProvider = provider3;
        this.databaseProvider = provider4;
        this.userSessionManagerProvider = provider5;
        this.appStateObservableProvider = provider6;
        this.isLoadingSubjectProvider = provider7;
    }

    @Override
    public final SplashViewModel get() {
        // Fields are set after construction, so the constructor must not use them.
        SplashViewModel splashViewModel = new SplashViewModel(this.applicationProvider.get());
        splashViewModel.localRepository = this.localRepositoryProvider.get();
        splashViewModel.commonRepository = this.commonRepositoryProvider.get();
        splashViewModel.database = this.databaseProvider.get();
        splashViewModel.userSessionManager = this.userSessionManagerProvider.get();
        splashViewModel.appStateObservable = this.appStateObservableProvider.get();
        // The loading subject comes from the provider, so it may be shared with other holders of
        // that provider.
        splashViewModel.isLoadingSubject = this.isLoadingSubjectProvider.get();
        return splashViewModel;
    }
}
