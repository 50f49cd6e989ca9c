/*
 * Records the content_end_enter event. ExtraKey names the extra is_swipe and referrer_channel
 * properties, which can be written through the inherited putProperty, since this class has no
 * setter for them.
 */
package content.event;

import org.json.JSONObject;

public final class ContentEndEnterEvent extends ContentEvent {

    public enum ExtraKey {
        IS_SWIPE("is_swipe"),
        REFERRER_CHANNEL("referrer_channel")
        ;

        final public String value;
        /** value under the name the content page's loggers read it by. */
        final public String key;

        /**
         * Both fields hold the same string, so either one works as the JSON name.
         */
        ExtraKey(String value) {
            this.value = value;
            this.key = value;
        }
    }

    final public String eventName = "content_end_enter";
    @Override final public String getEventName() {
        return eventName;
    }

    final public JSONObject properties = new JSONObject();
    @Override final public JSONObject getEventProperties() {
        return properties;
    }
}
