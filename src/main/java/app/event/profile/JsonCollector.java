/*
 * Accumulates properties from several JsonSource objects into one JSONObject, copying each key of
 * a source's toJson result into data. Later merges overwrite equal keys: merging a HomeJsonSource
 * then a LoginJsonSource leaves the login's created_community_list.
 */
package app.event.profile;

import app.event.json.JsonSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import org.json.JSONObject;

public final class JsonCollector {
  public final JSONObject data = new JSONObject();

  public final void merge(JsonSource jsonSource) {
    try {
      JSONObject source = jsonSource.toJson();
      Iterator<String> keys = jsonSource.toJson().keys();
      while (keys.hasNext()) {
        String key = keys.next();
        Intrinsics.checkExpressionValueIsNotNull(key, "key");
        Object newValue = source.get(key);
        this.data.put(key, newValue);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
