/*
 * Records the community_memberpage_enter event; its own properties object starts empty and is
 * filled only through the inherited CommunityEvent methods before sending.
 */
package community.event;

import org.json.JSONObject;

public final class CommunityMemberpageEnterEvent extends CommunityEvent {

    final public String eventName = "community_memberpage_enter";
    @Override final public String getEventName() {
        return eventName;
    }

    final public JSONObject properties = new JSONObject();
    @Override final public JSONObject getEventProperties() {
        return properties;
    }
}
