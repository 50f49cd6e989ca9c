package app.community.notice;

import io.venti.data.notice.NoticeListResp;

/**
 * Runs on both success and error, clearing the loading flag so paging can resume.
 */
public final class NoticeLoadingFinished<T1, T2> implements c.b.x.b {
    public final CommunityNoticeViewModel viewModel;

    public NoticeLoadingFinished(CommunityNoticeViewModel communityNoticeViewModel) {
        this.viewModel = communityNoticeViewModel;
    }

    @Override // c.b.x.b
    public void a(Object obj, Object obj2) {
        NoticeListResp noticeListResp = (NoticeListResp) obj;
        Throwable error = (Throwable) obj2;
        this.viewModel.pagingState.loading = false;
    }
}
