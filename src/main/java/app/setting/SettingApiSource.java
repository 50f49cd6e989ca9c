/*
 * Hands out a SettingApi bound to the signed-in user. Both fields must be injected first, and each
 * getSettingApi call builds the service from the auth token read at that moment.
 */
package app.setting;

import app.ApiClientBuilder;
import app.account.UserStore;

import kotlin.jvm.internal.Intrinsics;

public final class SettingApiSource {
    public UserStore userSessionManager;
    public ApiClientBuilder apiProvider;

    public final SettingApi getSettingApi() {
        ApiClientBuilder apiProvider = this.apiProvider;
        // Fails with an uninitialized-property exception if injection has not set this field; the
        // same check guards userSessionManager below.
        if (apiProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiProvider");
            throw null;
        }
        UserStore userSessionManager = this.userSessionManager;
        if (userSessionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        return apiProvider.createAuthService(userSessionManager.getAuthToken(), true, SettingApi.class);
    }
}
