package app.community.notice;

import android.app.Application;

import app.data.community.AuthorityLevel;
import c.a.y.notice.NoticeRepository;
import app.paging.PagingInfo;
import app.paging.TypedItem;
import app.rx.NoticeLiveData;
import io.venti.data.community.CommunityMeta;
import io.venti.data.community.CommunityUserInfo;
import io.venti.data.notice.NoticeListResp;
import io.venti.data.notice.NoticeMeta;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the notice list for one community; communityMeta, moderatorInfo and noticeRepository must
 * be set before loadNotices or isLeader run, or they throw.
 */
public final class CommunityNoticeViewModel extends a6.q.a {

    public final NoticeLiveData<List<TypedItem<NoticeItemType>>> noticeListLiveData = new NoticeLiveData<>();

    public final NoticeLiveData<Throwable> errorLiveData = new NoticeLiveData<>();

    public final NoticeLiveData<NoticeMeta> noticeUpdateLiveData = new NoticeLiveData<>();

    public final c.b.v.b disposables = new c.b.v.b();

    /**
     * Shared paging cursor; loadNotices resets it and mapper mode 1 writes lastSeq and allowMore
     * back from each response.
     */
    public final PagingInfo pagingState = new PagingInfo(0L, false, false, 7);

    public NoticeRepository noticeRepository;

    public CommunityMeta communityMeta;

    public CommunityUserInfo moderatorInfo;

    public CommunityNoticeViewModel(Application application) {
        super(application);
        if (application == null) {
            d6.r.c.g.g("application");
            throw null;
        }
    }

    @Override
    public void o() {
        // Disposes every request added to disposables, so no callback reaches the LiveData after
        // the view model is cleared.
        this.disposables.dispose();
    }

    /**
     * Leader status comes only from the community's authority level; it decides the leading
     * moderator row and the per-notice flag.
     */
    public final boolean isLeader() {
        CommunityMeta meta = this.communityMeta;
        if (meta != null) {
            return meta.getCommunityAuthorityLevel() == AuthorityLevel.LEADER.value;
        }
        d6.r.c.g.h("mutableCommunityMeta");
        throw null;
    }

    public final void loadNotices() {
        // Reset comes first so a refresh always starts from the first page rather than continuing
        // from an older cursor.
        this.pagingState.reset();
        c.b.v.b disposables = this.disposables;
        NoticeRepository repository = this.noticeRepository;
        if (repository != null) {
            CommunityMeta meta = this.communityMeta;
            if (meta != null) {
                // Mapper mode 0 publishes the list before mode 1 stores the cursor, so observers
                // may see new items while pagingState still holds the previous page's values.
                disposables.c(NoticeRepository.fetchNoticeList(repository, meta.getCommunityId(), 0L, 0, 6).h(new NoticeListMapper<>(0, this)).h(new NoticeListMapper<>(1, this)).e(new c.b.x.f() {

                    @Override
                    public void f(Object o) {
                        Throwable error = (Throwable) o;
                        // Failures go to errorLiveData only; the list keeps whatever it showed
                        // before.
                        CommunityNoticeViewModel.this.errorLiveData.o(error);
                    }
                }).g(new c.b.x.f() {

                    @Override
                    public void f(Object o) {
                        // Set on subscribe so scroll-driven paging can skip loading while this
                        // request is in flight.
                        CommunityNoticeViewModel.this.pagingState.loading = true;
                    }
                }).f(new c.b.x.b() {

                    @Override
                    public void a(Object o, Object o1) {
                        // Runs on success and on error alike, so a failed request never leaves
                        // loading stuck at true.
                        CommunityNoticeViewModel.this.pagingState.loading = false;
                    }
                }).o());
                return;
            }
            d6.r.c.g.h("mutableCommunityMeta");
            throw null;
        }
        d6.r.c.g.h("noticeRepository");
        throw null;
    }

    // Mode 0 publishes the mapped list items, mode 1 stores the paging state of the response.
    public static final class NoticeListMapper<T> implements c.b.x.f {
        public final int mode;

        public final Object viewModel;

        public NoticeListMapper(int mode, Object viewModel) {
            this.mode = mode;
            this.viewModel = viewModel;
        }

        @Override
        public final void f(Object o) {
            int i = this.mode;
            if (i == 0) {
                NoticeListResp resp = (NoticeListResp) o;
                ArrayList arrayList = new ArrayList();
                // For leaders the list starts with a moderator row, which shifts every notice
                // position by one.
                if (((CommunityNoticeViewModel) this.viewModel).isLeader()) {
                    CommunityUserInfo communityUserInfo = ((CommunityNoticeViewModel) this.viewModel).moderatorInfo;
                    if (communityUserInfo != null) {
                        arrayList.add(new CommunityItem(communityUserInfo));
                    } else {
                        d6.r.c.g.h("mutableCommunityModerator");
                        throw null;
                    }
                }
                Iterable<NoticeMeta> noticeList = resp.getNoticeList();
                // Presized from the notice list with a default of 10.
                ArrayList noticeItems = new ArrayList(k3.k.b.c.f.d.a.o(noticeList, 10));
                for (NoticeMeta noticeMeta : noticeList) {
                    CommunityNoticeViewModel communityNoticeViewModel = (CommunityNoticeViewModel) this.viewModel;
                    // isLeader is read per notice, so every row of one response carries the same
                    // flag.
                    noticeItems.add(new NoticeViewItem(noticeMeta, communityNoticeViewModel.isLeader()));
                }
                arrayList.addAll(noticeItems);
                ((CommunityNoticeViewModel) this.viewModel).noticeListLiveData.o(arrayList);
            } else if (i == 1) {
                NoticeListResp resp = (NoticeListResp) o;
                PagingInfo paging = ((CommunityNoticeViewModel) this.viewModel).pagingState;
                long lastSeq = resp.getLastSeq();
                boolean allowMore = resp.getAllowMore();
                paging.lastSeq = lastSeq;
                paging.allowMore = allowMore;
            } else {
                // Only modes 0 and 1 exist; any other mode throws.
                throw null;
            }
        }
    }
}
