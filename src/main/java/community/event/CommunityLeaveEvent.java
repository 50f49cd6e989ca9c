/*
 * Records the community_leave event with an initially empty properties object that is filled
 * through the inherited CommunityEvent setters.
 */
package community.event;

import org.json.JSONObject;

public final class CommunityLeaveEvent extends CommunityEvent {

    public final String eventName = "community_leave";
    @Override public String getEventName() {
        return eventName;
    }

    final public JSONObject properties = new JSONObject();
    @Override final public JSONObject getEventProperties() {
        return properties;
    }
}
