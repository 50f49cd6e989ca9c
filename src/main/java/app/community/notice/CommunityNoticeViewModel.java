/*
 * Loads a community's notices and publishes them as list items for the notice list screen.
 * noticeRepository, communityMeta and moderatorInfo must be set before loadNotices or isLeader
 * runs; otherwise each throws an uninitialized-property exception. A load resets pagingState,
 * requests the list for the community id, turns the response into items, records the paging cursor
 * and passes errors to errorLiveData. Every request is held in disposables, which onCleared
 * disposes.
 */
package app.community.notice;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import app.community.MemberRole;
import c.a.y.notice.NoticeRepository;
import app.paging.PagingInfo;
import app.paging.TypedItem;
import app.lifecycle.SafeLiveData;
import io.venti.data.community.CommunityMeta;
import io.venti.data.community.CommunityUserInfo;
import io.venti.data.notice.NoticeListResp;
import io.venti.data.notice.NoticeMeta;

import java.util.ArrayList;
import java.util.List;

public final class CommunityNoticeViewModel extends androidx.lifecycle.AndroidViewModel {

    /**
     * Holds the rows shown on screen: an optional writer row first, then one row per notice.
     */
    public final SafeLiveData<List<TypedItem<NoticeViewerRole>>> noticeListLiveData = new SafeLiveData<>();

    public final SafeLiveData<Throwable> errorLiveData = new SafeLiveData<>();

    /**
     * Observed by the list fragment, which hands each value to NoticeViewTracker.
     */
    public final SafeLiveData<NoticeMeta> noticeUpdateLiveData = new SafeLiveData<>();

    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public final PagingInfo pagingState = new PagingInfo(0L, false, false, 7);

    public NoticeRepository noticeRepository;

    public CommunityMeta communityMeta;

    public CommunityUserInfo moderatorInfo;

    public CommunityNoticeViewModel(Application application) {
        super(application);
        if (application == null) {
            Intrinsics.checkParameterIsNotNull(null, "application");
            throw null;
        }
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }

    /**
     * True only when the community's authority level equals MemberRole.LEADER's value; both the
     * writer row and each notice row's flag depend on this result.
     */
    public final boolean isLeader() {
        CommunityMeta meta = this.communityMeta;
        if (meta != null) {
            return meta.getCommunityAuthorityLevel() == MemberRole.LEADER.value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mutableCommunityMeta");
        throw null;
    }

    public final void loadNotices() {
        this.pagingState.reset();
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        NoticeRepository repository = this.noticeRepository;
        if (repository != null) {
            CommunityMeta meta = this.communityMeta;
            if (meta != null) {
                // The two mappers run in the order they are attached: mode 0 publishes the items,
                // then mode 1 stores lastSeq and allowMore from the same response. The loading
                // flag is true from subscription until the request succeeds or fails.
                disposables.add(NoticeRepository.getNoticeList$default(repository, meta.getCommunityId(), 0L, 0, 6).doOnSuccess(new NoticeListMapper<>(0, this)).doOnSuccess(new NoticeListMapper<>(1, this)).doOnError(new io.reactivex.functions.Consumer() {

                    @Override
                    public void accept(Object o) {
                        Throwable error = (Throwable) o;
                        CommunityNoticeViewModel.this.errorLiveData.o(error);
                    }
                }).doOnSubscribe(new io.reactivex.functions.Consumer() {

                    @Override
                    public void accept(Object o) {
                        CommunityNoticeViewModel.this.pagingState.loading = true;
                    }
                }).doOnEvent(new io.reactivex.functions.BiConsumer() {

                    @Override
                    public void accept(Object o, Object o1) {
                        // doOnEvent fires on both success and error, so the loading flag is
                        // cleared either way.
                        CommunityNoticeViewModel.this.pagingState.loading = false;
                    }
                }).subscribe());
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mutableCommunityMeta");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("noticeRepository");
        throw null;
    }

    // Mode 0 publishes the mapped list items, mode 1 stores the paging state of the response.
    public static final class NoticeListMapper<T> implements io.reactivex.functions.Consumer {
        /**
         * Only 0 and 1 are handled; any other value makes accept throw.
         */
        public final int mode;

        public final Object viewModel;

        public NoticeListMapper(int mode, Object viewModel) {
            this.mode = mode;
            this.viewModel = viewModel;
        }

        @Override
        public final void accept(Object o) {
            int i = this.mode;
            if (i == 0) {
                NoticeListResp resp = (NoticeListResp) o;
                ArrayList arrayList = new ArrayList();
                // For a leader, a writer row holding moderatorInfo goes first. Example: a leader
                // with two notices gets three items with the writer row at index 0, while a
                // non-leader gets only the two notice rows.
                if (((CommunityNoticeViewModel) this.viewModel).isLeader()) {
                    CommunityUserInfo communityUserInfo = ((CommunityNoticeViewModel) this.viewModel).moderatorInfo;
                    if (communityUserInfo != null) {
                        arrayList.add(new CommunityNoticeWriterItem(communityUserInfo));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mutableCommunityModerator");
                        throw null;
                    }
                }
                Iterable<NoticeMeta> noticeList = resp.getNoticeList();
                ArrayList noticeItems = new ArrayList(k3.k.b.c.f.d.a.o(noticeList, 10));
                for (NoticeMeta noticeMeta : noticeList) {
                    CommunityNoticeViewModel communityNoticeViewModel = (CommunityNoticeViewModel) this.viewModel;
                    // Each notice row also carries the leader flag, which is read again for every
                    // notice.
                    noticeItems.add(new CommunityNoticeViewItem(noticeMeta, communityNoticeViewModel.isLeader()));
                }
                arrayList.addAll(noticeItems);
                ((CommunityNoticeViewModel) this.viewModel).noticeListLiveData.o(arrayList);
            } else if (i == 1) {
                NoticeListResp resp = (NoticeListResp) o;
                PagingInfo paging = ((CommunityNoticeViewModel) this.viewModel).pagingState;
                long lastSeq = resp.getLastSeq();
                boolean allowMore = resp.getAllowMore();
                // Overwrites the cursor that pagingState.reset() set at the start of loadNotices.
                paging.lastSeq = lastSeq;
                paging.allowMore = allowMore;
            } else {
                throw null;
            }
        }
    }
}
