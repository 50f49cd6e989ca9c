package app.community.notice;

/**
 * Forwards a next-page load error to the view model's error live data.
 */
public final class NoticeErrorRelayTwo<T> implements c.b.x.f {
    public final CommunityNoticeViewModel viewModel;

    public NoticeErrorRelayTwo(CommunityNoticeViewModel communityNoticeViewModel) {
        this.viewModel = communityNoticeViewModel;
    }

    @Override // c.b.x.f
    public void f(Object obj) {
        Throwable error = (Throwable) obj;
        this.viewModel.errorLiveData.o(error);
    }
}
