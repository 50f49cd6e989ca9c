/*
 * View model for the code-entry step. submitCode only publishes an EnterCode to enterCodeSubject,
 * while login performs the network sign-in; events carries LoginDone values. The three dependency
 * fields are assigned from outside after construction, and login dereferences userRepository, so
 * that field must be set before login is called.
 */
package app.entercode;

import android.app.Application;

import app.amplitude.AmplitudeLogger;
import app.sns.auth.SnsLoginManager;
import app.account.EmailLoginSaver;
import app.account.LoginResponseExtractor;
import app.account.UserRepository;
import app.lifecycle.SafeLiveData;
import io.reactivex.disposables.CompositeDisposable;

import io.venti.data.user.LoginReq;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import unnamed.LoginResultConsumer2;

public final class EnterCodeViewModel extends androidx.lifecycle.AndroidViewModel {
    public AmplitudeLogger amplitude;
    public final SafeLiveData<Boolean> confirmedSubject;
    public final CompositeDisposable disposables;
    public final SafeLiveData<Throwable> errorSubject;
    public final SafeLiveData<EnterCode> enterCodeSubject = new SafeLiveData<>();
    public final SafeLiveData<LoginDone> events = new SafeLiveData<>();
    public SnsLoginManager snsAuthModuleProvider;
    public UserRepository userRepository;

    public EnterCodeViewModel(Application application) {
        super(application);
        // super(application) runs first, so the null check follows the base constructor; a null
        // application still ends in an exception before any subject is created.
        if (application == null) {
            Intrinsics.checkParameterIsNotNull(null, "application");
            throw null;
        }
        this.confirmedSubject = new SafeLiveData<>();
        this.errorSubject = new SafeLiveData<>();
        this.disposables = new CompositeDisposable();
    }

    public final void submitCode(EnterCode enterCode) {
        // Only publishes the value; nothing here starts a login or checks the email or code.
        this.enterCodeSubject.dispatchValue(enterCode);
    }

    /**
     * Logs in with the e-mail and the code mailed to it: the session is saved, the user identified
     * and a LoginDone published; confirmedSubject is true while the call runs, errors go to
     * errorSubject.
     */
    public final void login(String email, String code) {
        // Order matters: the mapped response passes EmailLoginSaver before the 500 ms delay, so
        // that step has already run even if the subscription is disposed during the wait. Both
        // LoginResultConsumer2 steps run only after the delay, which, given no scheduler, moves
        // them onto RxJava's computation scheduler. doOnSubscribe fires at subscription, before
        // the request completes. The returned Disposable is kept in disposables.
        this.disposables.add(this.userRepository.userApi.login(new LoginReq(email, code))
                .map(LoginResponseExtractor.INSTANCE).doOnSuccess(new EmailLoginSaver<>(this.userRepository))
                .delay(500L, TimeUnit.MILLISECONDS).doOnSuccess(new LoginResultConsumer2<>(0, this))
                .doOnSuccess(new LoginResultConsumer2<>(1, this)).doOnSubscribe(new EnterCodeSuccessConsumer<>(this))
                .doOnEvent(new LoginFailureHandler<>(this)).doOnError(new LoginErrorConsumer2<>(this)).subscribe());
    }
}
