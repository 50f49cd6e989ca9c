/*
 * Represents the "notipage_enter" analytics event with a fixed name and a per-instance JSON
 * object. The object is empty until a caller writes to it or supplies a map through setProperties,
 * which rejects null before handing both the event and the map to p0.
 */
package app.analytics.event;

import app.amplitude.event.AmplitudeEvent;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class NotipageEnterEvent implements AmplitudeEvent {

  public final String eventName = "notipage_enter";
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
}
