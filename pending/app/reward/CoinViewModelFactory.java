/*
 * Builds a fresh CoinViewModel on each get() call: the application from the first provider goes to
 * its constructor, then the user repository from the second provider is set on its field. The
 * repository is therefore missing only during construction, never in the returned object.
 */
package app.reward;

import android.app.Application;

import app.account.UserRepository;

import di.internal.Factory;

import c6.a.Provider;

public final class CoinViewModelFactory implements Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<UserRepository> repositoryProvider;

    public CoinViewModelFactory(Provider<Application> applicationProvider, Provider<UserRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        Provider<Application> applicationProvider = this.applicationProvider;
        Provider<UserRepository> repositoryProvider = this.repositoryProvider;
        CoinViewModel viewModel = new CoinViewModel(applicationProvider.get());
        viewModel.userRepository = repositoryProvider.get();
        return viewModel;
    }
}
