/*
 * Holds the notice editor's state and result streams and has no logic of its own beyond the
 * constructor's null check. NoticeEditorFragment sets communityId, creationMode and editNoticeMeta
 * in onViewCreated, and the factory assigns noticeRepository after construction.
 */
package app.community.notice;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import c.a.y.notice.NoticeRepository;
import app.lifecycle.SafeLiveData;
import io.venti.data.notice.NoticeMeta;

public final class NoticeEditorViewModel extends androidx.lifecycle.AndroidViewModel {

    public final SafeLiveData<NoticeMeta> uploadedNoticeLiveData = new SafeLiveData<>();
    /**
     * Observed by the editor fragment through ProgressDialogToggle.
     */
    public final SafeLiveData<Boolean> uploadStateLiveData = new SafeLiveData<>();
    public final SafeLiveData<Throwable> errorLiveData = new SafeLiveData<>();
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public NoticeRepository noticeRepository;
    public NoticeMeta editNoticeMeta;
    /**
     * Starts as true and changes only when the fragment copies in its own flag.
     */
    public boolean creationMode = true;
    public long communityId;

    public NoticeEditorViewModel(Application application) {
        super(application);
        if (application != null) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "application");
        throw null;
    }
}
