/*
 * Content event named edit_content, collecting properties in its own JSONObject through the base
 * class's put and setters.
 */
package app.event.content;

import org.json.JSONObject;

public final class EditContentEvent extends ContentEventBase {

  public final String eventName = "edit_content";

  @Override public String getEventName() {
    return this.eventName;
  }

  public final JSONObject data = new JSONObject();

  @Override public JSONObject getEventProperties() {
    return this.data;
  }
}
