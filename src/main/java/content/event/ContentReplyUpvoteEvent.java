/*
 * Records the content_reply_upvote event. Key names the upvote type, the reply id and the user id
 * and nickname, which can be written through the inherited putProperty, since no setter here fills
 * them.
 */
package content.event;

import org.json.JSONObject;

public final class ContentReplyUpvoteEvent extends ContentEvent {

    public enum Key {
        UPVOTE_TYPE("upvote_type"),
        REPLY_ID("reply_id"),
        USER_ID("user_id"),
        USER_NICKNAME("user_nickname")
        ;

        final public String value;

        private Key(String value) {
            this.value = value;
        }
    }

    final public String eventName = "content_reply_upvote";
    @Override final public String getEventName() {
        return eventName;
    }

    final public JSONObject properties = new JSONObject();
    @Override final public JSONObject getEventProperties() {
        return properties;
    }
}
