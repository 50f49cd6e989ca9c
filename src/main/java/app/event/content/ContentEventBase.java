/*
 * Shared base for content-related Amplitude events: subclasses supply the event name and a
 * JSONObject of properties, and the setters here write into that object through put before send
 * passes the event to the logger. ContentKey holds the property names used. Each setter returns
 * the same instance, so calls can be chained, e.g. setContent then setCommunityType then send.
 */
package app.event.content;

import app.amplitude.AmplitudeLogger;
import app.amplitude.event.AmplitudeEvent;
import app.community.CommunityVisibility;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.content.ContentMeta;

import org.json.JSONObject;

public abstract class ContentEventBase implements AmplitudeEvent {

  @Override public AmplitudeEvent setProperties(JSONObject dataSet) {
    // A null dataSet fails Kotlin's parameter check, which throws before the helper call.
    if (dataSet == null) {
      Intrinsics.checkParameterIsNotNull(null, "dataSet");
      throw null;
    }
    k3.k.b.c.f.d.a.p0(this, dataSet);
    return this;
  }

  public void send(AmplitudeLogger ventiAmplitude) {
    if (ventiAmplitude == null) {
      Intrinsics.checkParameterIsNotNull(null, "ventiAmplitude");
      throw null;
    }
    ventiAmplitude.logEvent2(this);
  }

  /**
   * Writes into the subclass's property object, so a repeated key overwrites the old value;
   * org.json removes the key when value is null, and its checked JSONException is rethrown
   * unchecked.
   */
  public AmplitudeEvent put(String key, Object value) {
    try {
      if (key == null) {
        Intrinsics.checkParameterIsNotNull(null, "key");
        throw null;
      }
      getEventProperties().put(key, value);
      return this;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public final ContentEventBase setCommunityType(CommunityVisibility type) {
    if (type == null) {
      Intrinsics.checkParameterIsNotNull(null, "type");
      throw null;
    }

    // Ordinal 1 is the public type, ordinal 2 the private one.
    String str;
    switch (type.ordinal()) {
      case 1:
        str = "public";
        break;
      case 2:
        str = "private";
        break;
      default:
        str = "";
    }

    // Any other ordinal maps to an empty string, which is blank, so no community_type is written
    // and an earlier value stays.
    if (!kotlin.text.StringsKt.isBlank(str)) put(ContentKey.COMMUNITY_TYPE.value, str);
    return this;
  }

  public final ContentEventBase setContent(ContentMeta content) {
    put(ContentKey.CONTENT_ID.value, content.getContentId());
    put(ContentKey.COMMUNITY_ID.value, content.getCommunityId());
    put(ContentKey.COMMUNITY_NAME.value, content.getCommunityName());

    String description = content.getDescription();
    // A null description is stored as an empty string so video_description is always present.
    if (description == null) description = "";
    put(ContentKey.VIDEO_DESCRIPTION.value, description);
    return this;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public enum ContentKey {
    CONTENT_ID("content_id"),
    COMMUNITY_ID("community_id"),
    COMMUNITY_NAME("community_name"),
    VIDEO_DESCRIPTION("video_description"),
    REFERRER_CHANNEL("referrer_channel"),
    COMMUNITY_TYPE("community_type"),
    UPLOAD_VIDEO_TYPE("upload_video_type");

    public final String value;

    private ContentKey(String value) {
      this.value = value;
    }
  }
}
