package app.community.notice;

import androidx.recyclerview.widget.RecyclerView;

import c.a.y.notice.NoticeRepository;
import app.paging.PagingInfo;

import io.venti.data.community.CommunityMeta;

import unnamed.NoticePageConsumer;

/**
 * Loads the next notice page when the list is scrolled and the shown check on the list passes.
 */
public final class CommunityNoticeScrollListener extends RecyclerView.OnScrollListener {
    public final CommunityNoticeFragment fragment;

    public CommunityNoticeScrollListener(CommunityNoticeFragment communityNoticeFragment) {
        this.fragment = communityNoticeFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Nothing happens while this check fails, so ordinary scrolling never triggers a fetch.
        if (k3.k.b.c.f.d.a.Y(recyclerView)) {
            CommunityNoticeViewModel communityNoticeViewModel = this.fragment.communityNoticeViewModel;
            if (communityNoticeViewModel != null) {
                PagingInfo pagingInfo = communityNoticeViewModel.pagingState;
                // load the next page only when idle and more pages exist
                if (!pagingInfo.loading && pagingInfo.allowMore) {
                    c.b.v.b disposables = communityNoticeViewModel.disposables;
                    NoticeRepository noticeRepository = communityNoticeViewModel.noticeRepository;
                    if (noticeRepository != null) {
                        CommunityMeta communityMeta = communityNoticeViewModel.mutableCommunityMeta;
                        if (communityMeta != null) {
                            // The fetch starts from the last seen sequence, so each page continues
                            // the previous one. The loading-started hook sets the loading flag on
                            // subscribe and the finished hook clears it on success or error, which
                            // keeps the idle check above from firing twice. The disposable is
                            // added to the view model's set so it is cleared with it.
                            disposables.c(NoticeRepository.fetchNotices$default(noticeRepository, communityMeta.getCommunityId(), communityNoticeViewModel.pagingState.lastSeq, 0, 4).h(new NoticePageConsumer<>(0, communityNoticeViewModel)).h(new NoticePageConsumer<>(1, communityNoticeViewModel)).e(new NoticeErrorRelayTwo<>(communityNoticeViewModel)).g(new NoticeLoadingStarted<>(communityNoticeViewModel)).f(new NoticeLoadingFinished<>(communityNoticeViewModel)).o());
                            return;
                        }
                        // An unset community meta, repository or view model throws instead of
                        // silently skipping the page.
                        d6.r.c.g.h("mutableCommunityMeta");
                        throw null;
                    }
                    d6.r.c.g.h("noticeRepository");
                    throw null;
                }
                return;
            }
            d6.r.c.g.h("communityNoticeViewModel");
            throw null;
        }
    }
}
