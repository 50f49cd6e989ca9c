/*
 * Records the join_bridge_enter event with an empty properties object that is filled through the
 * inherited CommunityEvent setters.
 */
package community.event;

import org.json.JSONObject;

public final class JoinBridgeEnterEvent extends CommunityEvent {

    final public String eventName = "join_bridge_enter";
    @Override final public String getEventName() {
        return eventName;
    }

    final public JSONObject properties = new JSONObject();
    @Override final public JSONObject getEventProperties() {
        return properties;
    }
}
