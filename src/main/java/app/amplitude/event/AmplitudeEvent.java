/*
 * Contract for an analytics event: a name plus a JSON object of properties.
 */
package app.amplitude.event;

import org.json.JSONObject;

public interface AmplitudeEvent {

    String getEventName();

    JSONObject getEventProperties();

    AmplitudeEvent setProperties(JSONObject properties);
}
