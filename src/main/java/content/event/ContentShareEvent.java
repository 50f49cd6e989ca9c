/*
 * Records the content_share event. Here share_type is written through the inherited putProperty,
 * unlike CommunityShareEvent, which derives it from a ShareTarget.
 */
package content.event;

import org.json.JSONObject;

public final class ContentShareEvent extends ContentEvent {

    public enum Key {
        SHARE_TYPE("share_type")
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

    final public String eventName = "content_share";
    @Override final public String getEventName() {
        return eventName;
    }

    final public JSONObject properties = new JSONObject();
    @Override final public JSONObject getEventProperties() {
        return properties;
    }
}
