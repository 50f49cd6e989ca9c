/*
 * Builds a new ContentListViewModel on each get call. The application goes into the constructor,
 * and the user repository is then assigned to its public field, so the view model has its
 * repository before any caller receives it.
 */
package app.content.page;

import android.app.Application;

import app.account.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentViewModelFactory implements Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<UserRepository> userRepositoryProvider;

    public ContentViewModelFactory(Provider<Application> provider, Provider<UserRepository> provider2) {
        this.applicationProvider = provider;
        this.userRepositoryProvider = provider2;
    }

    @Override
    public Object get() {
        ContentListViewModel contentListViewModel = new ContentListViewModel(this.applicationProvider.get());
        contentListViewModel.userRepository = this.userRepositoryProvider.get();
        return contentListViewModel;
    }
}
