/*
 * Represents the "nps_submit" analytics event. NpsSubmitParam names its two keys, "nps_score" and
 * "nps_opinion", but nothing here writes them, so they reach the per-instance property object only
 * through setProperties or through direct writes to the result of getEventProperties.
 */
package app.analytics.event;

import app.amplitude.event.AmplitudeEvent;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class NpsSubmitEvent implements AmplitudeEvent {

  public final String eventName = "nps_submit";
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

  public enum NpsSubmitParam {
    NPS_SCORE("nps_score"),
    NPS_OPINION("nps_opinion");

    public final String key;

    private NpsSubmitParam(String key) {
      this.key = key;
    }
  }
}
