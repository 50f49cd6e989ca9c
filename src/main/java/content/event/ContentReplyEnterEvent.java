/*
 * Records the content_reply_enter event; its empty properties object is filled through
 * ContentEvent's applyInfo and putProperty before send.
 */
package content.event;

import org.json.JSONObject;

public final class ContentReplyEnterEvent extends ContentEvent {

    final public String eventName = "content_reply_enter";
    @Override final public String getEventName() {
        return eventName;
    }

    final public JSONObject properties = new JSONObject();
    @Override final public JSONObject getEventProperties() {
        return properties;
    }
}
