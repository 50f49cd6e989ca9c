package unnamed;

import app.community.notice.NoticeEditorViewModel;

import c.b.x.f;

import io.venti.data.notice.NoticeCreateEditResp;

/**
 * Both kinds store the returned notice, so create and edit results update the editor the same way.
 */
public final class NoticeCreateConsumer<T> implements f {
    // selects which of the merged handlers this instance runs
    public final int kind;
    public final Object owner;

    public NoticeCreateConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void f(Object obj) {
        int i = this.kind;
        if (i == 0) {
            NoticeCreateEditResp noticeCreateEditResp = (NoticeCreateEditResp) obj;
            ((NoticeEditorViewModel) this.owner).noticeLiveData.o(noticeCreateEditResp.getNotice());
        } else if (i == 1) {
            NoticeCreateEditResp noticeCreateEditResp2 = (NoticeCreateEditResp) obj;
            ((NoticeEditorViewModel) this.owner).noticeLiveData.o(noticeCreateEditResp2.getNotice());
        } else {
            throw null;
        }
    }
}
