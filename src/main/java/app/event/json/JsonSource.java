/*
 * Supplies a JSON object of properties, such as the ones JsonCollector merges.
 */
package app.event.json;

import org.json.JSONObject;

public interface JsonSource {
  JSONObject toJson();
}
