/*
 * Appends a refreshed batch of ReplyMeta entries, each wrapped as a ReplyParentItem, after the
 * view model's current replies. It stores the combined list through setDistinctReplyList and
 * records the first entry's id as firstReplyId.
 */
package app.reply;

import io.venti.data.reply.ReplyMeta;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReplyListRefreshConsumer<T> implements io.reactivex.functions.Consumer {
    public final ReplyViewModel viewModel;

    public ReplyListRefreshConsumer(ReplyViewModel replyViewModel) {
        this.viewModel = replyViewModel;
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        ArrayList arrayList = new ArrayList();
        List<ReplyParentItem> replyListCopy = this.viewModel.getReplyListCopy();
        // A null current list counts as empty.
        arrayList.addAll(replyListCopy != null ? kotlin.collections.CollectionsKt.toList(replyListCopy) : kotlin.collections.CollectionsKt.emptyList());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "refreshList");
        ArrayList arrayList2 = new ArrayList(k3.k.b.c.f.d.a.o(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList2.add(new ReplyParentItem((ReplyMeta) it.next(), null, 0L, null, 14));
        }
        arrayList.addAll(arrayList2);
        ReplyViewModel.setDistinctReplyList(this.viewModel, arrayList);
        // CollectionsKt.first throws on an empty list, so this needs at least one existing or
        // refreshed reply. The id is taken from the combined list built here, not from the list
        // stored by setDistinctReplyList.
        this.viewModel.firstReplyId = ((ReplyParentItem) kotlin.collections.CollectionsKt.first(arrayList)).getId();
    }
}
