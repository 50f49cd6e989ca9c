package app.community;

import io.venti.data.Response;
import io.venti.data.community.CommunityWriteResp;

/**
 * Stateless shared mapper that pulls the community out of a write response.
 */
public final class CommunityFromWriteRespMapper<T,R> implements c.b.x.i<T, R> {
  public static final CommunityFromWriteRespMapper INSTANCE = new CommunityFromWriteRespMapper();

  @Override
  public Object apply(Object o) {
    Response it = (Response) o;
    if (it != null) {
      // The cast throws if the result is not a write response.
      return ((CommunityWriteResp) it.getResult()).getCommunity();
    } else {
      d6.r.c.g.g("it");
      throw null;
    }
  }
}
