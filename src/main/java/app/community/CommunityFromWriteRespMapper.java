/*
 * Same extraction, as a stateless shared INSTANCE: a response goes in, and the community held by
 * its CommunityWriteResp result comes out.
 */
package app.community;

import io.venti.data.Response;
import io.venti.data.community.CommunityWriteResp;

public final class CommunityFromWriteRespMapper<T,R> implements io.reactivex.functions.Function<T, R> {
  public static final CommunityFromWriteRespMapper INSTANCE = new CommunityFromWriteRespMapper();

  @Override
  public Object apply(Object o) {
    Response it = (Response) o;
    if (it != null) {
      // A result of any other type throws ClassCastException at this cast.
      return ((CommunityWriteResp) it.getResult()).getCommunity();
    } else {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
      throw null;
    }
  }
}
