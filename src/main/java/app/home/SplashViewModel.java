/*
 * Splash-screen view model whose dependencies are assigned after construction by
 * SplashViewModelFactory. It holds the loading trigger fed by ForegroundEventConsumer, the error
 * LiveData fed by LoadErrorConsumer, and a CompositeDisposable for its subscriptions.
 */
package app.home;

import android.app.Application;

import app.account.UserStore;
import app.auth.AuthDependencies;
import app.format.ForegroundTracker.State;
import app.home2.HomeDependencies;
import app.lifecycle.SafeLiveData;

import io.venti.data.InMemoryDatabase;

public final class SplashViewModel extends androidx.lifecycle.AndroidViewModel {
    public AuthDependencies localRepository;
    public io.reactivex.Observable<State> appStateObservable;
    public HomeDependencies commonRepository;
    public final SafeLiveData<Throwable> errorSubject = new SafeLiveData<>();
    /**
     * Starts as false so observers see a defined loading state before any work runs.
     */
    public final SafeLiveData<Boolean> isLoading = new SafeLiveData<>(false);
    public io.reactivex.subjects.BehaviorSubject<Boolean> isLoadingSubject;
    /**
     * A PublishSubject replays nothing, so a TRUE pushed before anyone subscribes is lost.
     */
    public final io.reactivex.subjects.PublishSubject<Boolean> loadingSubject = io.reactivex.subjects.PublishSubject.create();
    public InMemoryDatabase database;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public UserStore userSessionManager;

    public SplashViewModel(Application application) {
        super(application);
    }

    @Override
    public final void onCleared() {
        // clear disposes every subscription added to disposables while leaving the container
        // usable.
        this.disposables.clear();
    }
}
