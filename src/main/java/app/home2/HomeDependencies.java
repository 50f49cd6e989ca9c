/*
 * Holds the collaborators the home code needs, filled in by its factory, and builds the home API
 * client from the session token.
 */
package app.home2;

import app.ApiClientBuilder;
import app.DeviceInfo;
import app.account.UserStore;
import app.cache.NotiRepository;
import app.community.CommunityRepository2;

public final class HomeDependencies {
    public UserStore userSessionManager;

    public ApiClientBuilder apiProvider;

    public CommunityRepository2 communityRepository;

    public NotiRepository notiRepository;

    public DeviceInfo deviceInfo;

    public HomeDependencies() { }

    public HomeApi createApi() {
        // apiProvider and userSessionManager must be set before calling; the token is read once,
        // at this call.
        return apiProvider.createAuthService(userSessionManager.getAuthToken(), true, HomeApi.class);
    }

    public CommunityRepository2 getCommunityRepository() {
        return communityRepository;
    }

    public UserStore getUserSessionManager() {
        return userSessionManager;
    }
}
