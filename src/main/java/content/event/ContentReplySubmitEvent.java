/*
 * Records the content_reply_submit event. Key lists the reply fields, such as reply id, type,
 * parent reply and description, which can be written through the inherited putProperty.
 */
package content.event;

import org.json.JSONObject;

public final class ContentReplySubmitEvent extends ContentEvent {

    public enum Key {
        REPLY_ID("reply_id"),
        REPLY_TYPE("reply_type"),
        PARENT_REPLY_ID("parent_reply_id"),
        PARENT_REPLY_USER_ID("parent_reply_user_id"),
        /**
         * This uses the same JSON name as ContentEvent's SNAPPED_REPLY_COUNT, so writing both goes
         * to one entry and the later write wins.
         */
        SNAPPED_REPLY_COUNT("snapped_reply_count"),
        REPLY_DESCRIPTION("reply_description")
        ;

        final public String value;
        /** value under the name the content page's loggers read it by. */
        final public String key;

        private Key(String value) {
            this.value = value;
            this.key = value;
        }
    }

    final public String eventName = "content_reply_submit";
    @Override final public String getEventName() {
        return eventName;
    }

    final public JSONObject properties = new JSONObject();
    @Override final public JSONObject getEventProperties() {
        return properties;
    }
}
