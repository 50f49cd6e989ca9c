/*
 * On a delete response, rebuilds the view model's reply list without the reply whose id was
 * deleted. It posts the reply count carried by the response, then passes the filtered list to
 * setDistinctReplyList. The count comes from the response, not from the size of the local list, so
 * the two can differ.
 */
package app.reply;

import io.venti.data.reply.ReplyDeleteResp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.format.AppLogger;

public final class ReplyDeletedConsumer<T> implements io.reactivex.functions.Consumer {
    public final ReplyViewModel viewModel;
    public final long replyId;

    public ReplyDeletedConsumer(ReplyViewModel replyViewModel, long replyId) {
        this.viewModel = replyViewModel;
        this.replyId = replyId;
    }

    @Override
    public void accept(Object o) {
        ReplyDeleteResp replyDeleteResp = (ReplyDeleteResp) o;
        ArrayList arrayList = new ArrayList();
        List<ReplyParentItem> replyListCopy = this.viewModel.getReplyListCopy();
        // A null copy leaves the new list empty, so the view model receives an empty list.
        if (replyListCopy != null) {
            // Keeps every reply except the deleted one
            ArrayList arrayList2 = new ArrayList();
            Iterator<ReplyParentItem> it = replyListCopy.iterator();
            while (it.hasNext()) {
                ReplyParentItem next = it.next();
                if (next.getId() != this.replyId) {
                    arrayList2.add(next);
                }
            }
            arrayList.addAll(arrayList2);
        }
        AppLogger.log("replycount: " + replyDeleteResp.getReplyCount());
        ReplyViewModel.postReplyCount(this.viewModel, replyDeleteResp.getReplyCount());
        ReplyViewModel.setDistinctReplyList(this.viewModel, arrayList);
    }
}
