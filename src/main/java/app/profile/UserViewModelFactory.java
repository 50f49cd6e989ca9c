/*
 * Dagger factory that builds a UserProfileEditorViewModel on each get() call. It passes the
 * application to the constructor, then assigns the user repository, upload manager, user store and
 * Amplitude logger to the model's fields.
 */
package app.profile;

import android.app.Application;

import app.account.UserRepository;
import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.upload.UploadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModelFactory implements Factory {
    public final Provider<Application> applicationProvider;

    public final Provider<AmplitudeLogger> trackerProvider;

    public final Provider<UserStore> userRepositoryProvider;

    public final Provider<UserRepository> repositoryProvider;

    public final Provider<UploadManager> analyticsProvider;

    /**
     * Parameter order differs from field order. After the application, callers pass the
     * repository, upload manager, user store and logger providers, in that order.
     */
    public UserViewModelFactory(Provider<Application> provider, Provider<UserRepository> provider2, Provider<UploadManager> provider3, Provider<UserStore> provider4, Provider<AmplitudeLogger> provider5) {
        this.applicationProvider = provider;
        this.repositoryProvider = provider2;
        this.analyticsProvider = provider3;
        this.userRepositoryProvider = provider4;
        this.trackerProvider = provider5;
    }

    @Override
    public Object get() {
        Provider<Application> provider = applicationProvider;
        Provider<UserRepository> provider2 = repositoryProvider;
        Provider<UploadManager> provider3 = analyticsProvider;
        Provider<UserStore> provider4 = userRepositoryProvider;
        Provider<AmplitudeLogger> provider5 = trackerProvider;
        // The fields are assigned after the constructor returns, so the model's constructor cannot
        // use any of these four dependencies.
        UserProfileEditorViewModel res = new UserProfileEditorViewModel(provider.get());
        res.userRepository = provider2.get();
        res.settingsRepository = provider3.get();
        res.userSessionManager = provider4.get();
        res.ventiAmplitude = provider5.get();
        return res;
    }
}
