/*
 * Removes a child reply, matched by id, from whichever parent reply in the view model's list holds
 * it. It then lowers the posted reply count by one and calls n on replyListSubject. The emitted
 * value is ignored, and only replyId decides what is removed. When no parent holds the id, nothing
 * changes.
 */
package app.reply;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReplyRemoveConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final ReplyViewModel viewModel;
    public final long replyId;

    public ReplyRemoveConsumer(ReplyViewModel replyViewModel, long replyId) {
        this.viewModel = replyViewModel;
        this.replyId = replyId;
    }

    @Override
    public final void accept(Object o) {
        List<ReplyParentItem> replyListCopy = this.viewModel.getReplyListCopy();
        if (replyListCopy != null) {
            // Finds the parent reply whose children contain the removed reply
            ReplyParentItem replyParentItem = null;
            Iterator<ReplyParentItem> it = replyListCopy.iterator();
            while (it.hasNext()) {
                ReplyParentItem next = it.next();
                ArrayList<ReplyChildItem> childList = next.childList;
                boolean containsReply = false;
                if (!childList.isEmpty()) {
                    for (ReplyChildItem child : childList) {
                        if (child.getId() == this.replyId) {
                            containsReply = true;
                            break;
                        }
                    }
                }
                if (containsReply) {
                    replyParentItem = next;
                    break;
                }
            }
            // The first parent that holds the id is used, and only the first child in it with that
            // id is removed from its childList in place.
            if (replyParentItem != null) {
                ReplyChildItem replyChildItem = null;
                Iterator<ReplyChildItem> it2 = replyParentItem.childList.iterator();
                while (it2.hasNext()) {
                    ReplyChildItem next2 = it2.next();
                    if (next2.getId() == this.replyId) {
                        replyChildItem = next2;
                        break;
                    }
                }
                if (replyChildItem != null) {
                    replyParentItem.childList.remove(replyChildItem);
                }
                ReplyViewModel replyViewModel = this.viewModel;
                Integer count = replyViewModel.replyCountSubject.getValue();
                // A missing current count is treated as 1, so the posted count becomes 0; a
                // current count of 5 becomes 4.
                ReplyViewModel.postReplyCount(replyViewModel, (count == null ? Integer.valueOf(1) : count).intValue() - 1);
                this.viewModel.replyListSubject.n();
            }
        }
    }
}
