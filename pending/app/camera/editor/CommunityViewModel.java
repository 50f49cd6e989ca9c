package app.camera.editor;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import app.lifecycle.SafeLiveData;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the community chooser's text, item lists and busy state.
 */
public final class CommunityViewModel extends AndroidViewModel {
    public final SafeLiveData<String> textLiveData = new SafeLiveData<>();
    public final ArrayList<String> items = new ArrayList<>();
    public final ArrayList<String> selectedItems = new ArrayList<>();
    public final BehaviorSubject<Boolean> busySubject;
    public String primaryText;
    public String secondaryText;
    /**
     * The busy flag here is separate from busySubject, and nothing in this class keeps them in
     * step.
     */
    public final AtomicBoolean busy = new AtomicBoolean(false);
    public final CompositeDisposable disposables = new CompositeDisposable();

    public CommunityViewModel(Application application) {
        super(application);
        if (application != null) {
            BehaviorSubject<Boolean> subject = new BehaviorSubject<>();
            Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create()");
            this.busySubject = subject;
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "application");
        throw null;
    }

    @Override
    public void o() {
        // Disposes all subscriptions when the view model is cleared, so callbacks no longer reach
        // it.
        this.disposables.dispose();
    }
}
