/*
 * Records the content_upvote event. upvote_type is its only extra key and can be written through
 * the inherited putProperty alongside the shared content fields from applyInfo.
 */
package content.event;

import org.json.JSONObject;

public final class ContentUpvoteEvent extends ContentEvent {

    public enum Key {
        UPVOTE_TYPE("upvote_type")
        ;

        final public String value;
        /** value under the name the content page's loggers read it by. */
        final public String key;

        /**
         * Both fields receive the same string, so either one works as the JSON name.
         */
        private Key(String value) {
            this.value = value;
            this.key = value;
        }
    }

    final public String eventName = "content_upvote";
    @Override final public String getEventName() {
        return eventName;
    }

    final public JSONObject properties = new JSONObject();
    @Override final public JSONObject getEventProperties() {
        return properties;
    }
}
