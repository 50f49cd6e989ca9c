/*
 * Builds a fresh HomeDependencies on each get(), calling all six providers in field order and
 * storing five of the results in public fields.
 */
package app.home2;

import app.ApiClientBuilder;
import app.DeviceInfo;
import app.account.UserStore;
import app.cache.NotiRepository;
import app.community.CommunityRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeDependenciesFactory implements Factory<HomeDependencies> {

    /**
     * Field names differ from their targets: homeCache fills notiRepository and userRepository
     * fills deviceInfo.
     */
    public final Provider<ApiClientBuilder> apiProvider;
    public final Provider<UserStore> userSessionManager;
    public final Provider<CommonPrefsStore> commonPrefs;
    public final Provider<CommunityRepository2> communityRepository;
    public final Provider<NotiRepository> homeCache;
    public final Provider<DeviceInfo> userRepository;

    public HomeDependenciesFactory(
            final Provider<ApiClientBuilder> apiProvider,
            final Provider<UserStore> userSessionManager,
            final Provider<CommonPrefsStore> commonPrefs,
            final Provider<CommunityRepository2> communityRepository,
            final Provider<NotiRepository> homeCache,
            final Provider<DeviceInfo> userRepository
    ) {
        this.apiProvider = apiProvider;
        this.userSessionManager = userSessionManager;
        this.commonPrefs = commonPrefs;
        this.communityRepository = communityRepository;
        this.homeCache = homeCache;
        this.userRepository = userRepository;
    }

    @Override
    public HomeDependencies get() {
        HomeDependencies temp = new HomeDependencies();
        temp.apiProvider = apiProvider.get();
        temp.userSessionManager = userSessionManager.get();
        // obtained but not stored in the dependencies
        commonPrefs.get();
        temp.communityRepository = communityRepository.get();
        temp.notiRepository = homeCache.get();
        temp.deviceInfo = userRepository.get();
        return temp;
    }
}
