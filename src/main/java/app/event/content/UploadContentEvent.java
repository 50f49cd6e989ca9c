/*
 * Content event named upload_content, with properties in a per-instance JSONObject; UploadKey
 * lists extra property names, one sharing its string with ContentKey.UPLOAD_VIDEO_TYPE.
 */
package app.event.content;

import org.json.JSONObject;

public final class UploadContentEvent extends ContentEventBase {
  public final String eventName = "upload_content";

  @Override public String getEventName() {
    return this.eventName;
  }

  public final JSONObject data = new JSONObject();

  @Override public JSONObject getEventProperties() {
    return this.data;
  }

  public enum UploadKey {
    IS_NEW_JOIN("is_new_join"),
    SNAPPED_USER_STATUS("snapped_user_status"),
    MUTE_VIDEO("mute_video"),
    UPLOAD_VIDEO_TYPE("upload_video_type");

    public final String value;

    private UploadKey(String value) {
      this.value = value;
    }
  }
}
