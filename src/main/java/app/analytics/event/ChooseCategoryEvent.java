/*
 * Builds the "choose_category" analytics event. withCategory and withReferrerChannel write string
 * values under the ChooseCategoryParam keys into one JSON object per instance, and each returns
 * this so calls chain; track hands the event to AmplitudeLogger.logEvent. The two setters can be
 * called in either order, and a repeated call replaces the earlier value under the same key.
 */
package app.analytics.event;

import app.amplitude.AmplitudeLogger;

import app.amplitude.event.AmplitudeEvent;

import app.content.page.ContentListType;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class ChooseCategoryEvent implements AmplitudeEvent {

  public final String eventName = "choose_category";
  public final JSONObject properties = new JSONObject();

  @NotNull
  public final ChooseCategoryEvent withCategory(@NotNull final ContentListType category) {
    try {
      String categoryName = "";
      // Maps by enum position, not by name: ordinal 0 gives "trending" and 1 gives "recent". Any
      // other ordinal leaves categoryName empty, the blank check below skips the put, and the
      // event carries no category_name. A null category fails at ordinal(), and that
      // NullPointerException is rethrown unchanged.
      switch (category.ordinal()) {
        case 0:
          categoryName = "trending";
          break;
        case 1:
          categoryName = "recent";
          break;
        default:
          break;
      }
      if (!kotlin.text.StringsKt.isBlank(categoryName)) {
        properties.put(ChooseCategoryParam.CATEGORY_NAME.key, categoryName);
      }
      return this;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public final ChooseCategoryEvent withReferrerChannel(@NotNull final ExitSource exitSource) {
    try {
      // Stores the enum's string key; for example, ExitSource.SIDE_END writes referrer_channel =
      // "side_end".
      properties.put(ChooseCategoryParam.REFERRER_CHANNEL.key, exitSource.key);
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

  public void track(@NotNull AmplitudeLogger ventiAmplitude) {
    // A null logger is rejected by name before logEvent is reached.
    if (ventiAmplitude == null) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "ventiAmplitude");
      throw null;
    }
    ventiAmplitude.logEvent(this);
  }

  // rethrows checked exceptions such as JSONException unchanged
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The return type lets callers write throw sneakyThrow(...), so the compiler treats each catch
    // block as ending there; this method never returns normally.
    throw (T) thrown;
  }

  public enum ChooseCategoryParam {
    CATEGORY_NAME("category_name"),
    REFERRER_CHANNEL("referrer_channel");

    public final String key;

    private ChooseCategoryParam(String key) {
      this.key = key;
    }
  }
}
