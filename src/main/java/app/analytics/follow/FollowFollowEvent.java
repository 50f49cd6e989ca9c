/*
 * Represents the "follow_follow" analytics event. On top of FollowEvent's referrer and logging, it
 * records a follow_type derived from a FollowStatus. That value goes into the same per-instance
 * JSON object the base class writes to through getEventProperties.
 */
package app.analytics.follow;

import app.follow.FollowStatus;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class FollowFollowEvent extends FollowEvent {

  public final String eventName = "follow_follow";
  public final JSONObject properties = new JSONObject();

  @NotNull @Override public String getEventName() {
    return eventName;
  }

  @NotNull @Override public JSONObject getEventProperties() {
    return properties;
  }

  public final void setFollowStatus(@NotNull final FollowStatus followStatus) {
    try {
      if (followStatus == null) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "followStatus");
        throw null;
      }
      String followTypeString = "";
      // Chooses by ordinal: 0 gives "follow_first" and 2 gives "follow_mutual". Ordinal 1 or any
      // other leaves the string empty, so the isBlank check skips the put and no follow_type is
      // recorded.
      switch (followStatus.ordinal()) {
        case 0:
          followTypeString = "follow_first";
          break;
        case 2:
          followTypeString = "follow_mutual";
          break;
        default:
          break;
      }
      if (!kotlin.text.StringsKt.isBlank(followTypeString)) {
        getEventProperties().put(FollowTypeParam.FOLLOW_TYPE.key, followTypeString);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // rethrows checked exceptions such as JSONException unchanged
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public enum FollowTypeParam {
    FOLLOW_TYPE("follow_type");

    public final String key;

    private FollowTypeParam(String key) {
      this.key = key;
    }
  }
}
