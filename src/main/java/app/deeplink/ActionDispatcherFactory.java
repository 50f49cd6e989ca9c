/*
 * Dagger factory that builds a new ActionDispatcher on each get and fills its three public fields
 * from the providers, so the returned dispatcher is ready to dispatch. Whether the injected values
 * are shared between dispatchers depends on what the providers return.
 */
package app.deeplink;

import app.account.UserStore;
import app.entercode.LoginItem;
import app.format.CountryDetector;
import app.lifecycle.SafeLiveData;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActionDispatcherFactory implements Factory {
    public final Provider<SafeLiveData<LoginItem>> loginItemProvider;
    public final Provider<CountryDetector> countryHelperProvider;
    public final Provider<UserStore> userSessionManagerProvider;

    public ActionDispatcherFactory(Provider<SafeLiveData<LoginItem>> loginItemProvider,
            Provider<CountryDetector> countryHelperProvider, Provider<UserStore> userSessionManagerProvider) {
        this.loginItemProvider = loginItemProvider;
        this.countryHelperProvider = countryHelperProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
    }

    @Override
    public Object get() {
        // Field injection here replaces a constructor; dispatch needs all three fields set before
        // it is called.
        ActionDispatcher dispatcher = new ActionDispatcher();
        dispatcher.loginItem = loginItemProvider.get();
        dispatcher.countryHelper = countryHelperProvider.get();
        dispatcher.userSessionManager = userSessionManagerProvider.get();
        return dispatcher;
    }
}
