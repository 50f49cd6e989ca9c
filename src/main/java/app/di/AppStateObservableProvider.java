/*
 * Exposes the process-wide ForegroundTracker's state subject as a read-only Observable. The
 * tracker is created from the supplied Application on the first call and reused after that. Each
 * call wraps the same subject again, so every returned stream reflects one shared state source.
 */
package app.di;

import android.app.Application;
import app.format.ForegroundTracker;

public final class AppStateObservableProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> application;

    public AppStateObservableProvider(javax.inject.Provider<Application> application) {
        this.application = application;
    }

    @Override
    public Object get() {
        Application app = application.get();
        // Creates the shared manager on first use
        if (ForegroundTracker.instance == null) {
            ForegroundTracker.instance = new ForegroundTracker(app);
        }
        ForegroundTracker manager = ForegroundTracker.instance;
        if (manager == null) {
            throw new RuntimeException("AppStateManager is not initialized.");
        }
        io.reactivex.subjects.BehaviorSubject appStateSubject = manager.stateSubject;
        // hide() keeps subscribers from casting back to the subject and pushing values into it.
        // distinctUntilChanged drops repeats, so emissions A, A, B reach subscribers as A, B.
        io.reactivex.Observable observable = appStateSubject.hide().distinctUntilChanged();
        k3.k.b.c.f.d.a.k(observable, "Cannot return null from a non-@Nullable @Provides method");
        return observable;
    }
}
