/*
 * Dagger factory whose get builds a UserFeedViewModel from the application provider, then assigns
 * the repository provider's value to its viewModel field, so each call yields a new instance with
 * the repository already set.
 */
package app.content.page;

import android.app.Application;
import app.community.CommunityRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContentFeedViewModelFactory implements Factory {
    public final Provider<CommunityRepository2> repository;
    public final Provider<Application> app;

    public ContentFeedViewModelFactory(Provider<Application> app, Provider<CommunityRepository2> repository) {
        this.app = app;
        this.repository = repository;
    }

    @Override
    public Object get() {
        UserFeedViewModel userFeedViewModel = new UserFeedViewModel(this.app.get());
        userFeedViewModel.viewModel = this.repository.get();
        return userFeedViewModel;
    }
}
