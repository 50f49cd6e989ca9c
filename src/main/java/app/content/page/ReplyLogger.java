/*
 * Sends a ContentReplySubmitEvent for each submitted ReplyMeta, filled from the content view
 * model's current ContentInfo and from the reply. With no current ContentInfo, nothing is sent.
 */
package app.content.page;

import content.event.ContentReplySubmitEvent;
import io.venti.data.reply.ReplyMeta;

public final class ReplyLogger<T> implements io.reactivex.functions.Consumer {
    public final ContentPageFragment fragment;

    public ReplyLogger(ContentPageFragment contentPageFragment) {
        this.fragment = contentPageFragment;
    }

    @Override
    public final void accept(Object obj) {
        ReplyMeta replyMeta = (ReplyMeta) obj;
        ContentInfo value = this.fragment.getContentViewModel().contentModel.getValue();
        if (value != null) {
            ContentReplySubmitEvent contentReplySubmitEvent = new ContentReplySubmitEvent();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, "endModel");
            contentReplySubmitEvent.applyInfo(value);
            contentReplySubmitEvent.putProperty(
                    ContentReplySubmitEvent.Key.REPLY_ID.key,
                    replyMeta.getReplyId()
            );
            contentReplySubmitEvent.putProperty(
                    ContentReplySubmitEvent.Key.REPLY_TYPE.key,
                    "reply"
            );
            // The type and both parent fields are fixed ("reply", 0 and 0) for every reply logged
            // here; only the reply id and text come from the ReplyMeta.
            contentReplySubmitEvent.putProperty(
                    ContentReplySubmitEvent.Key.PARENT_REPLY_ID.key,
                    0L
            );
            contentReplySubmitEvent.putProperty(
                    ContentReplySubmitEvent.Key.PARENT_REPLY_USER_ID.key,
                    0L
            );
            // The count is read from the content's meta at the moment of logging, not from the
            // ReplyMeta.
            contentReplySubmitEvent.putProperty(
                    ContentReplySubmitEvent.Key.SNAPPED_REPLY_COUNT.key,
                    value.contentMeta.getReplyCount()
            );
            String talk = replyMeta.getTalk();
            // A null reply text throws through the not-null check before send, so no event is sent
            // for that reply.
            if (talk != null) {
                contentReplySubmitEvent.putProperty(
                        ContentReplySubmitEvent.Key.REPLY_DESCRIPTION.key,
                        talk
                );
                contentReplySubmitEvent.send(this.fragment.getVentiAmplitude());
            } else {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "description");
                throw null;
            }
        }
    }
}
