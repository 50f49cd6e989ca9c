/*
 * Represents the "follow_unfollow" event: only its name and its own property object are defined
 * here, and referrer handling and logging come from FollowEvent.
 */
package app.analytics.follow;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class FollowUnfollowEvent extends FollowEvent {

  public final String eventName = "follow_unfollow";
  public final JSONObject properties = new JSONObject();

  @NotNull @Override public String getEventName() {
    return eventName;
  }

  @NotNull @Override public JSONObject getEventProperties() {
    return properties;
  }
}
