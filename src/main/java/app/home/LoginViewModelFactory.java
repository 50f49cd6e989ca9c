/*
 * Dagger factory that builds a LoginViewModel, injects its four dependencies and then starts its
 * work in get: it subscribes the combined login state and click stream, and on the first run
 * records that the profile guide appeared. Injection must come before this wiring, which reads
 * userSessionManager and countPrefs and throws if either is null. Each call builds and subscribes
 * a new model.
 */
package app.home;

import android.app.Application;

import app.account.UserStore;
import app.counter.CounterPrefs;
import app.deeplink.DeepLinkResolver;
import app.format.ForegroundTracker;
import app.lifecycle.SingleEventLiveData;

public final class LoginViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<io.reactivex.Observable<ForegroundTracker.State>> loginApiProvider;
    public final javax.inject.Provider<CounterPrefs> prefsProvider;
    public final javax.inject.Provider<SingleEventLiveData<DeepLinkResolver>> tokenStoreProvider;
    public final javax.inject.Provider<UserStore> userSessionManagerProvider;

    public LoginViewModelFactory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<UserStore> userSessionManagerProvider, javax.inject.Provider<io.reactivex.Observable<ForegroundTracker.State>> loginApiProvider, javax.inject.Provider<SingleEventLiveData<DeepLinkResolver>> tokenStoreProvider, javax.inject.Provider<CounterPrefs> prefsProvider) {
        this.applicationProvider = applicationProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.loginApiProvider = loginApiProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Object get() {
        LoginViewModel loginViewModel = new LoginViewModel(this.applicationProvider.get());
        loginViewModel.userSessionManager = this.userSessionManagerProvider.get();
        loginViewModel.loginApi = this.loginApiProvider.get();
        loginViewModel.tokenStore = this.tokenStoreProvider.get();
        loginViewModel.countPrefs = this.prefsProvider.get();
        // LATEST keeps only the newest value when the consumer lags, so a burst of clicks or state
        // changes collapses to the last one.
        io.reactivex.BackpressureStrategy strategy = io.reactivex.BackpressureStrategy.LATEST;
        io.reactivex.disposables.CompositeDisposable compositeDisposable = loginViewModel.disposables;
        UserStore userStore = loginViewModel.userSessionManager;
        if (userStore == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        // combineLatest waits for both sources to emit, then emits a LoginCombiner pair on every
        // later value from either; the last click is reused with each new login state, which is
        // why LoginStateConsumer checks isConsumed.
        io.reactivex.Flowable combined = io.reactivex.Flowable.combineLatest(userStore.observeNotGuest().toFlowable(strategy), loginViewModel.clickRelay.toFlowable(strategy), LoginCombiner.INSTANCE);
        LoginStateConsumer loginStateConsumer = new LoginStateConsumer<>(loginViewModel);
        // Error and completion handlers are no-ops; the subscription lives in the model's
        // disposables and ends in onCleared.
        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        compositeDisposable.add(combined.subscribe(loginStateConsumer, emptyConsumer, emptyAction));
        CounterPrefs countPrefs = loginViewModel.countPrefs;
        if (countPrefs == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("countPrefs");
            throw null;
        }
        // Reads the myProfileGuideAppeared flag, defaulting to false when the key is unset.
        com.f2prateek.rx.preferences2.Preference<Boolean> preference = countPrefs.rxPreferences.getBoolean("myProfileGuideAppeared", Boolean.FALSE);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(preference, "rxSharedPreferences.getB…ileGuideAppeared\", false)");
        // First run only: pushes true into loggedInState and stores true. Example: a fresh install
        // reads false, emits true and writes true; the next build reads true and emits nothing.
        if (!((Boolean) preference.get()).booleanValue()) {
            loginViewModel.loggedInState.onNext(true);
            CounterPrefs countPrefs2 = loginViewModel.countPrefs;
            if (countPrefs2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("countPrefs");
                throw null;
            }
            // A second Preference for the same key is fetched; it writes to the same stored value
            // the first one read.
            com.f2prateek.rx.preferences2.Preference<Boolean> preference2 = countPrefs2.rxPreferences.getBoolean("myProfileGuideAppeared", Boolean.FALSE);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(preference2, "rxSharedPreferences.getB…ileGuideAppeared\", false)");
            preference2.set(true);
        }
        return loginViewModel;
    }
}
