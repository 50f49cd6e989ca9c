/*
 * Holds login relays: publish subjects for login modes, counts, login items and Boolean flags, a
 * behavior subject that replays its latest value to late subscribers, and a click relay for login
 * requests. Dependencies are public fields injected by LoginViewModelFactory, which also wires the
 * click relay with the user store's not-guest stream through LoginCombiner and LoginStateConsumer.
 * Subscriptions go into one CompositeDisposable disposed in onCleared.
 */
package app.home;

import android.app.Application;

import app.account.UserStore;
import app.common.ui.RequestLoginEvent;
import app.counter.CounterPrefs;
import app.deeplink.DeepLinkResolver;
import app.entercode.LoginItem;
import app.format.ForegroundTracker;
import app.lifecycle.SingleEventLiveData;

public final class LoginViewModel extends androidx.lifecycle.AndroidViewModel {
    public UserStore userSessionManager;
    public io.reactivex.Observable<ForegroundTracker.State> loginApi;
    public SingleEventLiveData<DeepLinkResolver> tokenStore;
    public CounterPrefs countPrefs;
    public final io.reactivex.subjects.PublishSubject<LoginMode> loginModeRelay;
    public final io.reactivex.subjects.PublishSubject<Long> countRelay;
    /**
     * LoginStateConsumer emits AFTER_LOGIN here when a logged-in user's request event has ordinal
     * 0.
     */
    public final io.reactivex.subjects.PublishSubject<LoginMode> loginRequestRelay;
    /**
     * Receives a LoginItem carrying a referrer when a logged-out user sends a non-FLUSH request
     * event.
     */
    public final io.reactivex.subjects.PublishSubject<LoginItem> eventRelay;
    public final io.reactivex.subjects.PublishSubject<Boolean> booleanRelay;
    public final io.reactivex.subjects.PublishSubject<LoginMode> loginModeAfterRelay;
    /**
     * requestLogin emits true here.
     */
    public final io.reactivex.subjects.PublishSubject<Boolean> loginFlagRelay;
    /**
     * A BehaviorSubject, so a new subscriber gets the last value at once; the factory pushes true
     * only while the myProfileGuideAppeared preference is still false.
     */
    public final io.reactivex.subjects.BehaviorSubject<Boolean> loggedInState;
    /**
     * Source of request events combined with login state; each event carries an isConsumed flag
     * that LoginStateConsumer sets.
     */
    public final io.reactivex.subjects.PublishSubject<RequestLoginEvent> clickRelay;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public enum LoginMode {
        NORMAL,
        AFTER_LOGIN
    }

    /**
     * application must be non-null; the check runs right after the super call.
     */
    public LoginViewModel(Application application) {
        super(application);
        if (application == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("application");
            throw null;
        }
        // Every relay is created here, so all of them are non-null from construction, while the
        // injected fields stay null until the factory sets them.
        io.reactivex.subjects.PublishSubject<LoginMode> create = io.reactivex.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create, "PublishSubject.create()");
        this.loginModeRelay = create;
        io.reactivex.subjects.PublishSubject<Long> create2 = io.reactivex.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create2, "PublishSubject.create()");
        this.countRelay = create2;
        io.reactivex.subjects.PublishSubject<LoginMode> create3 = io.reactivex.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create3, "PublishSubject.create()");
        this.loginRequestRelay = create3;
        io.reactivex.subjects.PublishSubject<LoginItem> create4 = io.reactivex.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create4, "PublishSubject.create()");
        this.eventRelay = create4;
        io.reactivex.subjects.PublishSubject<Boolean> create5 = io.reactivex.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create5, "PublishSubject.create()");
        this.booleanRelay = create5;
        io.reactivex.subjects.PublishSubject<LoginMode> create6 = io.reactivex.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create6, "PublishSubject.create()");
        this.loginModeAfterRelay = create6;
        io.reactivex.subjects.PublishSubject<Boolean> create7 = io.reactivex.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create7, "PublishSubject.create()");
        this.loginFlagRelay = create7;
        // Starts empty; subscribers see nothing until the first onNext.
        io.reactivex.subjects.BehaviorSubject<Boolean> behaviorSubject = io.reactivex.subjects.BehaviorSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(behaviorSubject, "BehaviorSubject.create()");
        this.loggedInState = behaviorSubject;
        io.reactivex.subjects.PublishSubject<RequestLoginEvent> create8 = io.reactivex.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create8, "PublishSubject.create()");
        this.clickRelay = create8;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onCleared() {
        // dispose, unlike clear, makes the container dispose any subscription added later, so
        // nothing should subscribe after the model is cleared.
        this.disposables.dispose();
    }

    public final void requestLogin() {
        // A PublishSubject drops this value if no subscriber is attached yet.
        this.loginFlagRelay.onNext(Boolean.valueOf(true));
    }
}
