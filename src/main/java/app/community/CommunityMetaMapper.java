/*
 * Maps a Response holding a CommunityInfoResp to its community meta. joinCommunity ends its chain
 * with this, so its subscribers get only the meta, after the caching side effects have run.
 */
package app.community;

import io.reactivex.functions.Function;
import io.venti.data.Response;
import io.venti.data.community.CommunityInfoResp;

public final class CommunityMetaMapper<T, R> implements Function<T, R> {

   public static final CommunityMetaMapper INSTANCE;


   static {
      CommunityMetaMapper mapper = new CommunityMetaMapper();
      INSTANCE = mapper;
   }

   @Override
   public final R apply(T it) {
      Response response = (Response) it;
      return (R) ((CommunityInfoResp) response.getResult()).getCommunity();
   }
}
