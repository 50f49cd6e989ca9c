/*
 * On a delete response, ignores the response's contents, pushes the deleted reply's id to
 * lastSeqSubject and then emits TRUE on refreshSubject.
 */
package app.reply;

import io.venti.data.reply.ReplyDeleteResp;

public final class ReplyDeleteStateConsumer<T> implements io.reactivex.functions.Consumer {
    public final ReplyViewModel viewModel;
    public final long replyId;

    public ReplyDeleteStateConsumer(ReplyViewModel replyViewModel, long replyId) {
        this.viewModel = replyViewModel;
        this.replyId = replyId;
    }

    @Override
    public void accept(Object o) {
        ReplyDeleteResp replyDeleteResp = (ReplyDeleteResp) o;
        // lastSeqSubject is fed before refreshSubject, so the id is emitted before the refresh
        // signal.
        this.viewModel.lastSeqSubject.onNext(this.replyId);
        this.viewModel.refreshSubject.onNext(Boolean.TRUE);
    }
}
