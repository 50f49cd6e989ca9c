/*
 * Dagger factory that builds a SplashViewModel from the application and then sets six more fields
 * from their providers. Each get call creates a new view model and asks every provider exactly
 * once.
 */
package app.home;

import android.app.Application;

import app.account.UserStore;
import app.auth.AuthDependencies;
import app.format.ForegroundTracker.State;
import app.home2.HomeDependencies;

import io.venti.data.InMemoryDatabase;

public final class SplashViewModelFactory implements dagger.internal.Factory<SplashViewModel> {
    public final javax.inject.Provider<io.reactivex.Observable<State>> appStateObservableProvider;
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<HomeDependencies> commonRepositoryProvider;
    public final javax.inject.Provider<InMemoryDatabase> databaseProvider;
    public final javax.inject.Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> isLoadingSubjectProvider;
    public final javax.inject.Provider<AuthDependencies> localRepositoryProvider;
    public final javax.inject.Provider<UserStore> userSessionManagerProvider;

    /**
     * Argument order is Application, AuthDependencies, HomeDependencies, InMemoryDatabase,
     * UserStore, app-state Observable, loading BehaviorSubject; generated callers rely on this
     * order.
     */
    public SplashViewModelFactory(javax.inject.Provider<Application> provider, javax.inject.Provider<AuthDependencies> provider2, javax.inject.Provider<HomeDependencies> provider3, javax.inject.Provider<InMemoryDatabase> provider4, javax.inject.Provider<UserStore> provider5, javax.inject.Provider<io.reactivex.Observable<State>> provider6, javax.inject.Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> provider7) {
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
        // The constructor receives only the application; every other field is still null until the
        // assignments below run.
        SplashViewModel splashViewModel = new SplashViewModel(this.applicationProvider.get());
        splashViewModel.localRepository = this.localRepositoryProvider.get();
        splashViewModel.commonRepository = this.commonRepositoryProvider.get();
        splashViewModel.database = this.databaseProvider.get();
        splashViewModel.userSessionManager = this.userSessionManagerProvider.get();
        splashViewModel.appStateObservable = this.appStateObservableProvider.get();
        // The loading subject comes from the provider, so whether it is shared with other objects
        // depends on how that binding is scoped.
        splashViewModel.isLoadingSubject = this.isLoadingSubjectProvider.get();
        return splashViewModel;
    }
}
