/*
 * Dagger factory that builds a new NotiViewModel on every get call. The application comes from its
 * provider, and the repository and user store are then set as fields from their own providers.
 */
package app.noti.adapter;

import android.app.Application;

import app.account.UserStore;
import app.cache.NotiRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotiViewModelFactory implements Factory {
    public final Provider<Application> application;
    public final Provider<NotiRepository> notiRepository;
    public final Provider<UserStore> userSessionManager;

    public NotiViewModelFactory(Provider<Application> applicationProvider, Provider<NotiRepository> notiRepositoryProvider, Provider<UserStore> userSessionManagerProvider) {
        this.application = applicationProvider;
        this.notiRepository = notiRepositoryProvider;
        this.userSessionManager = userSessionManagerProvider;
    }

    @Override
    public Object get() {
        NotiViewModel viewModel = new NotiViewModel((Application) this.application.get());
        // Both fields must be set before returning. NotLoggedInPredicate and NotiScrollListener
        // read them and throw Kotlin's uninitialized-property exception when either one is null.
        viewModel.notiRepository = this.notiRepository.get();
        viewModel.userSessionManager = this.userSessionManager.get();
        return viewModel;
    }
}
