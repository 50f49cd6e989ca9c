/*
 * Rx event callback run when a notice page request ends with a response or an error; in both cases
 * it clears the paging state's loading flag so another page can be requested.
 */
package app.community.notice;

import io.venti.data.notice.NoticeListResp;

public final class NoticeLoadingFinished<T1, T2> implements io.reactivex.functions.BiConsumer {
    public final CommunityNoticeViewModel viewModel;

    public NoticeLoadingFinished(CommunityNoticeViewModel communityNoticeViewModel) {
        this.viewModel = communityNoticeViewModel;
    }

    @Override // c.b.x.b
    public void accept(Object obj, Object obj2) {
        NoticeListResp noticeListResp = (NoticeListResp) obj;
        Throwable error = (Throwable) obj2;
        this.viewModel.pagingState.loading = false;
    }
}
