/*
 * Filters login items and lets through only those whose isFlush flag is false. Kinds 0 and 1 run
 * the same test, and any other kind throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Predicate;
import app.entercode.LoginItem;

public final class ActiveItemPredicate<T> implements Predicate {
  public static final ActiveItemPredicate FIRST = new ActiveItemPredicate(0);
  public static final ActiveItemPredicate SECOND = new ActiveItemPredicate(1);
  // picks which of the merged filter bodies runs
  public final int kind;

  public ActiveItemPredicate(int i) {
    this.kind = i;
  }

  @Override
  public final boolean test(Object o) {
    int i = this.kind;
    if (i != 0) {
      boolean result = false;
      if (i != 1) {
        throw null;
      }
      // The result depends on isFlush alone: false passes and true is dropped. A null item never
      // returns, because the parameter check on null throws first, naming "it".
      LoginItem loginItem = (LoginItem) o;
      if (loginItem != null) {
        LoginItem.Companion companion = LoginItem.Companion;
        if (!loginItem.isFlush) {
          result = true;
        }
        return result;
      } else {
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
      }
    }
    // Kind 0 applies the same rule, returning directly.
    LoginItem loginItem = (LoginItem) o;
    if (loginItem != null) {
      LoginItem.Companion companion = LoginItem.Companion;
      if (!loginItem.isFlush) {
        return true;
      }
      return false;
    } else {
      Intrinsics.checkParameterIsNotNull(null, "it");
      throw null;
    }
  }
}
