/*
 * Maps a response to its result cast to CommunityUserBlockResp. A null response fails the Kotlin
 * parameter check, and any other result type throws ClassCastException.
 */
package app.community;

import io.venti.data.Response;
import io.venti.data.community.CommunityUserBlockResp;

public final class UserBlockRespMapper<T,R> implements io.reactivex.functions.Function<T, R> {
  public static final UserBlockRespMapper INSTANCE = new UserBlockRespMapper();

  @Override
  public Object apply(Object o) {
    Response it = (Response) o;
    if (it != null) {
      return (CommunityUserBlockResp) it.getResult();
    } else {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
      throw null;
    }
  }
}
