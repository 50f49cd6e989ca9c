/*
 * Forwards each Throwable from an Rx stream to the view model's errorLiveData through its o
 * method; the cast fails if a non-Throwable arrives.
 */
package app.community.notice;

import io.reactivex.functions.Consumer;
public final class NoticeErrorRelay<T> implements Consumer {
    public final CommunityNoticeViewModel viewModel;

    public NoticeErrorRelay(CommunityNoticeViewModel communityNoticeViewModel) {
        this.viewModel = communityNoticeViewModel;
    }

    @Override // c.b.x.f
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        this.viewModel.errorLiveData.o(error);
    }
}
