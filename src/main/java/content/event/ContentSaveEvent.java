/*
 * Records the content_save event with an empty properties object that is filled through
 * ContentEvent's applyInfo and putProperty.
 */
package content.event;

import org.json.JSONObject;

public final class ContentSaveEvent extends ContentEvent {

    final public String eventName = "content_save";
    @Override final public String getEventName() {
        return eventName;
    }

    final public JSONObject properties = new JSONObject();
    @Override final public JSONObject getEventProperties() {
        return properties;
    }
}
