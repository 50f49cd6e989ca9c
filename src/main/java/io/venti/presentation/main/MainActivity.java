/*
 * Launch activity that wires the splash view model's streams to the screen. onCreate first
 * subscribes three view model pipelines: token loading when the login or app-created state
 * changes, a ready request once five state streams combine, and foreground events. It then swaps
 * in the splash fragment for each false on isLoading and the main tabs one second after the first
 * true. ApiException errors show a toast and the activity finishes two seconds later.
 * loadingSubject feeds launch logging through ActionConsumer code 2. mainViewModel,
 * ventiErrorToast, mainCreated and ventiAmplitude must be assigned before onCreate or onDestroy
 * use them.
 */
package io.venti.presentation.main;

import android.os.Bundle;
import android.view.Window;

import androidx.core.content.ContextCompat;

import app.amplitude.AmplitudeLogger;
import app.account.AuthTokenValidFilter;
import app.account.NonBlankStringFilter;
import app.account.UserPreferences;
import app.account.UserStore;
import app.format.ForegroundTracker;
import app.common.ui.BaseActivity;
import app.common.ui.ErrorToaster;
import app.home.ForegroundPredicate;
import app.home.ForegroundEventConsumer;
import app.home.AppFirstLaunchCombiner;
import app.home.AppTokenLoader;
import app.home.SplashViewModel;
import app.home.AppReadyCondition;
import app.home.ReadyRequestMapper;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeDelay;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.NonNullBooleanPredicate;

public final class MainActivity extends BaseActivity {

