/*
 * Holds state for the confirm screen: a confirmed flag, a sent flag and an errors stream, plus
 * four dependencies that are assigned from outside after construction; isConfirmed turns the flag
 * into a plain boolean.
 */
package app.confirm;

import android.app.Application;

import app.DeviceInfo;
import app.account.UserRepository;
import app.account.UserStore;
import app.core.data.web.FileRepository;
import app.lifecycle.SafeLiveData;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmViewModel extends androidx.lifecycle.AndroidViewModel {
    public final SafeLiveData<Boolean> confirmed = new SafeLiveData<>(Boolean.FALSE);
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final SafeLiveData<Throwable> errors;
    public FileRepository preferences;
    public UserRepository repository;
    public final SafeLiveData<Boolean> sent = new SafeLiveData<>();
    public UserStore session;
    public DeviceInfo settings;

    public ConfirmViewModel(Application application) {
        super(application);
        // With a null application the Kotlin null check throws, so the final errors field is
        // assigned only on the non-null path.
        if (application != null) {
            this.errors = new SafeLiveData<>();
        } else {
            Intrinsics.checkParameterIsNotNull(null, "application");
            throw null;
        }
    }

    public final boolean isConfirmed() {
        Boolean bool = this.confirmed.getValue();
        // A null held in confirmed is read as false, so the method always returns a definite
        // boolean; with the starting FALSE it returns false until TRUE is dispatched.
        if (bool == null) {
            bool = Boolean.FALSE;
        }
        Intrinsics.checkExpressionValueIsNotNull(bool, "confirmed.value?: false");
        return bool.booleanValue();
    }
}
