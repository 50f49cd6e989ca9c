/*
 * Returns the State held by the process-wide AppStateManager, creating that manager from the
 * supplied Application on the first call and reusing the static instance after that. Each call
 * reads the manager's appState field again, so callers get whatever value the manager holds at
 * that moment.
 */
package app.di;

import android.app.Application;
import app.core.state.AppStateManager;

public final class ApplicationStateProvider implements b6.d.c_2 {
    public final c6.a.a<Application> application;

    public ApplicationStateProvider(c6.a.a<Application> application) {
        this.application = application;
    }

    @Override
    public Object get() {
        // The Application is fetched on every call but is only used while the static instance is
        // still null.
        Application app = application.get();
        // Creates the shared manager on first use
        if (AppStateManager.instance == null) {
            AppStateManager.instance = new AppStateManager(app);
        }
        AppStateManager manager = AppStateManager.instance;
        if (manager == null) {
            throw new RuntimeException("AppStateManager is not initialized.");
        }
        AppStateManager.State appState = manager.appState;
        k3.k.b.c.f.d.a.k(appState, "Cannot return null from a non-@Nullable @Provides method");
        return appState;
    }
}
