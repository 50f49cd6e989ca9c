package app.home;

import android.app.Application;

import app.account.UserStore;
import app.auth.AuthDependencies;
import app.format.State;
import app.home2.HomeDependencies;
import app.lifecycle.SafeLiveData;

import io.venti.data.InMemoryDatabase;

/**
 * Splash state: loading flag, errors, and the collaborators set by its factory.
 */
public final class SplashViewModel extends a6.q.a {
    public AuthDependencies localRepository;
    public c.b.k<State> appStateObservable;
    public HomeDependencies commonRepository;
    public final SafeLiveData<Throwable> errorSubject = new SafeLiveData<>();
    /**
     * isLoading starts false, so observers get a defined value before loading begins.
     */
    public final SafeLiveData<Boolean> isLoading = new SafeLiveData<>(false);
    public c.b.d0.a<Boolean> isLoadingSubject;
    public final c.b.d0.b<Boolean> loadingSubject = new c.b.d0.b<>();
    public InMemoryDatabase database;
    public final c.b.v.b disposables = new c.b.v.b();
    public UserStore userSessionManager;

    public SplashViewModel(Application application) {
        super(application);
    }

    @Override
    public final void o() {
        // Cleared on teardown; the container stays usable for new subscriptions.
        this.disposables.e();
    }
}
