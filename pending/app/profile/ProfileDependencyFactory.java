package app.profile;

import android.app.Application;

import app.amplitude.AmplitudeLogger;
import app.account.UserStore;
import app.core.data.community.CommunityRepository;
import app.follow.FollowRepository;

/**
 * Builds a CommunityUserViewModel on each get() call. Only the Application goes to the
 * constructor; the other dependencies are set as fields afterwards.
 */
public final class ProfileDependencyFactory implements b6.d.c_2 {
    public final c6.a.a<Application> appProvider;
    public final c6.a.a<CommunityRepository> communityRepositoryProvider;
    public final c6.a.a<FollowRepository> analyticsProvider;
    public final c6.a.a<AmplitudeLogger> trackerProvider;
    public final c6.a.a<UserStore> userSessionManagerProvider;

    /**
     * The parameters are ordered differently from the fields: provider3 is the UserStore and
     * provider4 the FollowRepository. Callers must pass them in this order.
     */
    public ProfileDependencyFactory(c6.a.a<Application> provider, c6.a.a<CommunityRepository> provider2, c6.a.a<UserStore> provider3, c6.a.a<FollowRepository> provider4, c6.a.a<AmplitudeLogger> provider5) {
        this.appProvider = provider;
        this.communityRepositoryProvider = provider2;
        this.userSessionManagerProvider = provider3;
        this.analyticsProvider = provider4;
        this.trackerProvider = provider5;
    }

    @Override
    public Object get() {
        CommunityUserViewModel newInstance = new CommunityUserViewModel(this.appProvider.get());
        newInstance.communityRepository = this.communityRepositoryProvider.get();
        newInstance.userSessionManager = this.userSessionManagerProvider.get();
        // The FollowRepository goes into dataStore, despite the provider field being named
        // analyticsProvider.
        newInstance.dataStore = this.analyticsProvider.get();
        newInstance.ventiAmplitude = this.trackerProvider.get();
        return newInstance;
    }
}