    /**
     * Starts at 0, so ActionConsumer code 2 always logs the first launch event; after that it
     * holds the epoch milliseconds of the latest loadingSubject emission.
     */
    public final AtomicLong lastForegroundTime = new AtomicLong(0L);
    /**
     * Holds only the loadingSubject subscription and is cleared in onDestroy; the view model
     * pipelines go into the view model's own disposables, and the isLoading and error
     * subscriptions are not kept.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public SplashViewModel mainViewModel;
    public ErrorToaster ventiErrorToast;
    /**
     * Set true at the end of onCreate and false in onDestroy; it must be assigned before either
     * one runs.
     */
    public AtomicBoolean mainCreated;
    public AmplitudeLogger ventiAmplitude;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.navigationBarColor));
        }
        SplashViewModel splashViewModel = this.mainViewModel;
        if (splashViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        // The database is only checked here: onCreate throws if it was not assigned, though
        // nothing below reads it.
        if (splashViewModel.database == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inMemoryDatabase");
            throw null;
        }
        CompositeDisposable viewModelDisposables = splashViewModel.disposables;
        UserStore userStore = splashViewModel.userSessionManager;
        if (userStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        // With distinctUntilChanged on both sources, AppTokenLoader runs only when the login flag
        // or the app-created value actually changes, and combineLatest emits nothing until both
        // have emitted once.
        Observable loginState = userStore.observeHasAppToken().distinctUntilChanged();
        Observable appCreated = splashViewModel.isLoadingSubject;
        if (appCreated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appCreated");
            throw null;
        }
        viewModelDisposables.add(Observable.combineLatest(loginState, appCreated.distinctUntilChanged(), AppFirstLaunchCombiner.INSTANCE).filter(NonNullBooleanPredicate.DEFAULT_INSTANCE)
                .flatMapSingle(new AppTokenLoader<>(splashViewModel)).subscribe());
        CompositeDisposable viewModelDisposables2 = splashViewModel.disposables;
        Observable<ForegroundTracker.State> appState = splashViewModel.appStateObservable;
        if (appState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appState");
            throw null;
        }
        Observable<ForegroundTracker.State> distinctAppState = appState.distinctUntilChanged();
        UserStore userStore2 = splashViewModel.userSessionManager;
        if (userStore2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        Observable<Boolean> distinctLoginState = userStore2.observeHasAppToken().distinctUntilChanged();
        UserStore userStore3 = splashViewModel.userSessionManager;
        if (userStore3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        // The auth token and the FCM token are reduced to presence flags by AuthTokenValidFilter
        // and NonBlankStringFilter and then deduplicated, so a new token with the same presence
        // does not trigger the combine again.
        Observable authTokenPresent = userStore3.observeAuthToken().map(AuthTokenValidFilter.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(authTokenPresent, "authToken().map { it.tok\u2026en != StringUtils.EMPTY }");
        Observable distinctAuthToken = authTokenPresent.distinctUntilChanged();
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
        Observable fcmTokenPresent = userPrefs.getFcmToken().asObservable().map(NonBlankStringFilter.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(fcmTokenPresent, "userPrefs.fcmToken().asO\u2026).map { it.isNotBlank() }");
        Observable distinctFcmToken = fcmTokenPresent.distinctUntilChanged();
        Observable appCreated2 = splashViewModel.isLoadingSubject;
        if (appCreated2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appCreated");
            throw null;
        }
        Observable distinctAppCreated = appCreated2.distinctUntilChanged();
        AppReadyCondition combiner = AppReadyCondition.INSTANCE;
        // These are the same null checks that Observable.combineLatest makes itself, run before
        // the array form is called directly.
        ObjectHelper.requireNonNull(distinctAppState, "source1 is null");
        ObjectHelper.requireNonNull(distinctLoginState, "source2 is null");
        ObjectHelper.requireNonNull(distinctAuthToken, "source3 is null");
        ObjectHelper.requireNonNull(distinctFcmToken, "source4 is null");
        ObjectHelper.requireNonNull(distinctAppCreated, "source5 is null");
        ObjectHelper.requireNonNull(combiner, "f is null");
        // combineLatest waits for all five sources to emit once and then calls AppReadyCondition
        // on each change. If 10 minutes pass without an item getting through the filter, timeout
        // ends the chain with an error and ReadyRequestMapper gets no further items.
        viewModelDisposables2.add(Observable.combineLatest(Functions.toFunction(combiner), Flowable.bufferSize(), distinctAppState, distinctLoginState, distinctAuthToken, distinctFcmToken, distinctAppCreated)
                .filter(NonNullBooleanPredicate.ALT_INSTANCE).timeout(10L, TimeUnit.MINUTES)
                .flatMapSingle(new ReadyRequestMapper<>(splashViewModel)).subscribe());
        CompositeDisposable viewModelDisposables3 = splashViewModel.disposables;
        Observable<ForegroundTracker.State> appState2 = splashViewModel.appStateObservable;
        if (appState2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appState");
            throw null;
        }
        // Only app-state changes that ForegroundPredicate accepts reach ForegroundEventConsumer,
        // once per change because of distinctUntilChanged.
        viewModelDisposables3.add(appState2.distinctUntilChanged().filter(ForegroundPredicate.INSTANCE).doOnNext(new ForegroundEventConsumer<>(splashViewModel)).subscribe());
        SplashViewModel splashViewModel2 = this.mainViewModel;
        if (splashViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        // Every false on isLoading puts a new SplashFragment in place; observeOn moves that
        // fragment transaction to the Android main thread.
        splashViewModel2.isLoading.toObservable(this).filter(IsFalsePredicate.INSTANCE).observeOn(AndroidSchedulers.mainThread()).doOnNext(new ActionConsumer<>(0, this)).subscribe();
        SplashViewModel splashViewModel3 = this.mainViewModel;
        if (splashViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        // firstElement keeps only the first true, so the main tabs are installed once per
        // subscription and later true values are ignored.
        Maybe firstReady = splashViewModel3.isLoading.toObservable(this).filter(IsTruePredicate.INSTANCE).firstElement();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler computation = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(computation, "scheduler is null");
        // Math.max(0, 1000) is 1000 ms on the computation scheduler; e.g. a true at time t swaps
        // in MainTabFragment at about t + 1000 ms, after MaybeObserveOn moves the result back to
        // the main thread.
        MaybeDelay delayedReady = new MaybeDelay<>(firstReady, Math.max(0L, 1000L), unit, computation);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainThread, "scheduler is null");
        new MaybeObserveOn<>(delayedReady, mainThread).doOnSuccess(new ActionConsumer<>(1, this)).subscribe();
        SplashViewModel splashViewModel4 = this.mainViewModel;
        if (splashViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        // Errors move to the main thread and are filtered to ApiException; each one shows a toast
        // and finishes the activity 2 seconds later. Other throwables are dropped by the filter
        // and leave the screen open.
        splashViewModel4.errorSubject.toObservable(this).observeOn(AndroidSchedulers.mainThread()).filter(IsVentiErrorPredicate.INSTANCE).doOnNext(new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable error = (Throwable) o;
                ErrorToaster errorToaster = MainActivity.this.ventiErrorToast;
                if (errorToaster == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ventiErrorToast");
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(error, "it");
                ErrorToaster.show$default(errorToaster, error, false, 0, 6);
            }
        }).delay(2L, TimeUnit.SECONDS).doOnNext(new Consumer() {
            @Override
            public void accept(Object o) {
                MainActivity.this.finish();
            }
        }).subscribe();
        AtomicBoolean created = this.mainCreated;
        if (created == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainCreated");
            throw null;
        }
        created.set(true);
        CompositeDisposable activityDisposables = this.disposables;
        SplashViewModel splashViewModel5 = this.mainViewModel;
        if (splashViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        // Each loadingSubject emission goes to ActionConsumer code 2, which logs a launch event at
        // most once per five minutes and updates lastForegroundTime.
        activityDisposables.add(splashViewModel5.loadingSubject.doOnNext(new ActionConsumer<>(2, this)).subscribe());
    }

    @Override
    public void onDestroy() {
        // Disposes the loadingSubject subscription and leaves the view model's disposables alone;
        // if mainCreated is unset, the exception is thrown before super.onDestroy().
        this.disposables.clear();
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
