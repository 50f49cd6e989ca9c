/*
 * Dagger factory that builds a new UserPreferences on every get call, asking the injected Context
 * provider for a context at that moment.
 */
package app.account;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserPreferencesProvider implements Factory<UserPreferences> {
    public final Provider<Context> contextProvider;

    public UserPreferencesProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public UserPreferences get() {
        return new UserPreferences(this.contextProvider.get());
    }
}
