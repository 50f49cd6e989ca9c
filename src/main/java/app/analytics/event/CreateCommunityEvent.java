/*
 * Represents the "create_community" analytics event. Its properties are keyed by
 * CreateCommunityParam as "created_community_id" and "created_community_name". They reach the
 * per-instance JSON object only through setProperties, which passes the map to p0, or through
 * direct writes to the result of getEventProperties.
 */
package app.analytics.event;

import app.amplitude.event.AmplitudeEvent;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class CreateCommunityEvent implements AmplitudeEvent {

  public final String eventName = "create_community";
  public final JSONObject properties = new JSONObject();

  @NotNull @Override public String getEventName() {
    return eventName;
  }

  @NotNull @Override public JSONObject getEventProperties() {
    return properties;
  }

  @NotNull @Override public AmplitudeEvent setProperties(@NotNull JSONObject dataSet) {
    if (dataSet == null) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "dataSet");
      throw null;
    }
    k3.k.b.c.f.d.a.p0(this, dataSet);
    return this;
  }

  public enum CreateCommunityParam {
    CREATED_COMMUNITY_ID("created_community_id"),
    CREATED_COMMUNITY_NAME("created_community_name");

    public final String key;

    private CreateCommunityParam(String key) {
      this.key = key;
    }
  }
}
