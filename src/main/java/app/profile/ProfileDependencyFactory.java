/*
 * Dagger factory that builds a new CommunityUserViewModel on each get call, with no caching, from
 * the application, then assigns its four other dependencies from their providers.
 */
package app.profile;

import android.app.Application;

import app.amplitude.AmplitudeLogger;
import app.account.UserStore;
import app.community.CommunityRepository2;
import app.follow.FollowRepository;

public final class ProfileDependencyFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> appProvider;
    public final javax.inject.Provider<CommunityRepository2> communityRepositoryProvider;
    public final javax.inject.Provider<FollowRepository> analyticsProvider;
    public final javax.inject.Provider<AmplitudeLogger> trackerProvider;
    public final javax.inject.Provider<UserStore> userSessionManagerProvider;

    /**
     * Argument order differs from field order: the third provider is the user store, and the
     * fourth, a FollowRepository provider, is stored as analyticsProvider.
     */
    public ProfileDependencyFactory(javax.inject.Provider<Application> provider, javax.inject.Provider<CommunityRepository2> provider2, javax.inject.Provider<UserStore> provider3, javax.inject.Provider<FollowRepository> provider4, javax.inject.Provider<AmplitudeLogger> provider5) {
        this.appProvider = provider;
        this.communityRepositoryProvider = provider2;
        this.userSessionManagerProvider = provider3;
        this.analyticsProvider = provider4;
        this.trackerProvider = provider5;
    }

    @Override
    public Object get() {
        // The constructor takes only the application; the other dependencies are plain field
        // assignments, so they are unset until get has finished.
        CommunityUserViewModel newInstance = new CommunityUserViewModel(this.appProvider.get());
        newInstance.communityRepository = this.communityRepositoryProvider.get();
        newInstance.userSessionManager = this.userSessionManagerProvider.get();
        // The FollowRepository from analyticsProvider becomes the view model's dataStore.
        newInstance.dataStore = this.analyticsProvider.get();
        newInstance.ventiAmplitude = this.trackerProvider.get();
        return newInstance;
    }
}
