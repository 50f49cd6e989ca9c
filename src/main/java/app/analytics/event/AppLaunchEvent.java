/*
 * Represents the "app_launch" analytics event. It has a fixed name and a JSON property object that
 * starts empty for each instance; getEventProperties returns that object by reference. An enum
 * names its one property key, "is_logged_in".
 */
package app.analytics.event;

import app.amplitude.event.AmplitudeEvent;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class AppLaunchEvent implements AmplitudeEvent {

  public final String eventName = "app_launch";
  public final JSONObject properties = new JSONObject();

  @NotNull @Override public String getEventName() {
    return eventName;
  }

  @NotNull @Override public JSONObject getEventProperties() {
    return properties;
  }

  @NotNull @Override public AmplitudeEvent setProperties(@NotNull JSONObject dataSet) {
    // The Kotlin check throws on a null dataSet, so p0 only ever receives a non-null object.
    // Returning this lets calls chain.
    if (dataSet == null) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "dataSet");
      throw null;
    }
    k3.k.b.c.f.d.a.p0(this, dataSet);
    return this;
  }

  public enum AppLaunchParam {
    IS_LOGGED_IN("is_logged_in");

    public final String key;

    private AppLaunchParam(String key) {
      this.key = key;
    }
  }
}
