package app.setting;

import app.ApiClientBuilder;
import app.account.UserStore;

public final class SettingApiSourceFactory implements b6.d.c_2 {
    public final c6.a.a<UserStore> userSessionManagerProvider;
    public final c6.a.a<ApiClientBuilder> apiProviderProvider;

    public SettingApiSourceFactory(c6.a.a<UserStore> userSessionManager, c6.a.a<ApiClientBuilder> apiProvider) {
        userSessionManagerProvider = userSessionManager;
        apiProviderProvider = apiProvider;
    }

    @Override
    public Object get() {
        c6.a.a<UserStore> userSessionManager = userSessionManagerProvider;
        c6.a.a<ApiClientBuilder> apiProvider = apiProviderProvider;
        SettingApiSource settingApiSource = new SettingApiSource();
        settingApiSource.userSessionManager = userSessionManager.get();
        settingApiSource.apiProvider = apiProvider.get();
        return settingApiSource;
    }
}
