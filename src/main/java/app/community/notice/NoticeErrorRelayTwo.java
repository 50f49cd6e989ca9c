/*
 * Works the same way as NoticeErrorRelay; the scroll listener attaches it as the paging request's
 * error callback, passing each Throwable to errorLiveData.
 */
package app.community.notice;

import io.reactivex.functions.Consumer;
public final class NoticeErrorRelayTwo<T> implements Consumer {
    public final CommunityNoticeViewModel viewModel;

    public NoticeErrorRelayTwo(CommunityNoticeViewModel communityNoticeViewModel) {
        this.viewModel = communityNoticeViewModel;
    }

    @Override // c.b.x.f
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        this.viewModel.errorLiveData.o(error);
    }
}
