package app.entercode;

import android.app.Application;

import app.amplitude.AmplitudeLogger;
import app.sns.auth.SnsLoginManager;
import app.account.UserRepository;
import app.lifecycle.SafeLiveData;
import c.b.v.b;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the enter-code screen state as live data; repository, cache and accounts are set after
 * construction by the factory.
 */
public final class EnterCodeViewModel extends a6.q.a {
    public AmplitudeLogger cache;
    public final SafeLiveData<Boolean> confirmedSubject;
    public final b disposables;
    public final SafeLiveData<Throwable> errorSubject;
    public final SafeLiveData<EnterCode> enterCodeSubject = new SafeLiveData<>();
    public final SafeLiveData<LoginDone> events = new SafeLiveData<>();
    public SnsLoginManager accounts;
    public UserRepository repository;

    public EnterCodeViewModel(Application application) {
        super(application);
        // A null application fails with the parameter name before any live data is created.
        if (application == null) {
            Intrinsics.checkParameterIsNotNull("application");
            throw null;
        }
        this.confirmedSubject = new SafeLiveData<>();
        this.errorSubject = new SafeLiveData<>();
        this.disposables = new b();
    }

    /**
     * Only publishes the entered value; observers of enterCodeSubject react to it.
     */
    public final void submitCode(EnterCode enterCode) {
        this.enterCodeSubject.dispatchValue(enterCode);
    }
}
