/*
 * Applies a ReplyCreateResp to a ReplyViewModel. Kind 0 passes only the reply count to
 * replyCountSubject. Kind 1 passes the new reply's id to replyIdSubject, emits the reply on
 * replySubject, and then posts the count through postReplyCount.
 */
package unnamed;

import io.venti.data.reply.ReplyCreateResp;

import app.reply.ReplyViewModel;

import io.reactivex.functions.Consumer;

public final class ReplyCreateConsumer<T> implements Consumer {
    // selects which of the merged handlers this instance runs
    public final int kind;
    public final Object owner;

    public ReplyCreateConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            ReplyCreateResp replyCreateResp = (ReplyCreateResp) obj;
            ((ReplyViewModel) this.owner).replyCountSubject.o(replyCreateResp.getReplyCount());
        } else if (i == 1) {
            ReplyCreateResp replyCreateResp2 = (ReplyCreateResp) obj;
            ((ReplyViewModel) this.owner).replyIdSubject.o(replyCreateResp2.getReply().getReplyId());
            ((ReplyViewModel) this.owner).replySubject.onNext(replyCreateResp2.getReply());
            ReplyViewModel.postReplyCount((ReplyViewModel) this.owner, replyCreateResp2.getReplyCount());
        } else {
            throw null;
        }
    }
}
