package app.di;

import android.app.Application;
import app.core.state.AppStateManager;

public final class AppStateObservableProvider implements b6.d.c_2 {
    public final c6.a.a<Application> application;

    public AppStateObservableProvider(c6.a.a<Application> application) {
        this.application = application;
    }

    @Override
    public Object get() {
        // The application is fetched even when the manager already exists; it is only used on
        // first creation.
        Application app = application.get();
        // Creates the shared manager on first use
        if (AppStateManager.instance == null) {
            AppStateManager.instance = new AppStateManager(app);
        }
        // The field is read again after the lazy creation, so a null here ends in the exception
        // below.
        AppStateManager manager = AppStateManager.instance;
        if (manager == null) {
            throw new RuntimeException("AppStateManager is not initialized.");
        }
        c.b.d0.a appStateSubject = manager.appStateSubject;
        // Wraps the manager's subject so callers get a derived observable rather than the subject
        // itself.
        c.b.k observable = new c.b.y.e.d.x<>(appStateSubject).n();
        k3.k.b.c.f.d.a.k(observable, "Cannot return null from a non-@Nullable @Provides method");
        return observable;
    }
}
