package app.community.notice;

import android.app.Application;

import c.a.y.notice.NoticeRepository;
import app.rx.NoticeLiveData;
import io.venti.data.notice.NoticeMeta;

/**
 * Holds the editor's upload state; the fragment fills communityId, creationMode and editNoticeMeta
 * in n0 before use.
 */
public final class NoticeEditorViewModel extends a6.q.a {

    public final NoticeLiveData<NoticeMeta> uploadedNoticeLiveData = new NoticeLiveData<>();
    public final NoticeLiveData<Boolean> uploadStateLiveData = new NoticeLiveData<>();
    public final NoticeLiveData<Throwable> errorLiveData = new NoticeLiveData<>();
    public final c.b.v.b disposables = new c.b.v.b();
    public NoticeRepository noticeRepository;
    public NoticeMeta editNoticeMeta;
    /**
     * Starts in creation mode until the fragment says otherwise.
     */
    public boolean creationMode = true;
    public long communityId;

    public NoticeEditorViewModel(Application application) {
        super(application);
        if (application != null) {
            return;
        }
        d6.r.c.g.g("application");
        throw null;
    }
}
