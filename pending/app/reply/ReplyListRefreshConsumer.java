package app.reply;

import io.venti.data.reply.ReplyMeta;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Appends a refreshed page of top-level replies after the current list and records the first reply
 * id.
 */
public final class ReplyListRefreshConsumer<T> implements c.b.x.f {
    public final ReplyViewModel viewModel;

    public ReplyListRefreshConsumer(ReplyViewModel replyViewModel) {
        this.viewModel = replyViewModel;
    }

    @Override
    public void f(Object o) {
        List list = (List) o;
        ArrayList arrayList = new ArrayList();
        List<ReplyParentItem> replyListCopy = this.viewModel.getReplyListCopy();
        arrayList.addAll(replyListCopy != null ? d6.n.a.n(replyListCopy) : d6.n.c_2.f);
        d6.r.c.g.b(list, "refreshList");
        ArrayList arrayList2 = new ArrayList(k3.k.b.c.f.d.a.o(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each new parent starts from the meta alone; the remaining constructor arguments take
            // their defaults.
            arrayList2.add(new ReplyParentItem((ReplyMeta) it.next(), null, 0L, null, 14));
        }
        arrayList.addAll(arrayList2);
        ReplyViewModel.setDistinctReplyList(this.viewModel, arrayList);
        // Throws if the combined list is empty, since the first element is read unconditionally.
        this.viewModel.firstReplyId = ((ReplyParentItem) d6.n.a.f(arrayList)).getId();
    }
}
