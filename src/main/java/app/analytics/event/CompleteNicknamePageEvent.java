/*
 * Represents the "complete_nicknamepage" analytics event: a fixed name, a JSON property object
 * created empty for each instance, and setProperties to pass a whole map to p0.
 * CompleteNicknameParam names its one key, "set_nickname", but no method here writes that key, so
 * callers must supply it.
 */
package app.analytics.event;

import app.amplitude.event.AmplitudeEvent;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class CompleteNicknamePageEvent implements AmplitudeEvent {

  public final String eventName = "complete_nicknamepage";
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

  public enum CompleteNicknameParam {
    SET_NICKNAME("set_nickname");

    public final String key;

    private CompleteNicknameParam(String key) {
      this.key = key;
    }
  }
}
