/*
 * Both steps read a NoticeListResp and write into the owning CommunityNoticeViewModel: kind 0
 * updates noticeListLiveData, kind 1 updates the shared pagingState object in place.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import app.paging.PagingInfo;
import app.community.notice.CommunityNoticeViewItem;
import app.community.notice.CommunityNoticeViewModel;
import io.venti.data.notice.NoticeListResp;
import io.venti.data.notice.NoticeMeta;

import java.util.ArrayList;
import java.util.Collection;

// Appends a loaded notice page (kind 0) or stores its paging state (kind 1).
public final class NoticeListConsumer<T> implements Consumer {
    public final int kind;
    public final Object owner;

    public NoticeListConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                NoticeListResp noticeListResp = (NoticeListResp) obj;
                PagingInfo pagingInfo = ((CommunityNoticeViewModel) this.owner).pagingState;
                long lastSeq = noticeListResp.getLastSeq();
                boolean allowMore = noticeListResp.getAllowMore();
                // The paging object is mutated rather than replaced, so anything holding
                // pagingState sees the new lastSeq and allowMore at once.
                pagingInfo.lastSeq = lastSeq;
                pagingInfo.allowMore = allowMore;
            } else {
                throw null;
            }
        } else {
            NoticeListResp noticeListResp2 = (NoticeListResp) obj;
            // A new list is built instead of editing the current one, so the live data receives a
            // different instance holding old and new items in order.
            ArrayList arrayList = new ArrayList();
            Collection collection = (Collection) ((CommunityNoticeViewModel) this.owner).noticeListLiveData.getValue();
            // The live data must already hold a list, even an empty one; a null value throws
            // through throwNpe and the page is dropped.
            if (collection != null) {
                arrayList.addAll(collection);
                Iterable<NoticeMeta> noticeList = noticeListResp2.getNoticeList();
                Collection arrayList2 = new ArrayList(k3.k.b.c.f.d.a.o(noticeList, 10));
                for (NoticeMeta noticeMeta : noticeList) {
                    // isLeader() is called per notice, so each item gets the leader flag current
                    // at that moment; 20 shown items plus a 10-notice page publish a 30-item list.
                    arrayList2.add(new CommunityNoticeViewItem(noticeMeta, ((CommunityNoticeViewModel) this.owner).isLeader()));
                }
                arrayList.addAll(arrayList2);
                ((CommunityNoticeViewModel) this.owner).noticeListLiveData.o(arrayList);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
