/*
 * Represents the "follower_delete" event, a FollowEvent whose referrer, setProperties and track
 * behaviour all come from the base class.
 */
package app.analytics.follow;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class FollowerDeleteEvent extends FollowEvent {

  public final String eventName = "follower_delete";
  public final JSONObject properties = new JSONObject();

  @NotNull @Override public String getEventName() {
    return eventName;
  }

  @NotNull @Override public JSONObject getEventProperties() {
    return properties;
  }
}
