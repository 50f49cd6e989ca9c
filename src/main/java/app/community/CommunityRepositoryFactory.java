/*
 * Builds a fresh CommunityRepository2 on each get(), filling its public fields from four
 * providers.
 */
package app.community;

import app.ApiClientBuilder;
import app.account.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityRepositoryFactory implements Factory<CommunityRepository2> {

    /**
     * Field names differ from their targets: prefsProvider fills communityInfoDao, and
     * cacheProvider fills communityDao with a CommunityRepository.
     */
    public final Provider<CommunityInfoDao> prefsProvider;
    public final Provider<CommunityRepository> cacheProvider;
    public final Provider<UserStore> userSessionManager;
    public final Provider<ApiClientBuilder> apiProvider;


    /**
     * Parameter order differs from the field order, with apiProvider first, so callers must pass
     * arguments in this order.
     */
    public CommunityRepositoryFactory(
            final Provider<ApiClientBuilder> apiProvider,
            final Provider<CommunityInfoDao> prefsProvider,
            final Provider<CommunityRepository> cacheProvider,
            final Provider<UserStore> userSessionManager
    ) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.cacheProvider = cacheProvider;
        this.userSessionManager = userSessionManager;
    }

    @Override
    public CommunityRepository2 get() {
        CommunityRepository2 temp = new CommunityRepository2();
        temp.apiProvider = apiProvider.get();
        temp.communityInfoDao = prefsProvider.get();
        temp.communityDao = cacheProvider.get();
        temp.userSessionManager = userSessionManager.get();
        return temp;
    }
}
