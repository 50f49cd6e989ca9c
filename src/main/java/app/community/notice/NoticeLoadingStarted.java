/*
 * Rx subscribe callback that marks the view model's paging state as loading once a page request is
 * subscribed, which blocks further page loads until it finishes.
 */
package app.community.notice;

import io.reactivex.functions.Consumer;
public final class NoticeLoadingStarted<T> implements Consumer {
    public final CommunityNoticeViewModel viewModel;

    public NoticeLoadingStarted(CommunityNoticeViewModel communityNoticeViewModel) {
        this.viewModel = communityNoticeViewModel;
    }

    @Override // c.b.x.f
    public void accept(Object obj) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
        this.viewModel.pagingState.loading = true;
    }
}
