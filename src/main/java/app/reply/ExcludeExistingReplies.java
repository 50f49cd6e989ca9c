/*
 * Filters a fetched list of ReplyMeta entries down to those whose reply id is not already in the
 * view model's current reply list. It serves as an RxJava mapping step, and kept entries stay in
 * their incoming order.
 */
package app.reply;

import io.venti.data.reply.ReplyMeta;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExcludeExistingReplies<T, R> implements io.reactivex.functions.Function<T, R> {
    public final ReplyViewModel viewModel;

    public ExcludeExistingReplies(ReplyViewModel replyViewModel) {
        this.viewModel = replyViewModel;
    }

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "respReplyList");
            throw null;
        }
        ArrayList arrayList = new ArrayList();
        for (Object item : list) {
            ReplyMeta replyMeta = (ReplyMeta) item;
            // The copy is read again for each incoming entry, so each entry is checked against the
            // list as it stands at that moment. A null or empty copy keeps every entry.
            List<ReplyParentItem> replyListCopy = this.viewModel.getReplyListCopy();
            boolean exists = false;
            // Skips replies that are already in the current list
            if (replyListCopy != null && !replyListCopy.isEmpty()) {
                Iterator<ReplyParentItem> it = replyListCopy.iterator();
                while (it.hasNext()) {
                    ReplyParentItem next = it.next();
                    // Example: incoming ids 5 and 6 against current ids 4 and 5 keep only 6.
                    if (replyMeta.getReplyId() == next.getId()) {
                        exists = true;
                        break;
                    }
                }
            }
            if (!exists) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
