package app.home;

import android.app.Application;

import app.account.UserStore;
import app.common.ui.RequestLoginEvent;
import app.counter.CounterPrefs;
import app.deeplink.DeepLinkResolver;
import app.entercode.LoginItem;
import app.format.ForegroundTracker;
import app.lifecycle.SingleEventLiveData;

/**
 * Login flow state; the subscriptions it keeps are wired by LoginViewModelFactory after
 * construction.
 */
public final class LoginViewModel extends a6.q.a {
    /**
     * These four fields are set by the factory and are null until then.
     */
    public UserStore userSessionManager;
    public c.b.k<ForegroundTracker.State> loginApi;
    public SingleEventLiveData<DeepLinkResolver> tokenStore;
    public CounterPrefs countPrefs;
    public final c.b.d0.b<LoginMode> loginModeRelay;
    public final c.b.d0.b<Long> countRelay;
    public final c.b.d0.b<LoginMode> loginRequestRelay;
    public final c.b.d0.b<LoginItem> eventRelay;
    public final c.b.d0.b<Boolean> booleanRelay;
    public final c.b.d0.b<LoginMode> loginModeAfterRelay;
    public final c.b.d0.b<Boolean> loginFlagRelay;
    /**
     * Unlike the publish relays, this one replays its latest value to new subscribers.
     */
    public final c.b.d0.a<Boolean> loggedInState;
    public final c.b.d0.b<RequestLoginEvent> clickRelay;
    /**
     * Holds every subscription; cleared together in o().
     */
    public final c.b.v.b disposables;

    public enum LoginMode {
        NORMAL,
        AFTER_LOGIN
    }

    /**
     * application must be non-null; the check runs before the super call.
     */
    public LoginViewModel(Application application) {
        if (application == null) {
            d6.r.c.g.g("application");
            throw null;
        }
        super(application);
        c.b.d0.b<LoginMode> create = new c.b.d0.b<>();
        d6.r.c.g.b(create, "PublishSubject.create()");
        this.loginModeRelay = create;
        c.b.d0.b<Long> create2 = new c.b.d0.b<>();
        d6.r.c.g.b(create2, "PublishSubject.create()");
        this.countRelay = create2;
        c.b.d0.b<LoginMode> create3 = new c.b.d0.b<>();
        d6.r.c.g.b(create3, "PublishSubject.create()");
        this.loginRequestRelay = create3;
        c.b.d0.b<LoginItem> create4 = new c.b.d0.b<>();
        d6.r.c.g.b(create4, "PublishSubject.create()");
        this.eventRelay = create4;
        c.b.d0.b<Boolean> create5 = new c.b.d0.b<>();
        d6.r.c.g.b(create5, "PublishSubject.create()");
        this.booleanRelay = create5;
        c.b.d0.b<LoginMode> create6 = new c.b.d0.b<>();
        d6.r.c.g.b(create6, "PublishSubject.create()");
        this.loginModeAfterRelay = create6;
        c.b.d0.b<Boolean> create7 = new c.b.d0.b<>();
        d6.r.c.g.b(create7, "PublishSubject.create()");
        this.loginFlagRelay = create7;
        c.b.d0.a<Boolean> behaviorSubject = new c.b.d0.a<>();
        d6.r.c.g.b(behaviorSubject, "BehaviorSubject.create()");
        this.loggedInState = behaviorSubject;
        c.b.d0.b<RequestLoginEvent> create8 = new c.b.d0.b<>();
        d6.r.c.g.b(create8, "PublishSubject.create()");
        this.clickRelay = create8;
        this.disposables = new c.b.v.b();
    }

    @Override
    public void o() {
        // dispose() also prevents later additions from staying subscribed.
        this.disposables.dispose();
    }

    /**
     * Emits true on loginFlagRelay; subscribers added afterwards will not see it.
     */
    public final void requestLogin() {
        this.loginFlagRelay.e(Boolean.valueOf(true));
    }
}
