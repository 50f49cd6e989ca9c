package app.camera.editor;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import app.lifecycle.SafeLiveData;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the camera screen's camera ids (front in selectedIds, back in selectedNames), the chosen
 * camera and the preview visibility.
 */
public final class CommunityViewModel extends AndroidViewModel {
    public final SafeLiveData<String> queryEvents = new SafeLiveData<>();
    public final ArrayList<String> selectedIds = new ArrayList<>();
    public final ArrayList<String> selectedNames = new ArrayList<>();
    public final BehaviorSubject<Boolean> visibleSubject;
    public String groupName;
    public String groupId;
    /**
     * The loading flag here is separate from visibleSubject, and nothing in this class keeps them in
     * step.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final CompositeDisposable disposables = new CompositeDisposable();

    public CommunityViewModel(Application application) {
        super(application);
        if (application != null) {
            BehaviorSubject<Boolean> subject = BehaviorSubject.create();
            Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create()");
            this.visibleSubject = subject;
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "application");
        throw null;
    }

    /** The application, which CameraFragment asks for the camera service. */
    public final Context getContext() {
        return getApplication();
    }

    @Override
    public void onCleared() {
        // Disposes all subscriptions when the view model is cleared, so callbacks no longer reach
        // it.
        this.disposables.dispose();
    }
}
