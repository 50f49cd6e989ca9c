/*
 * Builds a new CommunityViewModel2 on each get() call, taking the Application and the repository
 * from the two objects passed to the constructor.
 */
package app.content.page;

import android.app.Application;

import app.community.CommunityRepository2;

public final class CommunityViewModelFactory implements b6.d.c_2 {
    public final c6.a.a<Application> applicationProvider;
    public final c6.a.a<CommunityRepository2> repositoryProvider;

    public CommunityViewModelFactory(c6.a.a<Application> application, c6.a.a<CommunityRepository2> repository) {
        this.applicationProvider = application;
        this.repositoryProvider = repository;
    }

    @Override
    public Object get() {
        CommunityViewModel2 instance = new CommunityViewModel2(this.applicationProvider.get());
        // The repository is assigned after construction, so communityRepository is still null
        // while the view model's constructor runs.
        instance.communityRepository = this.repositoryProvider.get();
        return instance;
    }
}
