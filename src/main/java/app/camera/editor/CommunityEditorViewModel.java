/*
 * Holds the state for the community editor: repositories, the metadata being edited, live data for
 * upload state, the resulting community and errors, and the Rx subscriptions. The subscriptions
 * are disposed when the ViewModel is cleared.
 */
package app.camera.editor;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.community.CommunityRepository2;
import app.upload.UploadManager;
import app.lifecycle.SafeLiveData;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.community.CommunityMeta;

public final class CommunityEditorViewModel extends AndroidViewModel {
    /**
     * These three are public and start unset, so they must be assigned before code that reads them
     * runs.
     */
    public UploadManager uploadRepository;
    public CommunityRepository2 communityRepository;
    public CommunityMeta editMeta;
    public final SafeLiveData<Boolean> uploadStateLiveData = new SafeLiveData<>();
    public final SafeLiveData<CommunityMeta> communityLiveData = new SafeLiveData<>();
    public final SafeLiveData<Throwable> errorLiveData = new SafeLiveData<>();
    /**
     * Starts true, meaning a new community is being created unless this is changed.
     */
    public boolean creationMode = true;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public CommunityEditorViewModel(Application application) {
        super(application);
        if (application == null) {
            Intrinsics.checkParameterIsNotNull(null, "application");
            throw null;
        }
    }

    @Override
    protected void onCleared() {
        // Clearing before super.onCleared() disposes every pending subscription, so no stream can
        // post to the live data after the screen is gone.
        disposables.clear();
        super.onCleared();
    }

    /**
     * UploadResultsMapper uses these as map keys. It fills only BACKGROUND and ROUND.
     */
    public enum ImageKind {
        COVER,
        ROUND,
        BACKGROUND
    }
}
