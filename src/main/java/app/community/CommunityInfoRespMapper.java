/*
 * Unwraps a Response to its whole CommunityInfoResp result. getCommunityInfo applies it first, so
 * its later caching step sees the full body rather than only the meta.
 */
package app.community;

import io.reactivex.functions.Function;
import io.venti.data.Response;
import io.venti.data.community.CommunityInfoResp;

public final class CommunityInfoRespMapper<T, R> implements Function<T, R> {

   public static final CommunityInfoRespMapper INSTANCE;


   static {
      CommunityInfoRespMapper mapper = new CommunityInfoRespMapper();
      INSTANCE = mapper;
   }

   @Override
   public final R apply(T it) {
      return (R) ((CommunityInfoResp) ((Response) it).getResult());
   }
}
