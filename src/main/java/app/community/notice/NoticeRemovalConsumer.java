/*
 * After a notice is removed, drops it from the view model's current list and announces it. It
 * keeps every non-notice row and every notice with a different id, then pushes the new list and
 * the removed notice's meta to two LiveData fields.
 */
package app.community.notice;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import app.paging.TypedItem;

import io.venti.data.notice.NoticeMeta;

import java.util.ArrayList;
import java.util.List;

public final class NoticeRemovalConsumer<T> implements Consumer<Object> {
    public final NoticeMeta noticeMeta;
    public final CommunityNoticeViewModel viewModel;

    public NoticeRemovalConsumer(CommunityNoticeViewModel communityNoticeViewModel, NoticeMeta noticeMeta) {
        this.viewModel = communityNoticeViewModel;
        this.noticeMeta = noticeMeta;
    }

    @Override // c.b.x.f
    public final void accept(Object obj) {
        // If the list LiveData holds no value, remaining stays null and null is pushed as the new
        // list.
        List list = (List) this.viewModel.noticeListLiveData.getValue();
        List remaining = null;
        if (list != null) {
            Intrinsics.checkExpressionValueIsNotNull(list, "this");
            ArrayList arrayList = new ArrayList();
            // keep every item except the removed notice
            for (Object item : list) {
                TypedItem typedItem = (TypedItem) item;
                // Matching is by notice id only: removing id 7 drops a row for id 7 even if its
                // other fields differ.
                if (!(typedItem instanceof CommunityNoticeViewItem) || ((CommunityNoticeViewItem) typedItem).noticeMeta.getNoticeId() != this.noticeMeta.getNoticeId()) {
                    arrayList.add(item);
                }
            }
            remaining = arrayList;
        }
        this.viewModel.noticeListLiveData.o(remaining);
        this.viewModel.noticeUpdateLiveData.o(this.noticeMeta);
    }
}
