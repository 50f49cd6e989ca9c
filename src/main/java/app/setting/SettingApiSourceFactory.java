/*
 * Dagger factory that builds a new SettingApiSource on every get call and fills its two public
 * fields from the injected providers. Each instance holds whatever the providers return at that
 * time.
 */
package app.setting;

import app.ApiClientBuilder;
import app.account.UserStore;

public final class SettingApiSourceFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<UserStore> userSessionManagerProvider;
    public final javax.inject.Provider<ApiClientBuilder> apiProviderProvider;

    public SettingApiSourceFactory(javax.inject.Provider<UserStore> userSessionManager, javax.inject.Provider<ApiClientBuilder> apiProvider) {
        userSessionManagerProvider = userSessionManager;
        apiProviderProvider = apiProvider;
    }

    @Override
    public Object get() {
        javax.inject.Provider<UserStore> userSessionManager = userSessionManagerProvider;
        javax.inject.Provider<ApiClientBuilder> apiProvider = apiProviderProvider;
        // Fields are assigned after construction because SettingApiSource has only the default
        // constructor.
        SettingApiSource settingApiSource = new SettingApiSource();
        settingApiSource.userSessionManager = userSessionManager.get();
        settingApiSource.apiProvider = apiProvider.get();
        return settingApiSource;
    }
}
