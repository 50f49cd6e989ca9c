/*
 * Builds a reply-upvote analytics event from the upvoted ReplyItem and the view model's current
 * content info, and sends it through the fragment's logger.
 */
package app.content.page;

import app.reply.ReplyItem;
import content.event.ContentReplyUpvoteEvent;
import io.reactivex.functions.Consumer;

/**
 * Logs an upvote given to a reply on the page's reply sheet.
 */
public final class UpvoteEventConsumer<T> implements Consumer<T> {
    public final ContentPageFragment fragment;

    public UpvoteEventConsumer(ContentPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(T t) {
        ReplyItem reply = (ReplyItem) t;
        ContentInfo value = fragment.getContentViewModel().contentModel.getValue();
        // With no content info loaded the upvote is not logged.
        if (value != null) {
            ContentReplyUpvoteEvent event = new ContentReplyUpvoteEvent();
            event.applyInfo(value);
            // The type is always button from this consumer; the reply id, user id and nickname are
            // read from the ReplyItem.
            event.putProperty(ContentReplyUpvoteEvent.Key.UPVOTE_TYPE.value, "button");
            event.putProperty(ContentReplyUpvoteEvent.Key.REPLY_ID.value, reply.getId());
            event.putProperty(ContentReplyUpvoteEvent.Key.USER_ID.value, reply.getUserId());
            event.putProperty(ContentReplyUpvoteEvent.Key.USER_NICKNAME.value, reply.getNickname());
            event.send(fragment.getVentiAmplitude());
        }
    }
}
