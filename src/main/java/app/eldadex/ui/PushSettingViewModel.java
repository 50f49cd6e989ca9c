/*
 * Shared state between the push settings screen and its requests: errorSubject and pushSubject
 * carry load and save outcomes to the fragment, and subscriptions keeps those requests.
 */
package app.eldadex.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.setting.SettingApiSource;
import app.lifecycle.SafeLiveData;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.setting.SettingPush;

public final class PushSettingViewModel extends AndroidViewModel {
    public final SafeLiveData<Throwable> errorSubject = new SafeLiveData<>();
    public final SafeLiveData<SettingPush> pushSubject = new SafeLiveData<>();
    /**
     * Not set by the constructor; PushSettingViewModelFactory assigns it, and the fragment throws
     * if it is still null.
     */
    public SettingApiSource settingRepository;
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public PushSettingViewModel(Application application) {
        super(application);
        // Checked only after super has run; a null application throws NullPointerException.
        if (application == null) {
            Intrinsics.throwJavaNpe("application");
            throw null;
        }
    }
}
