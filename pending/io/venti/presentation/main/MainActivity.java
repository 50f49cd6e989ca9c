package io.venti.presentation.main;

import android.os.Bundle;
import android.view.Window;

import androidx.core.content.ContextCompat;

import app.amplitude.AmplitudeLogger;
import app.account.AuthTokenValidFilter;
import app.account.NonBlankStringFilter;
import app.account.UserPreferences;
import app.account.UserStore;
import app.core.state.lifecycle.AppState;
import app.common.ui.BaseActivity;
import app.common.ui.ErrorToaster;
import app.core.ui.main.AppStateFilter;
import app.core.ui.main.AppStateHandler;
import app.core.ui.main.SessionStateCombiner;
import app.core.ui.main.SessionStateHandler;
import app.home.SplashViewModel;
import app.core.ui.main.StartupStateCombiner;
import app.core.ui.main.StartupStateHandler;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeDelay;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import k3.g.a.a.e;

import unnamed.NonNullBooleanPredicate;

/**
 * Entry activity: it wires the splash view model's session and startup streams, then swaps splash
 * and main tab fragments as readiness changes.
 */
public final class MainActivity extends BaseActivity {

    public final AtomicLong lastForegroundTime = new AtomicLong(0L);
    public final CompositeDisposable disposables = new CompositeDisposable();
    public SplashViewModel mainViewModel;
    public ErrorToaster ventiErrorToast;
    public AtomicBoolean mainCreated;
    public AmplitudeLogger ventiAmplitude;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            window.setNavigationBarColor(ContextCompat.c(this, R.color.navigationBarColor));
        }
        SplashViewModel splashViewModel = this.mainViewModel;
        if (splashViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        // Only the presence of the in-memory database is checked here; a missing one stops
        // creation.
        if (splashViewModel.inMemoryDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inMemoryDatabase");
            throw null;
        }
        CompositeDisposable viewModelDisposables = splashViewModel.disposables;
        UserStore userStore = splashViewModel.userSessionManager;
        if (userStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        Observable loginState = userStore.loginState().n();
        Observable appCreated = splashViewModel.appCreated;
        if (appCreated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appCreated");
            throw null;
        }
        // Login state and app creation are combined, and only results that pass the session filter
        // reach the handler.
        viewModelDisposables.c(Observable.i(loginState, appCreated.n(), SessionStateCombiner.INSTANCE).p(NonNullBooleanPredicate.sessionFilter)
                .s(new SessionStateHandler<>(splashViewModel)).z());
        CompositeDisposable viewModelDisposables2 = splashViewModel.disposables;
        Observable<AppState> appState = splashViewModel.appState;
        if (appState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appState");
            throw null;
        }
        Observable<AppState> distinctAppState = appState.n();
        UserStore userStore2 = splashViewModel.userSessionManager;
        if (userStore2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        Observable<Boolean> distinctLoginState = userStore2.loginState().n();
        UserStore userStore3 = splashViewModel.userSessionManager;
        if (userStore3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        // The auth token and the FCM token are each reduced to presence booleans before combining,
        // and distinct drops repeated values.
        Observable authTokenPresent = userStore3.authToken().w(AuthTokenValidFilter.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(authTokenPresent, "authToken().map { it.tok\u2026en != StringUtils.EMPTY }");
        Observable distinctAuthToken = authTokenPresent.n();
        UserStore userStore4 = splashViewModel.userSessionManager;
        if (userStore4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        UserPreferences userPrefs = userStore4.userPrefs;
        if (userPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
        Observable fcmTokenPresent = ((e) userPrefs.fcmToken()).e.w(NonBlankStringFilter.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(fcmTokenPresent, "userPrefs.fcmToken().asO\u2026).map { it.isNotBlank() }");
        Observable distinctFcmToken = fcmTokenPresent.n();
        Observable appCreated2 = splashViewModel.appCreated;
        if (appCreated2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appCreated");
            throw null;
        }
        Observable distinctAppCreated = appCreated2.n();
        StartupStateCombiner combiner = StartupStateCombiner.INSTANCE;
        ObjectHelper.a(distinctAppState, "source1 is null");
        ObjectHelper.a(distinctLoginState, "source2 is null");
        ObjectHelper.a(distinctAuthToken, "source3 is null");
        ObjectHelper.a(distinctFcmToken, "source4 is null");
        ObjectHelper.a(distinctAppCreated, "source5 is null");
        ObjectHelper.a(combiner, "f is null");
        // Emits only after all five sources have emitted, and then on any change; a 10-minute
        // timeout stops the stream with an error if no item arrives in time.
        viewModelDisposables2.c(Observable.j(new c.b.y.b.a.c_2<>(combiner), Flowable.f_3, distinctAppState, distinctLoginState, distinctAuthToken, distinctFcmToken, distinctAppCreated)
                .p(NonNullBooleanPredicate.startupFilter).C(10L, TimeUnit.MINUTES)
                .s(new StartupStateHandler<>(splashViewModel)).z());
        CompositeDisposable viewModelDisposables3 = splashViewModel.disposables;
        Observable<AppState> appState2 = splashViewModel.appState;
        if (appState2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appState");
            throw null;
        }
        viewModelDisposables3.c(appState2.n().p(AppStateFilter.INSTANCE).o(new AppStateHandler<>(splashViewModel)).z());
        SplashViewModel splashViewModel2 = this.mainViewModel;
        if (splashViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        // Each false on mainReady shows the splash fragment on the main thread.
        splashViewModel2.mainReady.m(this).p(IsFalsePredicate.INSTANCE).x(AndroidSchedulers.a()).o(new ActionConsumer<>(0, this)).z();
        SplashViewModel splashViewModel3 = this.mainViewModel;
        if (splashViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        // Only the first true is taken; after a 1000 ms delay the main tab fragment replaces the
        // splash.
        Maybe firstReady = splashViewModel3.mainReady.m(this).p(IsTruePredicate.INSTANCE).q();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler computation = Schedulers.b_3;
        ObjectHelper.a(unit, "unit is null");
        ObjectHelper.a(computation, "scheduler is null");
        MaybeDelay delayedReady = new MaybeDelay<>(firstReady, Math.max(0L, 1000L), unit, computation);
        Scheduler mainThread = AndroidSchedulers.a();
        ObjectHelper.a(mainThread, "scheduler is null");
        new MaybeObserveOn<>(delayedReady, mainThread).e(new ActionConsumer<>(1, this)).j();
        SplashViewModel splashViewModel4 = this.mainViewModel;
        if (splashViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        // API errors are toasted, and the activity finishes 2 seconds later; other errors are
        // filtered out here.
        splashViewModel4.errorSubject.m(this).x(AndroidSchedulers.a()).p(IsVentiErrorPredicate.INSTANCE).o(new Consumer() {
            @Override
            public void f(Object o) {
                Throwable error = (Throwable) o;
                ErrorToaster errorToaster = MainActivity.this.ventiErrorToast;
                if (errorToaster == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ventiErrorToast");
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(error, "it");
                ErrorToaster.show$default(errorToaster, error, false, 0, 6);
            }
        }).m(2L, TimeUnit.SECONDS).o(new Consumer() {
            @Override
            public void f(Object o) {
                MainActivity.this.finish();
            }
        }).z();
        AtomicBoolean created = this.mainCreated;
        if (created == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainCreated");
            throw null;
        }
        // Marks the activity as alive; onDestroy clears it again.
        created.set(true);
        CompositeDisposable activityDisposables = this.disposables;
        SplashViewModel splashViewModel5 = this.mainViewModel;
        if (splashViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        // Each loading emission may log a launch event; this subscription is kept in the
        // activity's own disposables.
        activityDisposables.c(splashViewModel5.loadingSubject.o(new ActionConsumer<>(2, this)).z());
    }

    @Override
    public void onDestroy() {
        AtomicBoolean atomicBoolean = this.mainCreated;
        if (atomicBoolean != null) {
            atomicBoolean.set(false);
            super.onDestroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainCreated");
        throw null;
    }
}
