/*
 * Base for follow-related analytics events: subclasses supply getEventName and getEventProperties.
 * This class adds setProperties, logging through track, and setReferrerChannel, which writes a
 * profile referrer into whatever JSON object the subclass returns. The referrer key comes from
 * ProfileEndEnterEvent.ProfileEndKey.REFERRER_CHANNEL, so follow events share that key name with
 * that event.
 */
package app.analytics.follow;

import app.amplitude.AmplitudeLogger;

import app.amplitude.event.AmplitudeEvent;

import app.analytics.event.profile.ProfileEvent;

import app.referrer.ProfileReferrer;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public abstract class FollowEvent implements AmplitudeEvent {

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
    ventiAmplitude.logEvent(this);
  }

  public final void setReferrerChannel(@NotNull final ProfileReferrer referrerChannel) {
    try {
      if (referrerChannel == null) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "referrerChannel");
        throw null;
      }
      // Goes through getEventProperties() rather than a field, so the value lands in the
      // subclass's own properties object; a second call replaces the first value.
      getEventProperties().put(app.analytics.event.profile.ProfileEndEnterEvent.ProfileEndKey.REFERRER_CHANNEL.key, referrerChannel.key);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** ProfileActionConsumer's name for {@link #setReferrerChannel}. */
  public final void setReferrer(@NotNull final ProfileReferrer referrerChannel) {
    setReferrerChannel(referrerChannel);
  }

  // rethrows checked exceptions such as JSONException unchanged
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
