/*
 * Builds a reply-submit analytics event for a child reply from the stream's pair and the content
 * info the page's view model holds, and sends it through the fragment's logger.
 */
package app.content.page;

import content.event.ContentReplySubmitEvent;
import io.reactivex.functions.Consumer;
import io.venti.data.reply.ReplyChildMeta;
import io.venti.data.reply.ReplyMeta;
import kotlin.Pair;

/**
 * Logs a child reply written on the page's reply sheet (parent reply, new child reply), as ReplyLogger logs a reply.
 */
public final class ChildReplyEventConsumer<T> implements Consumer<T> {
    public final ContentPageFragment fragment;

    public ChildReplyEventConsumer(ContentPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(T t) {
        // The element must be a kotlin Pair of ReplyMeta then ReplyChildMeta; anything else fails
        // at these casts.
        Pair pair = (Pair) t;
        ReplyMeta parent = (ReplyMeta) pair.getFirst();
        ReplyChildMeta child = (ReplyChildMeta) pair.getSecond();
        ContentInfo value = fragment.getContentViewModel().contentModel.getValue();
        // Before content info is loaded nothing is sent, and the reply is not logged later either.
        if (value != null) {
            ContentReplySubmitEvent event = new ContentReplySubmitEvent();
            // applyInfo puts the content's own properties on the event before the reply keys below
            // are added.
            event.applyInfo(value);
            event.putProperty(ContentReplySubmitEvent.Key.REPLY_ID.value, child.getReplyId());
            event.putProperty(ContentReplySubmitEvent.Key.REPLY_TYPE.value, "child");
            event.putProperty(ContentReplySubmitEvent.Key.PARENT_REPLY_ID.value, parent.getReplyId());
            event.putProperty(ContentReplySubmitEvent.Key.PARENT_REPLY_USER_ID.value, parent.getUserId());
            // The count is read from the cached content meta at send time, not from the reply.
            event.putProperty(ContentReplySubmitEvent.Key.SNAPPED_REPLY_COUNT.value, value.contentMeta.getReplyCount());
            event.putProperty(ContentReplySubmitEvent.Key.REPLY_DESCRIPTION.value, child.getTalk());
            event.send(fragment.getVentiAmplitude());
        }
    }
}
