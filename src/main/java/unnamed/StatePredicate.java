/*
 * Filters login items on the state of a content page fragment. Kinds 0 and 2 pass while the scroll
 * state's ordinal is 0 or 2, kind 1 passes while the content view model is not busy, and any other
 * kind throws. The item's contents are never read, but a null item throws.
 */
package unnamed;

import app.content.page.ContentPageFragment;
import app.community.contentbook.ContentBookScrollState;
import app.entercode.LoginItem;

public final class StatePredicate<T> implements io.reactivex.functions.Predicate {
  // picks which of the merged filter bodies runs
  public final int kind;
  public final Object owner;

  public StatePredicate(int i, Object obj) {
    this.kind = i;
    this.owner = obj;
  }

  @Override
  public final boolean test(Object o) {
    int i = this.kind;
    // result starts as true, so only an ordinal outside 0 and 2 turns it false; for example,
    // ordinal 1 drops the item.
    boolean result = true;
    if (i != 0) {
      if (i != 1) {
        if (i == 2) {
          LoginItem loginItem = (LoginItem) o;
          if (loginItem != null) {
            // A null scrollState throws at the check rather than dropping the item.
            ContentBookScrollState state = ((ContentPageFragment) this.owner).scrollState;
            if (state != null) {
              int ordinal = state.ordinal();
              if (!(ordinal == 0 || ordinal == 2)) {
                result = false;
              }
              return result;
            }
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "state");
            throw null;
          }
          kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
          throw null;
        }
        throw null;
      } else if ((LoginItem) o != null) {
        // Kind 1 reads the busy flag at each test, so items that arrive while the model is busy
        // are dropped.
        return !((ContentPageFragment) this.owner).getContentViewModel().isBusy();
      } else {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
      }
    } else if ((LoginItem) o != null) {
      ContentBookScrollState state = ((ContentPageFragment) this.owner).scrollState;
      if (state != null) {
        int ordinal = state.ordinal();
        if (!(ordinal == 0 || ordinal == 2)) {
          result = false;
        }
        return result;
      }
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "state");
      throw null;
    } else {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "it");
      throw null;
    }
  }
}
