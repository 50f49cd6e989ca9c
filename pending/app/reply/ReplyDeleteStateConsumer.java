package app.reply;

import io.venti.data.reply.ReplyDeleteResp;

/**
 * After a delete, sets the last sequence to the deleted id and triggers a refresh.
 */
public final class ReplyDeleteStateConsumer<T> implements c.b.x.f {
    public final ReplyViewModel viewModel;
    public final long replyId;

    public ReplyDeleteStateConsumer(ReplyViewModel replyViewModel, long replyId) {
        this.viewModel = replyViewModel;
        this.replyId = replyId;
    }

    @Override
    public void f(Object o) {
        ReplyDeleteResp replyDeleteResp = (ReplyDeleteResp) o;
        this.viewModel.lastSeqSubject.e(this.replyId);
        // Emitted after the sequence so the refresh reads the updated value.
        this.viewModel.refreshSubject.e(Boolean.TRUE);
    }
}
