/*
 * Side-area event logged under the name side_end_enter, holding its properties in a per-instance
 * JSONObject; SideEndKey supplies the is_swipe property name.
 */
package app.event.side;

import org.json.JSONObject;

public final class SideEndEvent extends SideEventBase {

  public final String eventName = "side_end_enter";

  @Override public String getEventName() {
    return this.eventName;
  }

  public final JSONObject data = new JSONObject();

  @Override public JSONObject getEventProperties() {
    return this.data;
  }

  public enum SideEndKey {
    IS_SWIPE("is_swipe");

    public final String value;

    SideEndKey(String value) {
      this.value = value;
    }
  }
}
