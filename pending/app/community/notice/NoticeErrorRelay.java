package app.community.notice;

/**
 * Forwards a stream error to the view model's error live data for the screen to show.
 */
public final class NoticeErrorRelay<T> implements c.b.x.f {
    public final CommunityNoticeViewModel viewModel;

    public NoticeErrorRelay(CommunityNoticeViewModel communityNoticeViewModel) {
        this.viewModel = communityNoticeViewModel;
    }

    @Override // c.b.x.f
    public void f(Object obj) {
        Throwable error = (Throwable) obj;
        this.viewModel.errorLiveData.o(error);
    }
}
