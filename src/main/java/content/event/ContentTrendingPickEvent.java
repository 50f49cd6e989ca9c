/*
 * Records the content_trending_pick event; its properties start empty and are filled through the
 * inherited ContentEvent methods before send.
 */
package content.event;

import org.json.JSONObject;

public final class ContentTrendingPickEvent extends ContentEvent {

    final public String eventName = "content_trending_pick";
    @Override final public String getEventName() {
        return eventName;
    }

    final public JSONObject properties = new JSONObject();
    @Override final public JSONObject getEventProperties() {
        return properties;
    }
}
