package app.community.notice;

/**
 * On subscribe, sets the paging loading flag so further scroll events start no second fetch.
 */
public final class NoticeLoadingStarted<T> implements c.b.x.f {
    public final CommunityNoticeViewModel viewModel;

    public NoticeLoadingStarted(CommunityNoticeViewModel communityNoticeViewModel) {
        this.viewModel = communityNoticeViewModel;
    }

    @Override // c.b.x.f
    public void f(Object obj) {
        c.b.v.c_2 disposable = (c.b.v.c_2) obj;
        this.viewModel.pagingState.loading = true;
    }
}
