/*
 * Combines a Boolean value and a CommunityViewMeta into one result by dropping the Boolean and
 * returning the view meta unchanged; apply keeps no state of its own.
 */
package app.contentend;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;
import io.venti.data.community.CommunityMeta;
import app.community.ui.CommunityViewMeta;

public final class CommunityMetaCombiner<T1, T2, R> implements BiFunction {
  /**
   * One shared instance can serve every caller, since apply reads and writes no fields.
   */
  public static final CommunityMetaCombiner INSTANCE = new CommunityMetaCombiner<>();

  @Override
  public Object apply(Object o, Object o1) {
    Boolean ignored = (Boolean) o;
    CommunityViewMeta b = (CommunityViewMeta) o1;
    // A null in either slot fails here with an exception naming that parameter, so a null never
    // reaches the result.
    if (ignored == null) {
      Intrinsics.checkParameterIsNotNull(null, "<anonymous parameter 0>");
      throw null;
    }
    if (b == null) {
      Intrinsics.checkParameterIsNotNull(null, "b");
      throw null;
    }
    return b;
  }
}
