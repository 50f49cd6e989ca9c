/*
 * Zips a Boolean with a Long by returning the Long unchanged; the Boolean only has to be non-null.
 */
package app.community.contentbook;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanLongCombiner<T1, T2, R> implements BiFunction<Boolean, Long, Long> {
  public static final BooleanLongCombiner INSTANCE = new BooleanLongCombiner();

  @Override
  public Long apply(Boolean bool, Long l) {
    Boolean a = bool;
    Long b = l;
    // Either null argument is rejected with an exception naming it, so the throw after each check
    // is never reached.
    if (a == null) {
      Intrinsics.checkParameterIsNotNull(null, "a");
      throw null;
    } else if (b != null) {
      return b;
    } else {
      Intrinsics.checkParameterIsNotNull(null, "b");
      throw null;
    }
  }
}
