/*
 * Lets a Pair event through only while the community list shows a given tab: kind 0 passes on
 * COMM_POPULAR, kind 1 passes on COMM_RECENT, and any other kind throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import io.reactivex.functions.Predicate;
import app.community.ui.CommunityFragment;
import app.content.page.ContentListType;

public final class CommunityTabPredicate<T> implements Predicate {
  // picks which of the merged filter bodies runs
  public final int kind;
  public final Object owner;

  public CommunityTabPredicate(int i, Object obj) {
    this.kind = i;
    this.owner = obj;
  }

  @Override
  public final boolean test(Object o) {
    int i = this.kind;
    boolean result = false;
    if (i != 0) {
      if (i != 1) {
        throw null;
      } else if ((Pair) o != null) {
        if (((CommunityFragment) this.owner).getCommunityViewModel().stateSubject.getValue() == ContentListType.COMM_RECENT) {
          result = true;
        }
        return result;
      } else {
        Intrinsics.checkParameterIsNotNull(null, "it");
        throw null;
      }
    } else if ((Pair) o != null) {
      if (((CommunityFragment) this.owner).getCommunityViewModel().stateSubject.getValue() == ContentListType.COMM_POPULAR) {
        result = true;
      }
      return result;
    } else {
      Intrinsics.checkParameterIsNotNull(null, "it");
      throw null;
    }
  }
}
