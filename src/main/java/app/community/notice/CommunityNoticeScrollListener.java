/*
 * Loads the next page of community notices as the list scrolls. On each scroll event that passes
 * the check on the RecyclerView, it reads the view model's paging state. If no load is running and
 * more pages are allowed, it subscribes to the repository's notice list starting from the last
 * seen sequence. The request sets the loading flag when subscribed and clears it when it ends with
 * either outcome, so repeated scroll events cannot start overlapping loads. The disposable joins
 * the view model's composite.
 */
package app.community.notice;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import c.a.y.notice.NoticeRepository;
import app.paging.PagingInfo;

import io.venti.data.community.CommunityMeta;

import unnamed.NoticeListConsumer;

public final class CommunityNoticeScrollListener extends RecyclerView.OnScrollListener {
    public final CommunityNoticeFragment fragment;

    public CommunityNoticeScrollListener(CommunityNoticeFragment communityNoticeFragment) {
        this.fragment = communityNoticeFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (k3.k.b.c.f.d.a.Y(recyclerView)) {
            CommunityNoticeViewModel communityNoticeViewModel = this.fragment.communityNoticeViewModel;
            if (communityNoticeViewModel != null) {
                PagingInfo pagingInfo = communityNoticeViewModel.pagingState;
                // load the next page only when idle and more pages exist
                if (!pagingInfo.loading && pagingInfo.allowMore) {
                    io.reactivex.disposables.CompositeDisposable disposables = communityNoticeViewModel.disposables;
                    NoticeRepository noticeRepository = communityNoticeViewModel.noticeRepository;
                    if (noticeRepository != null) {
                        CommunityMeta communityMeta = communityNoticeViewModel.communityMeta;
                        if (communityMeta != null) {
                            // On a result both success consumers run in order, and an error goes
                            // to the view model's error LiveData.
                            disposables.add(NoticeRepository.getNoticeList$default(noticeRepository, communityMeta.getCommunityId(), communityNoticeViewModel.pagingState.lastSeq, 0, 4).doOnSuccess(new NoticeListConsumer<>(0, communityNoticeViewModel)).doOnSuccess(new NoticeListConsumer<>(1, communityNoticeViewModel)).doOnError(new NoticeErrorRelayTwo<>(communityNoticeViewModel)).doOnSubscribe(new NoticeLoadingStarted<>(communityNoticeViewModel)).doOnEvent(new NoticeLoadingFinished<>(communityNoticeViewModel)).subscribe());
                            return;
                        }
                        // Reached only if the view model's community meta was never set; the throw
                        // ends the scroll event.
                        Intrinsics.throwUninitializedPropertyAccessException("mutableCommunityMeta");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("noticeRepository");
                    throw null;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("communityNoticeViewModel");
            throw null;
        }
    }
}
