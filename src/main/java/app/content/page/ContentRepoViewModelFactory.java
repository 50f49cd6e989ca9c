/*
 * Builds a new DiscoverFeedViewModel on each get call. The provided application goes into its
 * constructor, and the provided ContentRepository is then assigned to its public field before the
 * view model is returned.
 */
package app.content.page;

import android.app.Application;

import app.content.ContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentRepoViewModelFactory implements Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<ContentRepository> contentRepositoryProvider;

    public ContentRepoViewModelFactory(Provider<Application> provider, Provider<ContentRepository> provider2) {
        this.applicationProvider = provider;
        this.contentRepositoryProvider = provider2;
    }

    @Override
    public Object get() {
        DiscoverFeedViewModel discoverFeedViewModel = new DiscoverFeedViewModel(this.applicationProvider.get());
        discoverFeedViewModel.contentRepository = this.contentRepositoryProvider.get();
        return discoverFeedViewModel;
    }
}
