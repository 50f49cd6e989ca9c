/*
 * Success handler for notice save requests. Both kinds take a NoticeCreateEditResp and dispatch
 * its notice to the editor view model's uploadedNoticeLiveData, so observers receive the saved
 * notice whether it was created or edited.
 */
package unnamed;

import app.community.notice.NoticeEditorViewModel;

import io.reactivex.functions.Consumer;

import io.venti.data.notice.NoticeCreateEditResp;

public final class NoticeCreateConsumer<T> implements Consumer {
    // selects which of the merged handlers this instance runs
    public final int kind;
    public final Object owner;

    public NoticeCreateConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            // NoticeSaveConsumer attaches kind 0 to the create request and kind 1 to the edit
            // request. Any other kind throws a NullPointerException.
            NoticeCreateEditResp noticeCreateEditResp = (NoticeCreateEditResp) obj;
            ((NoticeEditorViewModel) this.owner).uploadedNoticeLiveData.dispatchValue(noticeCreateEditResp.getNotice());
        } else if (i == 1) {
            NoticeCreateEditResp noticeCreateEditResp2 = (NoticeCreateEditResp) obj;
            ((NoticeEditorViewModel) this.owner).uploadedNoticeLiveData.dispatchValue(noticeCreateEditResp2.getNotice());
        } else {
            throw null;
        }
    }
}
