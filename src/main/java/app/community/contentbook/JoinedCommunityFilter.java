/*
 * Shared predicate passing only community metas whose joined flag is true; a null meta is rejected
 * with an exception.
 */
package app.community.contentbook;

import io.venti.data.community.CommunityMeta;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class JoinedCommunityFilter<T> implements Predicate {
  public static final JoinedCommunityFilter JOINED_FILTER = new JoinedCommunityFilter();

  public JoinedCommunityFilter() {
  }

  @Override
  public final boolean test(Object obj) {
    CommunityMeta it = (CommunityMeta) obj;
    if (it != null) {
      return it.getJoined();
    }
    Intrinsics.checkParameterIsNotNull(null, "it");
    throw null;
  }
}
