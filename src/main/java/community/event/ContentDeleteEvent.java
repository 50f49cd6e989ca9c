/*
 * Records the content_delete event. Although it sits in the community package, it extends
 * ContentEvent, so content info is applied through applyInfo rather than the community setters.
 */
package community.event;

import content.event.ContentEvent;

import org.json.JSONObject;

public final class ContentDeleteEvent extends ContentEvent {

    final public String eventName = "content_delete";
    @Override final public String getEventName() {
        return eventName;
    }

    final public JSONObject properties = new JSONObject();
    @Override final public JSONObject getEventProperties() {
        return properties;
    }
}
