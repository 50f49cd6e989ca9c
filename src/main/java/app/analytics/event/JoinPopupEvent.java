/*
 * Represents the "join_popup" analytics event, filled one entry at a time with withProperty.
 * withProperty writes any key and value into the per-instance JSON object and returns this for
 * chaining. JoinPopupParam lists four keys, but withProperty does not restrict keys to them.
 */
package app.analytics.event;

import app.amplitude.event.AmplitudeEvent;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class JoinPopupEvent implements AmplitudeEvent {

  public final String eventName = "join_popup";
  public final JSONObject properties = new JSONObject();

  @NotNull
  public AmplitudeEvent withProperty(@NotNull final String key, final Object value) {
    try {
      // A null key is reported by name through the Kotlin check before JSONObject.put can see it.
      if (key == null) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "key");
        throw null;
      }
      // Errors from put, such as a JSONException for a non-finite number, leave through
      // sneakyThrow as the original exception rather than wrapped.
      properties.put(key, value);
      return this;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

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

  // rethrows checked exceptions such as JSONException unchanged
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public enum JoinPopupParam {
    COMMUNITY_ID("community_id"),
    COMMUNITY_NAME("community_name"),
    CONTENT_ID("content_id"),
    VIDEO_DURATION("video_duration");

    public final String key;

    private JoinPopupParam(String key) {
      this.key = key;
    }
  }
}
