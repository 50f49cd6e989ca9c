/*
 * Dagger factory that creates a new UserStore on each get call and sets its userPrefs field from
 * the injected provider before returning it, so callers receive the store with preferences
 * attached.
 */
package app.account;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserSessionManagerProvider implements Factory<UserStore> {
    public final Provider<UserPreferences> userPreferencesProvider;

    public UserSessionManagerProvider(Provider<UserPreferences> provider) {
        this.userPreferencesProvider = provider;
    }

    public UserStore get() {
        UserStore userStore = new UserStore();
        userStore.userPrefs = this.userPreferencesProvider.get();
        return userStore;
    }
}
