/*
 * Represents the "mypage_enter" analytics event, whose property object starts empty, and it logs
 * itself through track. send is a second entry point that only calls track, so both reach
 * AmplitudeLogger.logEvent(this) after the same null check.
 */
package app.analytics.event;

import app.amplitude.AmplitudeLogger;

import app.amplitude.event.AmplitudeEvent;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class MypageEnterEvent implements AmplitudeEvent {

  public final String eventName = "mypage_enter";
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

  public void track(@NotNull AmplitudeLogger ventiAmplitude) {
    if (ventiAmplitude == null) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "ventiAmplitude");
      throw null;
    }
    // The event object itself is passed to the logger, not its properties alone.
    ventiAmplitude.logEvent(this);
  }

  /** MainTabFragment's name for {@link #track}. */
  public void send(@NotNull AmplitudeLogger ventiAmplitude) {
    track(ventiAmplitude);
  }
}
